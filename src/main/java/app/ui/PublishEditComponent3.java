/*
 * Edit-screen component that takes a VideoPublishEditModel and an EditPreviewApi2 from its
 * DiContainer and, once created, watches the preview state. Both dependencies are property
 * delegates read through getModel and getPreviewViewModel, each keyed by an entry of
 * delegatedProperties. The component serves as its own API component through PublishEditApi.
 */
package app.ui;

import X._18oh;
import X._18oo;
import Y.AObserverS195S0100000_8;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditComponent3  extends BaseComponent2 implements PublishEditApi, ApiComponentOwner {

    public final DiContainer diContainer;
    public final PublishEditApi apiComponent;
    public final PropertyDelegate modelDelegate;
    public final PropertyDelegate previewViewModelDelegate;
    /**
     * Property metadata handed to the delegates: index 0 goes with the model getter and index 1
     * with the preview getter, so this order must match them.
     */
    public static final _18oo<Object>[] delegatedProperties = new _18oo[]{new _18oh(PublishEditComponent3.class, "model", "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0), new _18oh(PublishEditComponent3.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;", 0)};

    public PublishEditComponent3(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The component is its own API object, so asApiComponent and getApiComponent return this
        // same instance.
        this.apiComponent = this;
        this.modelDelegate = DiProvider.inject(this.getDiContainer(), VideoPublishEditModel.class, null);
        this.previewViewModelDelegate = DiProvider.inject(this.getDiContainer(), EditPreviewApi2.class, null);
    }

    public PublishEditApi asApiComponent() {
        return this.apiComponent;
    }

    public final VideoPublishEditModel getModel() {
        return (VideoPublishEditModel) this.modelDelegate.getValue(this, delegatedProperties[0]);
    }

    public final EditPreviewApi2 getPreviewViewModel() {
        return (EditPreviewApi2) this.previewViewModelDelegate.getValue(this, delegatedProperties[1]);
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
    public void onCreate() {
        super.onCreate();
        // Registered after super.onCreate, with this component passed both to observe and to the
        // observer, which is built with case 24.
        this.getPreviewViewModel().getPreviewState().observe(this, new AObserverS195S0100000_8(this, 24));
    }
}
