/*
 * Applies a bottom spacing value to a view in the interact-info area and returns a Boolean telling
 * whether anything changed. The roles of the two Object fields depend on switchingField. For 0,
 * innerString is a List used only for a log hash, and innerString2 is the InteractInfoArea whose
 * view padding is set. For 1, innerString is the InteractInfoArea whose bottomMarginUpdater is
 * used, and innerString2 is the View passed to it. outerTMPInt is the target value in both cases.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.InteractInfoArea;
import X.BottomMarginUpdater;

import android.view.View;

import java.util.List;
import java.util.concurrent.Callable;

public class LayoutBottomMarginCallable implements Callable {
    public Object innerString;

    public final int switchingField;

    public Object innerString2;

    public int outerTMPInt;

    public static final Object updateViewBottomMargin$_boring(final LayoutBottomMarginCallable callable) {
        TraceLogger.begin("FeedInteractInfoAreaOnLayoutChangeListener@8a52.updateViewBottomMargin$1");
        final BottomMarginUpdater updater = ((InteractInfoArea) callable.innerString).bottomMarginUpdater;
        final View view = (View) callable.innerString2;
        // The Boolean comes straight from updateMargin with the target value and the view; this
        // routine only wraps it in tracing.
        final Boolean result = updater.updateMargin(callable.outerTMPInt, view);
        TraceLogger.end("FeedInteractInfoAreaOnLayoutChangeListener@8a52.updateViewBottomMargin$1");
        return result;
    }

    public static final Object onLayoutChangeV2$_boring(final LayoutBottomMarginCallable callable) {
        TraceLogger.begin("FeedInteractInfoAreaOnLayoutChangeListener@8a52.onLayoutChangeV2$1");
        // The log line records both hash codes and the target padding before any comparison, so it
        // is written even when nothing changes.
        StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("updateViewBottomMargin: uiTasks_hash=")
                .append(((List) callable.innerString).hashCode())
                .append(", hash=").append(((InteractInfoArea) callable.innerString2).view.hashCode())
                .append(" update interactInfoArea bottomPadding=").append(callable.outerTMPInt));
        final Boolean changed;
        // Padding is touched only when it differs. With bottom padding 24 and target 40, it
        // becomes 40 and TRUE is returned. With 40 already set, FALSE is returned and the view is
        // left alone.
        if (callable.outerTMPInt != ((InteractInfoArea) callable.innerString2).view.getPaddingBottom()) {
            final View view = ((InteractInfoArea) callable.innerString2).view;
            final int bottomPadding = callable.outerTMPInt;
            // setPaddingRelative keeps the current start, top and end values, so only the bottom
            // changes, in either layout direction.
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), bottomPadding);
            changed = Boolean.TRUE;
        } else {
            changed = Boolean.FALSE;
        }
        TraceLogger.end("FeedInteractInfoAreaOnLayoutChangeListener@8a52.onLayoutChangeV2$1");
        return changed;
    }

    @Override
    public final Object call() {
        switch (switchingField) {
            case 0:
                return onLayoutChangeV2$_boring(this);

            case 1:
                return updateViewBottomMargin$_boring(this);

            default:
                return null;
        }
    }

    /**
     * The third argument is the target value and the fourth is the dispatch index.
     */
    public LayoutBottomMarginCallable(Object innerString, Object innerString2, int i, int i2) {
        this.switchingField = i2;
        this.innerString = innerString;
        this.innerString2 = innerString2;
        this.outerTMPInt = i;
    }
}
