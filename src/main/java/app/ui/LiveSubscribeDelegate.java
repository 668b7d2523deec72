/*
 * Runs a PGC subscription session for the current live room. Construction registers a crash
 * callback with the host and registers the delegate for room events. getSession creates a
 * PgcSubscribePresenter, kept as taskHolder, and a PgcPurchaseController. init creates the
 * SubscribePurchaseReporter that fetchEntrance fills with the room id and entrance tag before it
 * launches a lifecycle-bound coroutine. prepare and subscribe hand request args to the purchase
 * controller, and cancel tears down the task holder and the controller's status listener. Each
 * method that reads these fields ignores the call while its field is still null.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import kotlin.jvm.functions.Function1;

public final class LiveSubscribeDelegate implements IapSubscribeManager, PlaybackControl {
    public PgcPurchaseController purchaseController;
    public SubscribePurchaseReporter purchaseReporter;
    public TemplateLoader3<?> taskHolder;

    public LiveSubscribeDelegate() {
        ServiceLocator26.getService(IHostAppContext.class).registerCrashCallback(CrashOrderReporterV2.INSTANCE);
        RoomEventRegistry.register(this);
    }

    @Override
    public final LiveSubscribeDelegate getSession() {
        PgcSubscribePresenter presenter = new PgcSubscribePresenter();
        PgcPurchaseController purchaseController = new PgcPurchaseController();
        this.taskHolder = presenter;
        this.purchaseController = purchaseController;
        return this;
    }

    @Override
    public final void prepare(RequestArgs requestArgs) {
        // prepare passes false to startPurchase and then calls runPrepare, while subscribe passes
        // true and calls runRequest. In both, the args are set first so the start check sees them.
        PgcPurchaseController purchaseController = this.purchaseController;
        if (purchaseController != null) {
            purchaseController.requestArgs = requestArgs;
            if (purchaseController.startPurchase(false)) {
                purchaseController.runPrepare();
            }
        }
    }

    @Override
    public final void subscribe(RequestArgs requestArgs) {
        PgcPurchaseController purchaseController = this.purchaseController;
        if (purchaseController != null) {
            purchaseController.requestArgs = requestArgs;
            if (purchaseController.startPurchase(true)) {
                purchaseController.runRequest();
            }
        }
    }

    @Override
    public final LiveSubscribeDelegate init() {
        this.purchaseReporter = new SubscribePurchaseReporter();
        return this;
    }

    @Override
    public final void cancel() {
        // The task holder is destroyed first. After that, the purchase controller's status
        // listener is detached.
        TemplateLoader3<?> taskHolder = this.taskHolder;
        if (taskHolder != null) {
            taskHolder.onDestroy();
        }
        PgcPurchaseController purchaseController = this.purchaseController;
        if (purchaseController != null) {
            // The status listener comes from the controller's lazy holder. It is removed from its
            // message manager, loses its manager reference and is dropped from the static
            // ContractStatusPushListener list.
            SubscribeStatusListener value = (SubscribeStatusListener) purchaseController.lazyMessageHolder.getValue();
            IMessageManager messageManager = value.messageManager;
            if (messageManager != null) {
                messageManager.removeMessageListener(value);
            }
            // The reference is cleared even if it was already null, so a repeated cancel skips the
            // remove call.
            value.messageManager = null;
            ContractStatusPushListener.listeners.remove(value);
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dismiss() {
    }

    /**
     * The listener reaches only the task holder created by getSession. Before getSession runs, it
     * is dropped.
     */
    public final void attachCallback(GiftSubListener giftSubListener) {
        TemplateLoader3<?> taskHolder = this.taskHolder;
        if (taskHolder != null) {
            taskHolder.setListener(giftSubListener);
        }
    }

    public final void fetchEntrance(PgcSession pgcSession, IapPgcCallbackSimple iapPgcCallbackSimple) {
        SubscribePurchaseReporter subscribePurchaseReporter = this.purchaseReporter;
        // If init never ran, there is no reporter and nothing happens.
        if (subscribePurchaseReporter != null) {
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            String idStr;
            // A missing room or room id becomes an empty string rather than null.
            if (room == null || (idStr = room.getIdStr()) == null) {
                idStr = "";
            }
            subscribePurchaseReporter.roomId = idStr;

            HostActivity hostActivity = ViewUtils.unwrapContext(pgcSession.context);
            String giftEntrance = pgcSession.extras.get("show_entrance");
            if (giftEntrance == null) {
                giftEntrance = "";
            }
            // The "show_entrance" extra becomes the source tag, or an empty string when the key is
            // absent.
            subscribePurchaseReporter.sourceTag = giftEntrance;

            // Without a host activity the reporter is updated but no coroutine is launched.
            if (hostActivity != null) {
                ViewUtils.launchInLifecycle(
                        hostActivity,
                        null,
                        new ResubscribeCoroutine(iapPgcCallbackSimple, hostActivity, pgcSession, subscribePurchaseReporter, null),
                        3
                );
            }
        }
    }

    /**
     * Passes both arguments to ProductKeyCache.INSTANCE.execute and returns its result unchanged.
     */
    public static final Object runWithContinuation(ResumeCallback continuation, Function1 function1) {
        return ProductKeyCache.INSTANCE.execute(continuation, function1);
    }
}
