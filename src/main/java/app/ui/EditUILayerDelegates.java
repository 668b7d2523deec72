/*
 * Obtains the edit model and the top-area UI component through property delegates backed by a
 * dependency container, and wraps the top component's view-state flow in a dispatcher. The static
 * property table supplies each delegate's metadata. Because the constructor reads the top
 * component at once, that component must already be registered in the container when this object
 * is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditUILayerDelegates implements DiContainerOwner {
    public static final KProperty<Object>[] PROPERTIES;
    public final DiContainer diContainer;
    public final PropertyDelegate3 editModel;
    public final PropertyDelegate3 socialEditTopComponent;
    public final FlowCollectDispatcher uiStateFlow;

    static {
        // Index 0 describes editModel and index 1 socialEditTopComponent, and getValue calls pass
        // these entries, so the order must stay fixed.
        KProperty[] properties = new KProperty[2];
        PropertyReference editModelRef = new PropertyReference(EditUILayerDelegates.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        properties[0] = editModelRef;
        PropertyReference socialEditTopRef = new PropertyReference(EditUILayerDelegates.class, "socialEditTopComponent", "getSocialEditTopComponent()Lcom/ss/android/ugc/aweme/social/creation/edit/component/toparea/SocialEditTopUIApi;", 0);
        properties[1] = socialEditTopRef;
        PROPERTIES = properties;
    }

    public EditUILayerDelegates(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.editModel = DiProvider.provideDelegate(diContainer, VideoPublishEditModel.class, null);
        this.socialEditTopComponent = DiProvider.provideDelegate(diContainer, SocialEditTopUIApi.class, null);
        // Reading the delegate here resolves the top component during construction rather than on
        // first use.
        FlowSource3<TopViewState> state = ((SocialEditTopUIApi) socialEditTopComponent.getValue(this, PROPERTIES[1])).getState();
        this.uiStateFlow = new FlowCollectDispatcher(state, this, 2);
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}
