/*
 * Image-inspiration panel presenter that lives in a dependency container. It keeps the container,
 * the host Scene and a supplier of the sticker panel. It resolves four collaborators from the
 * container through lazy delegates, read through the typed getters. It serves as its own
 * VolumeTask and ApiComponent, and createPanelPresenter hands this component to an
 * InspirationSceneBridge.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function0;

public final class ImageInspirationComponent extends BasePanelPresenter implements VolumeTask, ApiComponent, DiContainerOwner {
    public final DiContainer diContainer;
    public final Function0<EditStickerScene> panelSupplier;
    public final Scene scene;
    public final LazyDelegate imageEditPreviewApi$delegate;
    public final LazyDelegate inspirationPanelUIComponentApi$delegate;
    public final LazyDelegate inspirationDataApi$delegate;
    public final LazyDelegate publishEditModel$delegate;

    /**
     * Property references passed to the lazy delegates. Each getter uses the entry at its own
     * position: 0 preview, 1 panel UI, 2 data, 3 publish model. The array order must stay in step
     * with the getters.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference(ImageInspirationComponent.class, "imageEditPreviewApi",
                    "getImageEditPreviewApi()Lcom/ss/android/ugc/aweme/image/preview/ImageEditPreviewApi;", 0),
            new PropertyReference(ImageInspirationComponent.class, "inspirationPanelUIComponentApi",
                    "getInspirationPanelUIComponentApi()Lcom/ss/android/ugc/aweme/image/inspiration/ui/panel/ImageInspirationPanelApi;",
                    0),
            new PropertyReference(ImageInspirationComponent.class, "inspirationDataApi",
                    "getInspirationDataApi()Lcom/ss/android/ugc/aweme/image/inspiration/data/IImageInspirationDataApi;", 0),
            new PropertyReference(ImageInspirationComponent.class, "publishEditModel",
                    "getPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)};
    public static final int maxItemCount = 8;

    public ImageInspirationComponent(DiContainer diContainer, Scene scene, Function0<? extends EditStickerScene> panelSupplier) {
        super(diContainer);
        this.diContainer = diContainer;
        this.scene = scene;
        // The unchecked cast drops the wildcard so the field has one fixed type; here the supplier
        // is only stored and returned.
        this.panelSupplier = (Function0<EditStickerScene>) panelSupplier;
        // Delegates are created after the container is stored, since getDiContainer() reads it.
        this.imageEditPreviewApi$delegate = DiProvider.lazyInject(getDiContainer(), PhotoModeView.class, null);
        // Each delegate's class key must match the cast in its getter, or that getter throws
        // ClassCastException; go by these keys, not by the field names.
        this.inspirationPanelUIComponentApi$delegate = DiProvider.lazyInject(getDiContainer(), InspirationEditStateApi.class, null);
        this.inspirationDataApi$delegate = DiProvider.lazyInject(getDiContainer(), InspirationPanelApi.class, null);
        this.publishEditModel$delegate = DiProvider.lazyOf(getDiContainer(), VideoPublishEditModel.class, null);
    }

    public final PhotoModeView getImageEditPreviewApi() {
        return (PhotoModeView) this.imageEditPreviewApi$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final InspirationEditStateApi getInspirationPanelUIComponentApi() {
        KProperty<Object> kProperty = $$delegatedProperties[1];
        return (InspirationEditStateApi) this.inspirationPanelUIComponentApi$delegate.getValue(this, kProperty);
    }

    public final InspirationPanelApi getInspirationDataApi() {
        return (InspirationPanelApi) this.inspirationDataApi$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final VideoPublishEditModel getPublishEditModel() {
        return (VideoPublishEditModel) this.publishEditModel$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final Scene getScene() {
        return this.scene;
    }

    public final Function0<EditStickerScene> getPanelSupplier() {
        return this.panelSupplier;
    }

    public VolumeTask getInspirationApi() {
        return this;
    }

    @Override
    public ApiComponent getApiComponent() {
        // The getInspirationApi result is unused; both paths yield this same component.
        getInspirationApi();
        return this;
    }

    @Override
    public TemplateSlotAbility createPanelPresenter() {
        // Each call builds a new bridge around this component.
        return new InspirationSceneBridge(this);
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
}
