/*
 * Runs one of two deferred tasks chosen by `$t`, each inside a trace section whose throwables are
 * rethrown unless `ExceptionFilter` ignores them. Selector 0 reads a stored record for the key in
 * s0 from a `PersistenceReporter` and passes its value and creation timestamp to a two-argument
 * callback. Any callback failure is logged rather than thrown. Selector 1 shows an onboarding
 * tooltip carrying the text in s0, anchored above or below one of two views found from the root
 * views of l1 and l2.
 */
package Y;

import X.ExceptionFilter;
import X.Logger26;
import X.PopupPosition4;
import X.Result2;
import X.ResultFailure;
import X.TooltipManager2;
import X.TraceLogger;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.core.monitor.PersistenceReporter;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ARunnableS33S1200000_33 implements Runnable {
    public final int $t;
    public Object l1;
    public Object l2;
    public String s0;

    /**
     * obj is stored in l2 and obj2 in l1: for selector 0 they are the callback and the reporter,
     * for selector 1 the second anchor source view and the text view.
     */
    public ARunnableS33S1200000_33(Object obj, Object obj2, String str, int i) {
        this.$t = i;
        this.l1 = obj2;
        this.l2 = obj;
        this.s0 = str;
    }

    public static final void run$0(ARunnableS33S1200000_33 runnable) {
        TraceLogger.begin("PersistenceReporter@c927.getValueAndCreateTimestampAsync$3");
        try {
            runnable.getValueAndCreateTimestamp();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PersistenceReporter@c927.getValueAndCreateTimestampAsync$3");
    }

    public static final void run$1(ARunnableS33S1200000_33 runnable) {
        TraceLogger.begin("PostModeTextSelectionOnboardingHelper@2326.tryShowOnboarding$1");
        try {
            runnable.tryShowOnboarding();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PostModeTextSelectionOnboardingHelper@2326.tryShowOnboarding$1");
    }

    public final void getValueAndCreateTimestamp() {
        PersistenceReporter persistenceReporter = (PersistenceReporter) this.l1;
        // A missing key reads as "{}". If parsing yields null, an empty record is used, so the
        // callback is always invoked.
        String string = persistenceReporter.storage.getString(this.s0, "{}");
        PersistenceReporter.Companion.InnerRecord record = ((PersistenceReporter) this.l1).parseRecord(this.s0, string);
        if (record == null) {
            record = new PersistenceReporter.Companion.InnerRecord();
        }
        Function2 callback = (Function2) this.l2;
        Object result;
        // Any throwable from the callback is captured as a failure result, and only its message is
        // logged.
        try {
            callback.invoke(record.getValue(), record.getCreateTimeStamp());
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            Logger26.error("PersistenceReporter", exceptionOrNull.getMessage());
        }
    }

    public final void tryShowOnboarding() {
        // A detached text view ends the task without clearing the pending flag.
        if (((TextView) this.l1).getParent() == null) {
            return;
        }
        TooltipManager2.onboardingPending = false;
        // The pending flag is cleared before this check, so an already open popup suppresses this
        // attempt for good.
        if (TooltipManager2.popupWindow != null) {
            return;
        }
        TooltipManager2 tooltipManager2 = TooltipManager2.INSTANCE;
        View textView = (TextView) this.l1;
        tooltipManager2.getClass();
        TextView textView3 = (TextView) textView.getRootView().findViewById(R.id.qw5);
        TextView textView2 = null;
        if (textView3 != null) {
            // The first candidate is kept only while it is shown; otherwise it counts as null.
            textView2 = !textView3.isShown() ? null : textView3;
        }
        TextView textView4 = (TextView) ((View) this.l2).getRootView().findViewById(R.id.qx5);
        // A candidate inside the visible bounds gets the tooltip above it. Otherwise the tooltip
        // goes below the view found from l2's root, or below the first candidate when that view is
        // missing.
        if (TooltipManager2.isWithinVisibleBounds(textView2)) {
            tooltipManager2.getClass();
            TooltipManager2.showTooltip(textView2, PopupPosition4.TOP, this.s0);
            return;
        }
        TextView anchor = textView4 != null ? textView4 : textView2;
        tooltipManager2.getClass();
        TooltipManager2.showTooltip(anchor, PopupPosition4.BOTTOM, this.s0);
    }

    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
