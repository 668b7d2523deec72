/*
 * Keeps a window [rangeStart, rangeEnd) over awemes that is aligned to groups of groupRangeSize
 * items and only ever widens, and hands that slice to the DetailPreloadBuffer base. updateWindow
 * moves the window, preload state is refreshed only when a bound changes, and the base class and
 * the alignHintBelow listener then react. Load counts come from PhotoModeConfigProvider on each
 * call.
 */
package app.ui;

import Y.ARunnableS97S0100000_12;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.preload.experiment.PhotoModePreloadConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DetailFeedBuffer extends DetailPreloadBuffer {
    /**
     * Both bounds at -1 mean no window yet, and getRangeAwemes then returns an empty list.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;
    /**
     * Read once at construction. It must be positive, because updateWindow divides by it.
     */
    public final int groupRangeSize = PhotoModeConfigProvider.getInstance().getDetailGroupRangeSize();
    public final List<Aweme> awemes = new ArrayList<>();

    @Override
    public final void onDataSetChanged() {
        // Handling is deferred to a task posted on MainExecutor3 instead of running inside the
        // observer callback.
        MainExecutor3.post(new ARunnableS97S0100000_12(this, 85));
    }

    @Override
    public final int getVerticalTriggerDelta() {
        return PhotoModeConfigProvider.getInstance().getDetailVerticalTriggerDelta();
    }

    @Override
    public final int getHorizontalLoadCount() {
        return PhotoModeConfigProvider.getInstance().getDetailHorizontalLoadCount();
    }

    @Override
    public final int getVerticalLoadHorizontalCount(PhotoModePreloadConfig config) {
        return config.getDetailVerticalLoadHorizontalCount();
    }

    @Override
    public final List<Aweme> getRangeAwemes() {
        int i = this.rangeStart;
        // Empty result when no window is set, when the window is empty, or when it starts past the
        // list end. Otherwise the end is clipped to the list size.
        if (i < this.rangeEnd && i < this.awemes.size()) {
            List<Aweme> range = this.awemes.subList(this.rangeStart, Math.min(this.rangeEnd, this.awemes.size()));
            // Copied because a subList view fails once awemes is structurally modified.
            List<Aweme> copy = new ArrayList<>(range.size());
            for (Aweme aweme : range) {
                copy.add(aweme);
            }
            return copy;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final void updateWindow(int position) {
        bind = position;
        int groupSize = this.groupRangeSize;
        // Example: groupSize 10 and position 23 give start 20 and end min(size, 30).
        int i5 = (position / groupSize) * groupSize;
        int iMin = Math.min(this.awemes.size(), this.groupRangeSize + i5);
        int iMax = this.rangeStart;
        if (iMax != -1) {
            // The window only grows: with an old range [10, 20), the example becomes [10, 30).
            i5 = Math.min(i5, iMax);
        }
        int iMax2 = this.rangeEnd;
        if (iMax2 != -1) {
            iMin = Math.max(iMax2, iMin);
        }
        // Preload state is recomputed only when a bound moved. A RuntimeException is reported
        // instead of stopping the page update.
        if (i5 != this.rangeStart || iMin != this.rangeEnd) {
            this.rangeStart = i5;
            this.rangeEnd = iMin;
            try {
                refreshPreloadState();
            } catch (RuntimeException e) {
                ErrorReporter19.report(e);
            }
        }
        super.updateWindow(position);
        DetailPageChangeListener listener = this.alignHintBelow;
        if (listener.state != null) {
            // Makes DetailPageChangeListener post its preload task for index 0 after the window
            // changes.
            listener.onPageSelected(0);
        }
    }

    @Override
    public final int toAbsolutePosition(int i) {
        // Converts a window-relative index into an awemes index: 3 with rangeStart 10 gives 13.
        // Before any window exists, 0 maps to -1.
        return i + this.rangeStart;
    }
}
