package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.Executor;

/**
 * Starts a one-time font preload on a coroutine, guarded by a static flag and two feature checks.
 * preloadFonts first picks a coroutine scope from the lifecycle of the context's activity. If any
 * step of that lookup is missing, it falls back to an empty scope. It then sets the flag and
 * launches a PreloadFontsSuspendBlock. That block runs on a dispatcher built from a lazily
 * obtained executor combined with a shared coroutine context.
 */
public final class FontPreloader {
    public static final FontPreloader INSTANCE = new FontPreloader();
    /**
     * The flag is set only after every check passes, so a call that stops at a disabled switch or
     * a zero experiment value lets a later call try again.
     */
    public static boolean preloaded;

    /**
     * Preloads Lynx fonts once, launched on the lifecycle scope of the
     * context's activity when one is available.
     */
    public static void preloadFonts(Context context) {
        if (preloaded) {
            return;
        }

        if (!PdpLynxPreload.hasEnabledSwitch) {
            return;
        }
        // A returned value of 0 stops the preload without setting the flag.
        if (ExperimentManager.getInstance().getIntValue(31744, 0, "ecom_pdp_lynx_font_preload", true) == 0) {
            return;
        }

        CoroutineContextHolder coroutineScope;
        // Both branches resolve the activity from the context. The first branch also asks
        // SafExpLifecycleProvider for the lifecycle owner. Every null along the way falls back to
        // EmptyCoroutineScope, so a scope is always chosen.
        if (SafExpLifecycleProvider.isSafExpEnabled) {
            if (context == null) {
                coroutineScope = EmptyCoroutineScope.INSTANCE;
            } else {
                BaseActivity activity = TuxDialogHelper.resolveActivity(context);
                if (activity == null) {
                    coroutineScope = EmptyCoroutineScope.INSTANCE;
                } else {
                    LifecycleOwner owner = SafExpLifecycleProvider.getLifecycleOwner(activity);
                    if (owner == null) {
                        coroutineScope = EmptyCoroutineScope.INSTANCE;
                    } else {
                        coroutineScope = LifecycleOwnerKt.getLifecycleScope(owner);
                        if (coroutineScope == null) {
                            coroutineScope = EmptyCoroutineScope.INSTANCE;
                        }
                    }
                }
            }
        } else {
            if (context == null) {
                coroutineScope = EmptyCoroutineScope.INSTANCE;
            } else {
                LifecycleOwner owner = TuxDialogHelper.resolveActivity(context);
                if (owner == null) {
                    coroutineScope = EmptyCoroutineScope.INSTANCE;
                } else {
                    coroutineScope = LifecycleOwnerKt.getLifecycleScope(owner);
                    if (coroutineScope == null) {
                        coroutineScope = EmptyCoroutineScope.INSTANCE;
                    }
                }
            }
        }

        // The flag is set before the launch, so repeated calls return early even while the first
        // preload is still running.
        preloaded = true;

        // Get lynx executor for dispatcher
        Executor executor = (Executor) PdpLynxPreloadHelper.containerTagLazy.getValue();

        CoroutineLauncher.launch(
                coroutineScope,
                new ExecutorDispatcher(executor).plus(PdpLynxPreload.coroutineScope),
                null,
                new PreloadFontsSuspendBlock(null),
                2
        );
    }
}
