/*
 * Bundles four UI follow-up jobs into one Runnable chosen by variant: syncing a thumbnail header's
 * scroll offset with a view, applying a video trim selection once, passing normalized guide text
 * and a number to a Function2, and restoring an edit text's cursor. The target, intArg and arg
 * fields take a different type for each variant. The first three run inside TraceLogger begin and
 * end, with ExceptionFilter deciding whether a throwable is swallowed. restoreSelection runs bare,
 * so any exception it hits propagates to the caller.
 */
package Y;

import X.CopyWritingEditText;
import X.EditTextHandle;
import X.EmojiUtils2;
import X.ExceptionFilter;
import X.RtlUtils4;
import X.SelectionValidator;
import X.ThumbnailHeaderController;
import X.TraceLogger;

import android.text.Editable;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.video2sticker.ui.VideoTrimRootScene;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserGuideItem;

import kotlin.jvm.functions.Function2;

public class ARunnableS21S0201000_15 implements Runnable
{
    // Selects which of the merged runnable bodies run() executes.
    public final int variant;
    public Object target;
    /**
     * Per variant, this is a header mode flag, the selection end passed to isValidRange, the
     * number handed to the Function2, or the wanted cursor index.
     */
    public int intArg;
    public Object arg;

    public ARunnableS21S0201000_15(final Object target, final int intArg, final Object arg, final int variant) {
        this.variant = variant;
        this.target = target;
        this.intArg = intArg;
        this.arg = arg;
    }

    public static final void runSyncHeaderWithRv(final ARunnableS21S0201000_15 runnable) {
        TraceLogger.begin("OverlayHeaderSync@e8a.syncHeaderWithRv$1");
        try {
            runnable.syncHeaderWithRv();
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("OverlayHeaderSync@e8a.syncHeaderWithRv$1");
    }

    public static final void applyInitialSelection(final ARunnableS21S0201000_15 runnable) {
        TraceLogger.begin("VideoTrimRootScene@c1b7.applyInitialSelection$2");
        try {
            // trimApplied makes this one-shot: once it is set, later runs skip even a valid range.
            if (!((VideoTrimRootScene)runnable.target).trimApplied && ((SelectionValidator)runnable.arg).isValidRange(0, runnable.intArg, true)) {
                final VideoTrimRootScene videoTrimRootScene = (VideoTrimRootScene)runnable.target;
                // The flag is set before the two calls, so an ignored failure inside them still
                // blocks a retry.
                videoTrimRootScene.trimApplied = true;
                videoTrimRootScene.applySeekingRange();
                ((VideoTrimRootScene)runnable.target).refreshTrimView();
            }
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("VideoTrimRootScene@c1b7.applyInitialSelection$2");
    }

    public static final void bindContent(final ARunnableS21S0201000_15 runnable) {
        TraceLogger.begin("TakoUserLandingItemView@612e.bindContent$2");
        try {
            final Function2 function2 = (Function2)runnable.target;
            String text;
            if ((text = ((TakoUserGuideItem)runnable.arg).text) == null) {
                // A missing text becomes an empty string, so normalizeText never receives null.
                text = "";
            }
            function2.invoke(EmojiUtils2.normalizeText(text), runnable.intArg);
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("TakoUserLandingItemView@612e.bindContent$2");
    }

    // Restores the cursor, clamped to the current text length.
    public static final void restoreSelection(final ARunnableS21S0201000_15 runnable) {
        final EditTextHandle editText = (CopyWritingEditText)runnable.target;
        final Editable editable = (Editable)runnable.arg;
        // Only the upper end is clamped: index 10 on a 4-character text becomes 4, and a negative
        // intArg passes through unchanged.
        editText.setSelection(Math.min(runnable.intArg, editable.length()));
    }

    public final void syncHeaderWithRv() {
        // A detached view is skipped, and the controller keeps its old offset.
        if (((View)this.target).getParent() == null) {
            return;
        }
        // rtl is read once and used for both the offset and applyScrollOffset, so the two agree.
        final boolean rtl = RtlUtils4.isRtl();
        // Any positive intArg pins the offset to fixToSecondLeftPx. Zero or negative derives it
        // from position instead: in RTL it is the target's right minus the anchor's right,
        // otherwise the negated target left, so a left of 40 gives -40.
        if (this.intArg > 0) {
            final ThumbnailHeaderController controller = (ThumbnailHeaderController)this.arg;
            controller.rvOffset = controller.fixToSecondLeftPx;
        }
        else {
            ((ThumbnailHeaderController)this.arg).rvOffset = (rtl ? (((View)this.target).getRight() - ((ThumbnailHeaderController)this.arg).anchorView.getRight()) : (-(float)((View)this.target).getLeft()));
        }
        ((ThumbnailHeaderController)this.arg).applyScrollOffset(rtl);
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                runSyncHeaderWithRv(this);
                return;
            }
            case 1: {
                applyInitialSelection(this);
                return;
            }
            case 2: {
                bindContent(this);
                return;
            }
            case 3: {
                restoreSelection(this);
                return;
            }
            // Unknown variants do nothing.
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        return this.variant + "_" + super.toString();
    }
}
