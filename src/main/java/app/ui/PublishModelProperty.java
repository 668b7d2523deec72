/*
 * Singleton read-write accessor for the publishModel field of VideoReEditState; get and set both
 * cast their target object and read or write the field directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import X._18of;

// Kotlin mutable property reference: publishModel on VideoReEditState.
public final class PublishModelProperty extends _18of {

    public static final PublishModelProperty INSTANCE = new PublishModelProperty();

    /**
     * set casts value to PublishModel, so any other non-null type throws ClassCastException, while
     * null simply clears the field.
     */
    @Override
    public final void set(java.lang.Object obj, java.lang.Object value) {
        ((VideoReEditState) obj).publishModel = (PublishModel) value;
    }

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        PublishModel model
                = ((VideoReEditState) obj).publishModel;
        return model;
    }

    public PublishModelProperty() {
        super(VideoReEditState.class, "publishModel", "getPublishModel()Lcom/ss/android/ugc/aweme/shortvideo/publish/PublishModel;", 0);
    }

}
