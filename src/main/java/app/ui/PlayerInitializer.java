/*
 * Player setup, run through the shared INSTANCE as a Runnable or by calling initialize directly.
 * When config preloading is switched on, it calls several config accessors up front. When the
 * screen receiver switch is on, it registers ScreenStateHolder's receiver for screen on, screen
 * off and user-present broadcasts and caches the KeyguardManager.
 * ScreenStateHolder.receiverRegistered prevents a second registration.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.IntentFilter;

public final class PlayerInitializer implements Runnable {
    public static final PlayerInitializer INSTANCE = new PlayerInitializer();

    public PlayerInitializer() {
    }


    public static void initialize() {
        // The results of these calls are discarded; the calls are made only for their effects.
        if (((Boolean)initCellIfInited.preloadConfigsEnabled.getValue()).booleanValue()) {
            PullStreamConfigHolder.isPrePullEnabled();
            ((Boolean)DeepInterimHolder.deepInterimEnabled.getValue()).booleanValue();
            PlayProgressConfig.init();
            ExpandVideoHolder.isExpandOnVideoAllowed();
            AdSwitches.prepare("");
        }

        // The receiverRegistered check stops repeated initialize calls from registering the same
        // receiver again.
        if (((Boolean)initCellIfInited.screenReceiverEnabled.getValue()).booleanValue() && !ScreenStateHolder.receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.USER_PRESENT");
            ViewUtils5.registerReceiver(AppContextHolder20.getContext(), ScreenStateHolder.screenReceiver, filter);
            // The keyguard lookup runs only when no manager is cached. A failure is logged and
            // leaves the field null.
            if (ScreenStateHolder.keyguardManager == null) {
                try {
                    ScreenStateHolder.keyguardManager = (KeyguardManager)ViewUtils5.getSystemService(AppContextHolder20.getContext(), "keyguard");
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            }

            // Marked as registered even when the keyguard lookup failed, because the receiver
            // itself is already registered by this point.
            ScreenStateHolder.receiverRegistered = true;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("RefactorPlayerController$Companion@10d0.1");

        try {
            // Exceptions from initialize are rethrown unless ExceptionFilter.shouldSuppress
            // accepts them.
            PlayerInitializer.initialize();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e))
            {
                throw e;
            }
        }


      TraceLogger.end("RefactorPlayerController$Companion@10d0.1");
   }
}
