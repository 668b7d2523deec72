/*
 * Music panel scene that reads its CreativeModel from the VideoPublishEditModel held in the DI
 * container. The static PROPERTIES entry describes the editModel property and is passed to the
 * delegate on every read. getCreativeModel returns null when the container yields no edit model.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditModelCreativeScene extends CollectMusicPanelBase {
    public static final PropertyMetadata<Object>[] PROPERTIES;
    /**
     * Field initializers run after super(diContainer) returns, so getDiContainer() must already
     * work once the base constructor has finished.
     */
    public final PropertyDelegate editModelDelegate = DiProvider.injectLazy(getDiContainer(), VideoPublishEditModel.class, null);

    static {
        PropertyMetadata[] properties = new PropertyMetadata[1];
        PropertyMetadataImpl property = new PropertyMetadataImpl(EditModelCreativeScene.class, "editModel",
                "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        ReflectionRegistry.INSTANCE.getClass();
        properties[0] = property;
        PROPERTIES = properties;
    }

    public EditModelCreativeScene(DiContainer diContainer) {
        super(diContainer);
    }

    private final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) editModelDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public CreativeModel getCreativeModel() {
        VideoPublishEditModel editModel = getEditModel();
        if (editModel != null) {
            return editModel.creativeModel;
        }
        return null;
    }
}
