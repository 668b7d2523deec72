/*
 * Holds six DI-provided dependencies and performs a one-shot reset of the record state. The
 * constructor creates one delegate per type, and getters read a delegate by passing the matching
 * PROPERTIES entry as the property key. resetRecordState works only after shouldReset has been
 * set: it switches hands-free on through RecordPanelApi, then resets the RecordControlPresenter,
 * and in every case clears the flag. Field names do not always match the types provided; for
 * example, stickerApiComponentDelegate provides an EffectPanelView and cameraApiComponentDelegate
 * provides a ScopeHolder, so check the type and the index before changing a getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import camera.ScopeHolder;
import app.effect.panel.EffectPanelView;

public final class RecordResetHelper implements DiContainerOwner {
    public final DiContainer diContainer;
    public final PropertyDelegate recordControlApiDelegate;
    public final PropertyDelegate shortVideoContextDelegate;
    public final PropertyDelegate recordStageDelegate;
    public final PropertyDelegate stickerApiComponentDelegate;
    public final PropertyDelegate cameraApiComponentDelegate;
    public final PropertyDelegate recordControlCompatBridgeDelegate;

    public final HostActivity hostActivity;
    public static final KProperty<Object>[] PROPERTIES;

    static {
        // Key names by index: 0 shortVideoContext, 1 recordComponent, 2 recordStage, 3
        // cameraApiComponent, 4 stickerApiComponent, 5 recordControlCompatBridge. Any reader must
        // pass the entry whose index matches its delegate.
        KProperty[] kPropertyArr = new KProperty[6];
        kPropertyArr[0] = new PropertyReference(
                RecordResetHelper.class,
                "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;",
                0);

        kPropertyArr[1] = new PropertyReference(
                RecordResetHelper.class,
                "recordComponent",
                "getRecordComponent()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;",
                0);

        kPropertyArr[2] = new PropertyReference(
                RecordResetHelper.class,
                "recordStage",
                "getRecordStage()Lcom/ss/android/ugc/aweme/shortvideo/ui/creationflow/RecordStage;",
                0);

        kPropertyArr[3] = new PropertyReference(
                RecordResetHelper.class,
                "cameraApiComponent",
                "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;",
                0);

        kPropertyArr[4] = new PropertyReference(
                RecordResetHelper.class,
                "stickerApiComponent",
                "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;",
                0);

        kPropertyArr[5] = new PropertyReference(
                RecordResetHelper.class,
                "recordControlCompatBridge",
                "getRecordControlCompatBridge()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/bridge/RecordControlCompatBridge;",
                0);
        PROPERTIES = kPropertyArr;
    }

    /**
     * Nothing in this class sets it to true; resetRecordState clears it on every call.
     */
    public boolean shouldReset;

    public RecordResetHelper(HostActivity hostActivity, DiContainer diContainer) {
        this.diContainer = diContainer;
        this.hostActivity = hostActivity;

        // Only delegates are made here. Each getter below pairs its delegate with a fixed
        // PROPERTIES index, for example the ScopeHolder delegate with index 3.
        this.shortVideoContextDelegate = DiProvider.provide(diContainer, ShortVideoContext.class, null);
        this.recordControlApiDelegate = DiProvider.provide(diContainer, RecordPanelApi.class, null);
        this.recordStageDelegate = DiProvider.provide(diContainer, EventDispatcher10.class, null);
        this.cameraApiComponentDelegate = DiProvider.provide(diContainer, ScopeHolder.class, null);
        this.stickerApiComponentDelegate = DiProvider.provide(diContainer, EffectPanelView.class, null);
        this.recordControlCompatBridgeDelegate = DiProvider.provide(diContainer, RecordControlPresenter.class, null);
    }


    public final ScopeHolder getScopeHolder() {
        return (ScopeHolder) this.cameraApiComponentDelegate.getValue(this, PROPERTIES[3]);
    }

    /**
     * The record control API is read with key 1, whose name is recordComponent.
     */
    public final RecordPanelApi getRecordControlApi() {
        return (RecordPanelApi) this.recordControlApiDelegate.getValue(this, PROPERTIES[1]);
    }

    public final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContextDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Hands-free is switched on before the presenter is reset. Because the flag is cleared even
     * when it was already false, a second call without setting it again does nothing.
     */
    public final void resetRecordState() {
        if (shouldReset) {
            getRecordControlApi().setHandsFree(true);
            ((RecordControlPresenter) this.recordControlCompatBridgeDelegate.getValue(this, PROPERTIES[5])).reset();
        }
        this.shouldReset = false;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}
