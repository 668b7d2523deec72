/*
 * Decides whether publishing is enabled in the live-photo edit flow by combining flags from the
 * edit model with helper checks. The edit model and a resource source are resolved from the DI
 * container through property delegates, and the presenter serves as its own API component.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AILivePhotoEditPresenter extends BaseComponent2 implements PublishFlagProvider, DiContainerOwner {
    public static final int $stable = 8;
    public final PublishFlagProvider apiComponent;
    public final PropertyDelegate aiLiveApiDelegate;
    public final PropertyDelegate editModelDelegate;
    public final DiContainer diContainer;
    public final SceneHost6 scene;
    /**
     * The getters look up properties by index, so editModel must stay at index 0 and
     * aiLivePhotoApi at index 1.
     */
    public static final ReflectedProperty<Object>[] $$delegatedProperties = new ReflectedProperty[]{
            new PropertyReferenceBase(AILivePhotoEditPresenter.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0),
            new PropertyReferenceBase(AILivePhotoEditPresenter.class, "aiLivePhotoApi", "getAiLivePhotoApi()Lcom/ss/android/ugc/gamora/editor/ailive/AILiveApi;", 0)};

    public AILivePhotoEditPresenter(DiContainer diContainer, SceneHost6 scene) {
        this.diContainer = diContainer;
        this.scene = scene;
        this.apiComponent = this;
        // getDiContainer reads the field assigned just above, so the container must be stored
        // before these delegates are built.
        this.editModelDelegate = DiProvider.provide(getDiContainer(), VideoPublishEditModel.class, null);
        this.aiLiveApiDelegate = DiProvider.provide(getDiContainer(), ResourceSource2.class, null);
    }

    private final ResourceSource2 getAiLivePhotoApi() {
        return (ResourceSource2) this.aiLiveApiDelegate.getValue(this, $$delegatedProperties[1]);
    }

    private final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) this.editModelDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public PublishFlagProvider asApiComponent() {
        return this.apiComponent;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public boolean isPublishEnabled() {
        // True as soon as one of five checks passes, tested left to right with short-circuiting: a
        // banner was already shown, a banner is due, there is a current prompt, a sheet is due to
        // auto-show, or auto-show has already happened.
        return getEditModel().getAILivePhotoModel().pageDataCache.hasShowBanner || AiLivePhotoHelper.shouldShowBanner(getEditModel()) || AiLivePhotoHelper.getCurrentPrompt(getEditModel()) || AiLivePhotoHelper.shouldAutoShowSheet(getEditModel()) || getEditModel().getAILivePhotoModel().hasAutoShow;
    }
}
