/*
 * Presenter for restored edit sessions. When crash-recover reading is enabled, it records how the
 * session's C2PA data is to be recovered and handles the sticky ReadC2PAFinishEvent. onCreate
 * registers with the default EventBus, but only when the setting is on, and then sets
 * c2paReadRecoverType on the injected edit model. When the finish event arrives, it collects AIGC
 * info again, clears the auto-save flag on the optional draft API, and calls removeKevaEntry with
 * the creation id and the event's bucket task id. onDestroy unregisters from the bus.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class C2paReadRecoverPresenter extends BaseComponent2 implements C2paPresenterApi, EventBusSubscriber {
    /**
     * Property references for the two delegates: index 0 is the edit model and index 1 is the
     * auto-save draft API.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final int DEFAULT_FLAGS = 8;
    public final DiContainer diContainer;
    public final PropertyDelegate publishEditModelDelegate;
    public final PropertyDelegate pugcTemplateAutoSaveDraftApiDelegate;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl publishEditModel = new PropertyReference1Impl(C2paReadRecoverPresenter.class, "publishEditModel", "getPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        properties[0] = publishEditModel;
        PropertyReference1Impl pugcTemplateAutoSaveDraftApi = new PropertyReference1Impl(C2paReadRecoverPresenter.class, "pugcTemplateAutoSaveDraftApi", "getPugcTemplateAutoSaveDraftApi()Lcom/ss/android/ugc/aweme/shortvideo/pugc/PUGCTemplateAutoSaveDraftComponetApi;", 0);
        properties[1] = pugcTemplateAutoSaveDraftApi;
        delegatedProperties = properties;
    }

    public C2paReadRecoverPresenter(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.publishEditModelDelegate = DiProvider.inject(getDiContainer(), VideoPublishEditModel.class, null);
        // The edit model is injected as required, but the draft API is injected as nullable, so
        // its getter can return null.
        this.pugcTemplateAutoSaveDraftApiDelegate = DiProvider.injectNullable(getDiContainer(), AutoSaveDraftContract.class, null);
    }

    private VideoPublishEditModel getPublishEditModel() {
        return (VideoPublishEditModel) publishEditModelDelegate.getValue(this, delegatedProperties[0]);
    }

    private AutoSaveDraftContract getPugcTemplateAutoSaveDraftApi() {
        return (AutoSaveDraftContract) pugcTemplateAutoSaveDraftApiDelegate.getValue(this, delegatedProperties[1]);
    }

    private void init() {
        if (C2paSettings.isCrashRecoverReadEnabled()) {
            EventBus.getDefault().register(this);
        }
        updateReadRecoverType();
    }

    private void updateReadRecoverType() {
        // Returns early unless the setting is on, the model passes isNotDraftOrRecover, and the
        // model came from a restore-recover.
        if (!C2paSettings.isCrashRecoverReadEnabled() || !PublishEditHelper3.isNotDraftOrRecover(getPublishEditModel()) || !getPublishEditModel().isFromRestoreRecover()) {
            return;
        }
        boolean pendingMedia = C2PAAIGCManager.INSTANCE.processPendingMedia(getPublishEditModel().getCreativeInfo());
        // The type is 2 when processPendingMedia returns true. Otherwise it is 1 when
        // getRecoverStatus returns 2, and 0 in any other case. For example, with no pending media
        // and a recover status of 2, the type is 1.
        getPublishEditModel().creativeModel.commonMobModel.c2paReadRecoverType = !pendingMedia ? (C2paRecoverHelper.getRecoverStatus(getPublishEditModel()) == 2 ? 1 : 0) : 2;
    }

    public C2paPresenterApi asPresenter() {
        return this;
    }

    @Override
    public ComponentMarker getApiComponent() {
        asPresenter();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Because the subscription is sticky, an event posted before register is still delivered right
     * after registration, and it always arrives on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void handleReadC2PAFinishEvent(ReadC2PAFinishEvent readC2PAFinishEvent) {
        C2PAAIGCManager.collectAigcInfo(getPublishEditModel());
        AutoSaveDraftContract pugcTemplateAutoSaveDraftApi = getPugcTemplateAutoSaveDraftApi();
        if (pugcTemplateAutoSaveDraftApi != null) {
            pugcTemplateAutoSaveDraftApi.setAutoSaveFlag(false);
        }
        C2PAAIGCManager.removeKevaEntry(getPublishEditModel().getCreativeInfo().getCreationId(), readC2PAFinishEvent.bucketTaskId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no event is delivered to a presenter that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
