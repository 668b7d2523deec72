/*
 * Supplies a bottom-tab entry of content type "video" from an id and label given to the
 * constructor. Its dependencies come from a DiContainer. The constructor resolves two injected
 * component delegates and an effect panel view straight away. cameraApiComponent is only set in
 * initialize, so it stays null until initialize has been called. provideScene returns null and
 * enable returns true.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent;

import app.effect.panel.EffectPanelView;
import recorder.ComponentProvider;

public final class BottomTabSceneProvider implements BottomTabProvider, ApiComponentOwner {

    public final DiContainer diContainer;

    public final String entryId;

    public final String label;

    public final String contentType;

    public final boolean enabledFlag;

    public final ComponentDelegate shortVideoDelegate;

    public final ComponentDelegate bottomTabDelegate;

    public final EffectPanelView effectPanelView;

    public CameraApiComponent cameraApiComponent;

    public static final KProperty<Object>[] delegatedProperties;

    @Override
    public final SceneProvider provideScene() {
        return null;
    }

    @Override
    public final BottomTabItem createBottomTabItem(ComponentProvider componentProvider) {
        // The item gets a BottomTabItemFactory that holds both the component provider and this
        // provider. The other arguments are fixed null and false values plus 480, passed
        // unchanged.
        return new BottomTabItem(entryId, label, contentType, enabledFlag, new BottomTabItemFactory(componentProvider, this), null, false, null, false, 480);
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    public BottomTabSceneProvider(String entryId, String label, DiContainer diContainer) {
        this.entryId = entryId;
        this.label = label;
        // Content type and enabled flag are fixed here and cannot be set through the constructor.
        this.contentType = "video";
        this.enabledFlag = true;
        this.diContainer = diContainer;
        this.shortVideoDelegate = DiProvider.inject(diContainer, PlanCUIApiComponent.class, null);
        this.bottomTabDelegate = DiProvider.inject(diContainer, BottomTabApi.class, null);
        // This is resolved eagerly with a null first argument, so the container must already hold
        // an EffectPanelView when the provider is built. The cast fails if it returns another
        // type.
        this.effectPanelView = (EffectPanelView) diContainer.resolve(null, EffectPanelView.class);
    }

    @Override
    public final void initialize(ComponentProvider componentProvider) {
        this.cameraApiComponent = componentProvider.getCameraApiComponent();
    }

    @Override
    public final boolean enable() {
        return true;
    }

    static {
        // This stores two property references in delegatedProperties, in this order:
        // planCUIApiComponent, then bottomTabApiComponent.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference3(BottomTabSceneProvider.class, "planCUIApiComponent", "getPlanCUIApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0);
        properties[1] = new PropertyReference3(BottomTabSceneProvider.class, "bottomTabApiComponent", "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0);
        delegatedProperties = properties;
    }

}
