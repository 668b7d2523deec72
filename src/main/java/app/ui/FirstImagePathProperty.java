/*
 * Shared INSTANCE naming updateFirstContainerImagePath, an UploadImageParam on
 * AIPlaygroundUploadStates; get casts the receiver and reads the field directly, so another
 * receiver type throws ClassCastException.
 */
package app.ui;

public final class FirstImagePathProperty extends PropertyReference {

    public static final FirstImagePathProperty INSTANCE = new FirstImagePathProperty();

    public FirstImagePathProperty() {
        super(AIPlaygroundUploadStates.class, "updateFirstContainerImagePath", "getUpdateFirstContainerImagePath()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/UploadImageParam;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundUploadStates) obj).updateFirstContainerImagePath;
    }
}
