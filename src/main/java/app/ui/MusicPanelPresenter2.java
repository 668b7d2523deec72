/*
 * Record music scene that, on creation, observes the UI event and the UI state event of a
 * PlanCUIApiComponent, if the dependency container provides one.
 */
package app.ui;

import X._18oh;
import X._18oo;
import Y.AObjectS230S0100000_21;

import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent;

public final class MusicPanelPresenter2 extends RecordMusicScene {

    /**
     * Field initializers run after the superclass constructor, so getDiContainer can already
     * answer here. The component may be absent, so the getter can return null.
     */
    public final PropertyDelegate planCuiApi =
            DiProvider.injectOptional(getDiContainer(), PlanCUIApiComponent.class, null);

    public static final _18oo<Object>[] PROPERTIES;
    public static final int PROPERTY_COUNT = 8;

    static {
        // A single descriptor at index 0, matching the getter below.
        _18oo[] props = new _18oo[1];
        _18oh planCUiApiProp = new _18oh(MusicPanelPresenter2.class,
                "planCUiApiComponent", "getPlanCUiApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0);
        props[0] = planCUiApiProp;
        PROPERTIES = props;
    }

    public MusicPanelPresenter2(SceneHost6 host, DiContainer container) {
        super(host, container);
    }

    private PlanCUIApiComponent getPlanCUiApiComponent() {
        return (PlanCUIApiComponent) planCuiApi.getValue(this, PROPERTIES[0]);
    }

    @Override
    public void pushMaxDuration() { super.pushMaxDuration(); }

    @Override
    public void onCreate() {
        // Each event is observed only when both the component and that event exist, and both
        // observers are registered with this scene as the owner.
        super.onCreate();
        var cuiApi = getPlanCUiApiComponent();
        if (cuiApi != null) {
            var uiEvent = cuiApi.getUiEvent();
            if (uiEvent != null) {
                uiEvent.observe(this, new AObjectS230S0100000_21(this, 214));
            }
        }
        var cuiApi2 = getPlanCUiApiComponent();
        if (cuiApi2 != null) {
            var uiStateEvent = cuiApi2.getUiStateEvent();
            if (uiStateEvent != null) {
                uiStateEvent.observe(this, new AObjectS230S0100000_21(this, 215));
            }
        }
    }
}
