/*
 * Runs one of six small UI or background tasks from a single Runnable, chosen by kind, with the
 * payload held in first, second and intArg. The meaning of those fields changes with kind, so the
 * constructor caller must pair the right objects with the right kind, or the casts in the task
 * methods fail. run dispatches to a static wrapper that brackets the task in a trace section and
 * swallows throwables ExceptionFilter calls ignorable. A rethrown throwable skips
 * TraceSection.end. Kind 3 does not animate itself; it posts a new kind 2 instance onto the share
 * view.
 */
package Y;

import common.ErrorReporter19;
import common.ContextProvider;
import common.Result2;
import common.EventLogger;
import common.TraceSection;
import common.ExceptionFilter;
import common.MapUtils5;
import common.ViewUtils2;
import app.ui.MinisInternalShareView;
import common.FeedConfigProvider;
import common.FeedAbilityConfig;
import app.ui.HomeEventPoster;
import app.ui.EcomVideoGuideConfig;
import app.ui.EcVideoGuideState;
import app.ui.PanelOffsetListener;
import app.ui.VideoGuideTracker;
import app.ui.EntryAction;
import app.ui.VideoStateUtils;
import app.ui.PreloadTask24;
import common.PreloadTaskDispatcher;
import common.ImageRequestHandle;
import common.ResultFailure;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sidesheet.SideSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

public class ARunnableS34S0201000_29 implements Runnable {
    /**
     * Selects the task in run: 0 side sheet state, 1 guide dismissal, 2 panel close animation, 3
     * posting that animation, 4 preload state change, 5 image failure; any other value makes run
     * do nothing.
     */
    public final int kind;
    /**
     * Task-specific number: target sheet state for kind 0, guide source for kind 1 (1 reads the
     * view model), animation start offset for kinds 2 and 3, video state for kind 4, and the first
     * argument to fail for kind 5.
     */
    public int intArg;
    public Object first;
    public Object second;

    /**
     * Fixes intArg at 3, which runSetState passes to SideSheetBehavior.setState with view as first
     * and the behavior as second.
     */
    public ARunnableS34S0201000_29(View view, SideSheetBehavior sideSheetBehavior, int i) {
        this.kind = i;
        this.first = view;
        this.second = sideSheetBehavior;
        this.intArg = 3;
    }

