/*
 * Coordinates starting, binding, stopping and checking a host background broadcast service for a
 * fragment and activity, using reactive streams. The constructor pushes 0 into the host's service
 * state stream, sets serviceState from whether a BgServiceAliveChannel value exists, and
 * subscribes to both streams. startBgService waits for serviceState to become true and then for an
 * ON_RESUME event. bindBgService waits for a single matching host state, and stopBgService does
 * the same but with a five-second timeout. Each operation disposes its own earlier subscription
 * before creating a new one.
 */
package app.ui;

import Y.TaggedConsumer;
import Y.TranslationFunction;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameBgServiceHelper {
    public final HostActivity activity;
    public boolean bindRequested = false;
    public int bindRetryCount;
    /**
     * Holds the wait created by the latest bind. Both bind and stop dispose it.
     */
    public Disposable8 bindDisposable;
    /**
     * Starts as false and is then set from the alive-channel lookup. startBgService continues only
     * after this subject emits true.
     */
    public final BehaviorSubject2<Boolean> serviceState;
    /**
     * Looked up once in the constructor and may be null. The instance methods that use it handle
     * the null case.
     */
    public final IHostAction hostAction;
    public boolean serviceReady = false;
    public Disposable8 waitDisposable;
    public Disposable8 startDisposable;
    public final ServiceConnection connection;
    public final DisposableBag disposables;
    public final Fragment fragment;
    public int stopRetryCount;
    public Disposable8 stopDisposable;

    public static final int DEFAULT_FLAG = 0;

    public final void bindBgService() {
        log("bindService");

        IHostAction action = this.hostAction;
        if (action != null) {
            Observable4 state = action.getBgBroadcastServiceState();
            if (state != null) {
                // Disposing the previous wait first means repeated bind calls leave only one
                // pending subscription.
                if (this.bindDisposable != null) {
                    ((Disposable8) this.bindDisposable).dispose();
                }

                // take(1) ends the wait after the first state accepted by BgServiceStatePredicate
                // with argument 0, so consumer 48 runs at most once per bind.
                this.bindDisposable = (Disposable8) state.filter(new BgServiceStatePredicate(this, 0))
                        .take(1L)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new TaggedConsumer(this, 48), BindErrorConsumer.INSTANCE);
            }
        }

        // The subscription is also kept in the shared bag, while bindDisposable lets bind and stop
        // cancel it on its own.
        Disposable8 disposable = this.bindDisposable;
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    public final void startBgService() {
        log("startService");
        // Cancelling a pending stop wait ensures its result is no longer delivered after this
        // start.
        if (this.stopDisposable != null) {
            ((Disposable8) this.stopDisposable).dispose();
        }

        if (this.startDisposable != null) {
            ((Disposable8) this.startDisposable).dispose();
        }

        // Waits for the first true serviceState, switches to the stream from
        // TranslationFunction(this, 6), and completes on its first ON_RESUME event. As a result,
        // consumer 49 runs at most once per start.
        SubscriptionToken subscription = this.serviceState.filter(BooleanTruePredicate2.INSTANCE)
                .take(1L)
                .observeOn(MainScheduler.mainThread())
                .flatMap(new TranslationFunction(this, 6), false)
                .filter(ResumeEventPredicate.INSTANCE)
                .take(1L)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new TaggedConsumer(this, 49), StartErrorConsumer.INSTANCE);

        this.startDisposable = (Disposable8) subscription;
        this.disposables.add(subscription);
    }

    public final void stopBgService() {
        log("stopService");
        // The start and bind waits are cancelled before stopping, so neither can complete after a
        // stop request.
        if (this.startDisposable != null) {
            ((Disposable8) this.startDisposable).dispose();
        }

        if (this.bindDisposable != null) {
            ((Disposable8) this.bindDisposable).dispose();
        }

        IHostAction action = this.hostAction;

        if (action != null) {
            Observable4 state = action.getBgBroadcastServiceState();
            // Without a state stream, stop ends here: start and bind are cancelled, but no stop
            // wait is created.
            if (state == null) {
                return;
            }

            if (this.stopDisposable != null) {
                ((Disposable8) this.stopDisposable).dispose();
            }

            // Waits for the first state accepted by BgServiceStatePredicate with argument 1,
            // limited by a 5-second timeout. Errors are passed to StopErrorConsumer.
            this.stopDisposable = (Disposable8) state.filter(new BgServiceStatePredicate(this, 1))
                    .take(1L)
                    .timeout(5L, TimeUnit.SECONDS)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new TaggedConsumer(this, 50), StopErrorConsumer.INSTANCE);
        }
    }

    public final void checkAndRestartMirrorService(Context context, boolean restart) {
        IHostAction action = this.hostAction;
        // Starts the service when there is no host action, when it reports the service as not
        // created, or when restart is true. For example, restart false with the service created
        // only logs the skip message. AppThreadUtils.isTrue receives null when there is no host
        // action.
        if (!AppThreadUtils.isTrue(action != null ? Boolean.valueOf(action.getBgBroadcastServiceCreate()) : null) || restart) {
            try {
                String mode = restart ? "force start" : "die";
                Logger26.logInfo("GameBgServiceHelper", "checkAndRestartMirrorService, Mirror Service ".concat(mode));
                // On API 26 and above the service is started as a foreground service through
                // ApiCallHooks. Older versions use a plain start.
                if (Build.VERSION.SDK_INT >= 26) {
                    ApiCallHooks.startForegroundService(context, createServiceIntent(context), new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHolk6i4pACa1t8Pnw89ygfkU+A7/k6sWL93FTUKx/AZsAUpfrGSryxA2ZSkVGg==", (String) null));
                    return;
                }
                ViewUtils5.startService(context, createServiceIntent(context));
                return;
            } catch (Throwable e) {
                // a failed start is ignored
                return;
            }
        }

        Logger26.logInfo("GameBgServiceHelper", "checkAndRestartMirrorService, start skip, Mirror Service alive");
    }

    public final void waitServiceStarted(Function0<Unit> action1, Function0<Unit> action2) {
        log("waitServiceStarted");
        IHostAction action = this.hostAction;
        if (action != null) {
            // If the host already reports the service as created, only action2 runs and nothing is
            // started or bound.
            if (action.getBgBroadcastServiceCreate()) {
                action2.invoke();
                log("waitServiceStarted action2");
                return;
            }
        }

        // Otherwise action1 runs first, then start and bind set up their waits, which complete
        // later on the main thread.
        action1.invoke();
        startBgService();
        bindBgService();
        log("waitServiceStarted action1");
    }

    /**
     * Builds an explicit intent whose component is the service class name from IHostAction. It
     * requires that service to be registered, because the located instance is used without a
     * check.
     */
    public static Intent createServiceIntent(Context context) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context, ServiceLocator26.get(IHostAction.class).getBgBroadcastServiceName());
        intent.setComponent(cn);
        return intent;
    }

    public static void log(String msg) {
        Logger26.logDebug("GameBgServiceHelper", msg);
    }

    public GameBgServiceHelper(Fragment fragment, HostActivity activity, MirrorServiceConnection connection) {

        this.fragment = fragment;
        this.activity = activity;
        this.connection = connection;

        BehaviorSubject2<Boolean> rawSubject = BehaviorSubject2.createWith(Boolean.FALSE);

        this.serviceState = rawSubject;
        this.disposables = new DisposableBag();

        this.bindRetryCount = Integer.MAX_VALUE;
        this.stopRetryCount = Integer.MAX_VALUE;
        this.hostAction = ServiceLocator26.get(IHostAction.class);

        IHostAction action;
        if ((action = this.hostAction) != null) {
            BehaviorSubject2<Integer> state = action.getBgBroadcastServiceState();
            if (state != null) {
                // The host state stream is reset to 0 on every construction, before this helper
                // subscribes to it.
                state.onNext(0);
            }
        }

        // serviceState becomes true only when the DataChannelGlobal lookup for
        // BgServiceAliveChannel returns a non-null value.
        this.serviceState.onNext(DataChannelGlobal.LLILLJJLI.cd0(BgServiceAliveChannel.class) != null);
        // Both constructor subscriptions deliver on the main thread and are held in the same
        // disposables bag as the start and bind waits.
        this.disposables.add(this.serviceState.observeOn(MainScheduler.mainThread())
                .subscribe(new TaggedConsumer(this, 46), ServiceStateErrorConsumer.INSTANCE));

        if ((action = this.hostAction) != null) {
            Observable4 state = action.getBgBroadcastServiceState();
            if (state != null) {
                this.disposables.add(state.observeOn(MainScheduler.mainThread())
                        .subscribe(new TaggedConsumer(this, 47), HostStateErrorConsumer.INSTANCE));
            }
        }
    }

}
