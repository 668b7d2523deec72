/*
 * Shared property accessor that reads mediaModel from a PreviewStates, while MediaModelProperty
 * does the same for BottomToolbarStates.
 */
package app.ui;

public final class MediaModelAltProperty extends PropertyAccessor {
    public static final MediaModelAltProperty INSTANCE = new MediaModelAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((PreviewStates) obj).mediaModel;
    }

    public MediaModelAltProperty() {
        super(PreviewStates.class, "mediaModel", "getMediaModel()Lcom/ss/android/ugc/aweme/mediachoose/helper/MediaModel;", 0);
    }
}
