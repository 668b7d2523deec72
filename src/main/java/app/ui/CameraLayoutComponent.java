/*
 * DI-backed component that gets a CameraEntranceView through DiProvider.provideLazy and an
 * EffectPanelView through DiProvider.provide, each read via a property delegate keyed by an entry
 * of the static PROPERTIES array. When created, it observes the entrance view's CameraLayoutState
 * LiveData with itself as lifecycle owner. It also hands out the sticker panel's
 * IndexSelectionListener and returns itself as its API component.
 */
package app.ui;

import Y.OfflineAigcCollector;

import androidx.lifecycle.LiveData;

import X._18oh;
import X._18oo;

import app.effect.panel.EffectPanelView;

public final class CameraLayoutComponent extends BaseComponent2 implements CameraLayoutApi, DiContainerOwner {
    public static final _18oo<Object>[] PROPERTIES;
    public static final int VERSION = 8;
    public final DiContainer diContainer;
    public final CameraLayoutApi apiComponent;
    public final PropertyDelegate cameraLayoutApiDelegate;
    public final PropertyDelegate stickerApiDelegate;

    /**
     * Reads the delegate with PROPERTIES[0], so that array slot must describe the camera layout
     * property.
     */
    private final CameraEntranceView getCameraLayoutApi() {
        return (CameraEntranceView) this.cameraLayoutApiDelegate.getValue(this, PROPERTIES[0]);
    }

    private final EffectPanelView getStickerApiComponent() {
        return (EffectPanelView) this.stickerApiDelegate.getValue(this, PROPERTIES[1]);
    }

    static {
        // Index 0 is the camera layout property and index 1 the sticker property; each getter's
        // index depends on this order.
        _18oo[] properties = new _18oo[2];
        properties[0] = new _18oh(CameraLayoutComponent.class, "cameraLayoutApiComponent", "getCameraLayoutApiComponent()Lcom/ss/android/ugc/gamora/recorder/layout/CameraLayoutApiComponent;", 0);
        properties[1] = new _18oh(CameraLayoutComponent.class, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0);
        PROPERTIES = properties;
    }

    public CameraLayoutComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        // apiComponent is this same instance, returned by both asApiComponent and getApiComponent.
        this.apiComponent = this;
        // getDiContainer reads the field assigned just above, so that assignment has to come
        // first.
        this.cameraLayoutApiDelegate = DiProvider.provideLazy(getDiContainer(), CameraEntranceView.class, null);
        this.stickerApiDelegate = DiProvider.provide(getDiContainer(), EffectPanelView.class, null);
    }

    public CameraLayoutApi asApiComponent() {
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
    public void onCreate() {
        super.onCreate();
        CameraEntranceView api = getCameraLayoutApi();
        // The camera layout API or its LiveData may be null, and then no observer is registered.
        if (api != null) {
            LiveData<CameraLayoutState> stateLiveData = api.getStateLiveData();
            if (stateLiveData != null) {
                // Observing with this component as owner ties the observer to the component's
                // lifecycle.
                stateLiveData.observe(this, new OfflineAigcCollector(this, 85));
            }
        }
    }

    public final IndexSelectionListener getIndexSelectionListener() {
        // Chains through the sticker component and its panel with no null checks, so both must be
        // available whenever this is called.
        return getStickerApiComponent().getStickerPanel().getIndexSelectionListener();
    }
}
