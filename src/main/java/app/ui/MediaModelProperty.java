/*
 * Shared property accessor that reads mediaModel from a BottomToolbarStates, registered under the
 * getMediaModel getter signature.
 */
package app.ui;

public final class MediaModelProperty extends PropertyAccessor {
    public static final MediaModelProperty INSTANCE = new MediaModelProperty();

    @Override
    public final Object get(Object obj) {
        return ((BottomToolbarStates) obj).mediaModel;
    }

    public MediaModelProperty() {
        super(BottomToolbarStates.class, "mediaModel", "getMediaModel()Lcom/ss/android/ugc/aweme/mediachoose/helper/MediaModel;", 0);
    }
}
