/*
 * Runs a subscription session for the current live room. Construction registers a crash callback
 * with the host app context and registers the controller for room events. getSession puts a new
 * loader strategy and presenter into the inherited holder fields, and init creates the
 * PurchaseState that fetchEntrance fills. fetchEntrance copies the room id and the "show_entrance"
 * extra into that state and launches a coroutine tied to the host activity's lifecycle. subscribe
 * and cancel only act on parts that getSession created, and pause, resume and dismiss do nothing.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.jvm.functions.Function1;

public final class LiveSubscribeController extends BindingHolder implements ISubscribeSession, PlaybackControl {
    public PurchaseState purchaseState;

    public LiveSubscribeController() {
        ServiceLocator26.getService(IHostAppContext.class).registerCrashCallback(CrashOrderReporter.INSTANCE);
        RoomEventRegistry.register(this);
    }

    @Override
    public final LiveSubscribeController getSession() {
        SubscribeProductFetchStrategy strategy = new SubscribeProductFetchStrategy();
        SubscriptionPresenter presenter = new SubscriptionPresenter();
        super.loader = strategy;
        super.presenter = presenter;
        return this;
    }

    @Override
    public final void subscribe(RequestArgs requestArgs) {
        // The args are stored on the presenter before canStart(true) is asked, so the check sees
        // them. Without a presenter the call is ignored.
        BaseSubscriptionPresenter presenter = super.presenter;
        if (presenter != null) {
            presenter.requestArgs = requestArgs;
            if (presenter.canStart(true)) {
                presenter.start();
            }
        }
    }

    @Override
    public final LiveSubscribeController init() {
        this.purchaseState = new PurchaseState();
        return this;
    }

    @Override
    public final void cancel() {
        // The loader and the presenter are shut down independently, and whichever was never
        // created is skipped.
        TemplateLoader3 loader = super.loader;
        if (loader != null) {
            loader.onDestroy();
        }
        BaseSubscriptionPresenter presenter = super.presenter;
        if (presenter != null) {
            presenter.release();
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

    public final void fetchEntrance(FetchParams2 fetchParams2, IapCallbackSimple iapCallbackSimple) {
        // If init never ran, the purchase state is null and the whole fetch is skipped.
        PurchaseState purchaseState = this.purchaseState;
        if (purchaseState != null) {
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            String idStr;
            // A missing room or room id becomes an empty string rather than null.
            if (room == null || (idStr = room.getIdStr()) == null) {
                idStr = "";
            }
            purchaseState.roomId = idStr;

            HostActivity hostActivity = ViewUtils.unwrapContext(fetchParams2.context);
            String giftEntrance = fetchParams2.extras.get("show_entrance");
            if (giftEntrance == null) {
                giftEntrance = "";
            }
            purchaseState.pendingProductId = giftEntrance;

            // If the params' context does not unwrap to a host activity, the state is still
            // updated but no coroutine is launched.
            if (hostActivity != null) {
                ViewUtils.launchInLifecycle(
                        hostActivity,
                        null,
                        new ResubscribeCoroutine2(iapCallbackSimple, purchaseState, hostActivity, fetchParams2, null),
                        3
                );
            }
        }
    }

    /**
     * Passes both arguments to PgcProductKeyCache.INSTANCE.execute and returns its result
     * unchanged.
     */
    public static final Object runWithContinuation(ResumeCallback completion, Function1 block) {
        return PgcProductKeyCache.INSTANCE.execute(completion, block);
    }
}