    public ARunnableS34S0201000_29(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.intArg = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Runs the same steps with or without a guard: in debug mode any throwable reaches
     * runDismissShopGuide, where ExceptionFilter decides; otherwise failures are reported here and
     * wrapped as a failure result.
     */
    public final void dismissShopGuide() {
        EcVideoGuideAssem ecVideoGuideAssem = (EcVideoGuideAssem) this.first;
        int i = this.intArg;
        EntryAction entryAction = (EntryAction) this.second;
        // In debug mode failures are not caught
        if (ContextProvider.isDebugMode()) {
            ConstraintLayout guideContainer = ecVideoGuideAssem.getGuideContainer();
            if (guideContainer != null) {
                // 8 is View.GONE, so the container also stops taking layout space.
                ViewUtils2.setVisibility(8, guideContainer);
            }
            FeedAbilityConfig feedAbilityConfig = FeedConfigProvider.getConfig();
            if (feedAbilityConfig != null) {
                feedAbilityConfig.setGuideShowing(false);
            }
            // With intArg 1 the config comes from the guide view model's current state; any other
            // value uses the config the assem last stored.
            EcomVideoGuideConfig guideConfig = i == 1
                    ? ((EcVideoGuideState) ecVideoGuideAssem.getGuideViewModel().getState()).guideConfigState.getValue()
                    : ecVideoGuideAssem.currentGuideConfig;
            Map<String, Object> logParams = guideConfig != null ? guideConfig.logParams : null;
            Map<String, Object> eventParams;
            if (logParams != null) {
                // Writes into the config's own map, so the disappear_type entry stays on that
                // config for any later event that reads the same map.
                logParams.put("disappear_type", entryAction.getDaValue());
                eventParams = logParams;
            } else {
                // An absent config or map still logs the disappear event, with no parameters.
                eventParams = MapUtils5.emptyMap();
            }
            EventLogger.logEvent("tiktokec_mall_entrance_disappear", eventParams);
            Object fromPitaya = logParams != null ? logParams.get("is_from_pitaya") : null;
            // Only a stored Boolean true counts; a missing key, null, or a non-Boolean value such
            // as the String "true" yields false.
            boolean isFromPitaya = fromPitaya instanceof Boolean && (Boolean) fromPitaya;
            VideoGuideTracker.trackDismiss(entryAction, i, isFromPitaya);
            HomeEventPoster.post();
            Result2.constructor_impl(Unit.INSTANCE);
            return;
        }
        try {
            ConstraintLayout guideContainer = ecVideoGuideAssem.getGuideContainer();
            if (guideContainer != null) {
                ViewUtils2.setVisibility(8, guideContainer);
            }
            FeedAbilityConfig feedAbilityConfig = FeedConfigProvider.getConfig();
            if (feedAbilityConfig != null) {
                feedAbilityConfig.setGuideShowing(false);
            }
            EcomVideoGuideConfig guideConfig = i == 1
                    ? ((EcVideoGuideState) ecVideoGuideAssem.getGuideViewModel().getState()).guideConfigState.getValue()
                    : ecVideoGuideAssem.currentGuideConfig;
            Map<String, Object> logParams = guideConfig != null ? guideConfig.logParams : null;
            Map<String, Object> eventParams;
            if (logParams != null) {
                logParams.put("disappear_type", entryAction.getDaValue());
                eventParams = logParams;
            } else {
                eventParams = MapUtils5.emptyMap();
            }
            EventLogger.logEvent("tiktokec_mall_entrance_disappear", eventParams);
            Object fromPitaya = logParams != null ? logParams.get("is_from_pitaya") : null;
            boolean isFromPitaya = fromPitaya instanceof Boolean && (Boolean) fromPitaya;
            VideoGuideTracker.trackDismiss(entryAction, i, isFromPitaya);
            HomeEventPoster.post();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (CancellationException e) {
            // Rethrown so coroutine cancellation is not reported or turned into a failure result.
            throw e;
        } catch (Throwable th) {
            ErrorReporter19.report(th);
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Reveals the text view, then animates an offset from intArg down to 0 over 100 ms; for intArg
     * 300 the listener receives values falling linearly from 300 to 0.
     */
    public final void animatePanelClose() {
        TuxTextView findViewById;
        MinisInternalShareView minisInternalShareView = (MinisInternalShareView) this.first;
        if (!(minisInternalShareView == null || (findViewById = (TuxTextView) minisInternalShareView.findViewById(R.id.nv6)) == null)) {
            // 0 is View.VISIBLE.
            ViewUtils2.applyVisibility(findViewById, 0);
        }
        View view = (MinisInternalShareView) this.first;
        // A null share view or footer gives height 0 rather than failing, and the listener
        // receives that 0.
        int measuredHeight = view != null ? view.getMeasuredHeight() : 0;
        View view2 = ((ShareSheetPanelFragment) this.second).footerLayout;
        int measuredHeight2 = view2 != null ? view2.getMeasuredHeight() : 0;
        ValueAnimator ofInt = ValueAnimator.ofInt(this.intArg, 0);
        ShareSheetPanelFragment shareSheetPanelFragment = (ShareSheetPanelFragment) this.second;
        ofInt.setDuration(100);
        ofInt.setInterpolator(new LinearInterpolator());
        // Both heights are read once before start, so the listener works with fixed sizes for the
        // whole animation.
        ofInt.addUpdateListener(new PanelOffsetListener(shareSheetPanelFragment, measuredHeight, measuredHeight2));
        ofInt.start();
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixing kind tells instances apart in logs, since every task shares this class.
        return this.kind + "_" + super.toString();
    }

    /**
     * The view and behavior come from the first constructor; setState gets false as its last
     * argument.
     */
    public static final void runSetState(ARunnableS34S0201000_29 aRunnableS34S0201000_29) {
        TraceSection.begin("SideSheetBehavior@b35f.setState$2");
        try {
            View view = (View) aRunnableS34S0201000_29.first;
            ((SideSheetBehavior) aRunnableS34S0201000_29.second).setState(aRunnableS34S0201000_29.intArg, view, false);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("SideSheetBehavior@b35f.setState$2");
    }

    /**
     * Unlike the other wrappers, the guarded work lives in dismissShopGuide, which adds its own
     * catch outside debug mode.
     */
    public static final void runDismissShopGuide(ARunnableS34S0201000_29 aRunnableS34S0201000_29) {
        TraceSection.begin("EcVideoGuideAssem@5df3.dismissShopGuide$1");
        try {
            aRunnableS34S0201000_29.dismissShopGuide();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("EcVideoGuideAssem@5df3.dismissShopGuide$1");
    }

    public static final void runAnimatePanelClose(ARunnableS34S0201000_29 aRunnableS34S0201000_29) {
        TraceSection.begin("ShareSheetPanelFragment@267a.onClosed$3$1");
        try {
            aRunnableS34S0201000_29.animatePanelClose();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("ShareSheetPanelFragment@267a.onClosed$3$1");
    }

    /**
     * A null share view posts nothing, so no animation runs and the text view stays as it was.
     */
    public static final void runPostPanelClose(ARunnableS34S0201000_29 aRunnableS34S0201000_29) {
        TraceSection.begin("ShareSheetPanelFragment@267a.onClosed$3");
        try {
            MinisInternalShareView minisInternalShareView = (MinisInternalShareView) aRunnableS34S0201000_29.first;
            if (minisInternalShareView != null) {
                ShareSheetPanelFragment shareSheetPanelFragment = (ShareSheetPanelFragment) aRunnableS34S0201000_29.second;
                // Posting to the view's queue delays the animation and its height reads until the
                // view handles this message, instead of running inside the close callback; the new
                // instance carries the same offset, view and fragment with kind 2.
                HandlerHook.viewPost(minisInternalShareView, new ARunnableS34S0201000_29(aRunnableS34S0201000_29.intArg, minisInternalShareView, shareSheetPanelFragment, 2));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("ShareSheetPanelFragment@267a.onClosed$3");
    }

    public static final void runPreloadStateChange(ARunnableS34S0201000_29 aRunnableS34S0201000_29) {
        TraceSection.begin("ECPreloadTaskDispatcherV2@b531.batchExecute$1$1$onStateChange$1");
        try {
            // Non-finish states leave the task in runningTasks, so only a finished task frees its
            // slot.
            if (VideoStateUtils.isFinish(aRunnableS34S0201000_29.intArg)) {
                PreloadTaskDispatcher preloadTaskDispatcher = (PreloadTaskDispatcher) aRunnableS34S0201000_29.first;
                PreloadTask24 preloadTask24 = (PreloadTask24) aRunnableS34S0201000_29.second;
                preloadTaskDispatcher.runningTasks.remove(preloadTask24);
                // Exempt tasks are removed silently; only non-exempt ones send the batch a finish
                // notice.
                if (!preloadTask24.isExempt()) {
                    preloadTaskDispatcher.notifyBatchState("finish", false);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("ECPreloadTaskDispatcherV2@b531.batchExecute$1$1$onStateChange$1");
    }

    public static final void runImageFailure(ARunnableS34S0201000_29 aRunnableS34S0201000_29) {
        TraceSection.begin("LynxImageManager$ImageRequestHandle@b296.onFailure$1");
        try {
            ((ImageRequestHandle) aRunnableS34S0201000_29.second).delegate.fail(aRunnableS34S0201000_29.intArg, (Throwable) aRunnableS34S0201000_29.first);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("LynxImageManager$ImageRequestHandle@b296.onFailure$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns after its wrapper; the wrapper alone handles tracing and exception
        // filtering.
        switch (this.kind) {
            case 0:
                runSetState(this);
                return;
            case 1:
                runDismissShopGuide(this);
                return;
            case 2:
                runAnimatePanelClose(this);
                return;
            case 3:
                runPostPanelClose(this);
                return;
            case 4:
                runPreloadStateChange(this);
                return;
            case 5:
                runImageFailure(this);
                return;
            default:
                return;
        }
    }
}
