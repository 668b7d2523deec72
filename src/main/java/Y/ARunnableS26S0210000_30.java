/*
 * Runs one of three deferred UI tasks, chosen by the type code given to the constructor. Type 0
 * updates caption strategy and translation prefetch for a feed panel, type 1 scrolls an inbox
 * notice list toward a replied-to item or undoes that scroll, and type 2 sets a cover presenter's
 * cover state. The two object slots and the flag mean something different for each code, so a
 * caller must pair the code with matching arguments or the casts fail. Types 0 and 1 run between
 * trace begin and end and rethrow any throwable the exception filter does not swallow; type 2 has
 * no such guard.
 */
package Y;

import app.ui.CaptionExperiment;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.RecyclerViewHelper;
import app.ui.CoverStateStore;
import app.ui.TranslationPrefetcher;
import app.ui.AwemeTextUtils;
import app.ui.BlurHashSettings;
import app.ui.CaptionStrategyServiceProxy;
import app.ui.LegacyCoverUiPresenter;
import app.ui.ImageLoadRequest;
import app.ui.BitmapResultCallback3;
import app.ui.MediaSource10;
import app.ui.BaseImageLoadRequest;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;
import com.ss.android.ugc.aweme.inbox.BaseInboxFragment;

import java.util.List;

public class ARunnableS26S0210000_30 implements Runnable {
    /**
     * Selects the branch in run(); codes other than 0, 1 and 2 make run() do nothing.
     */
    public final int $t;
    public Object l1;
    public Object l0;
    /**
     * Type 0 passes the inverse of this flag to the prefetcher. Type 1 uses it to choose between
     * scrolling to the item and undoing that scroll. Type 2 uses it to decide whether to start a
     * cover load when nothing is cached.
     */
    public boolean z2;

    public ARunnableS26S0210000_30(Object target, Object argument, boolean flag, int type) {
        this.$t = type;
        this.l1 = target;
        this.l0 = argument;
        this.z2 = flag;
    }

    public static final void run$0(ARunnableS26S0210000_30 runnable) {
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.resetPrefetchTranslations$1");
        try {
            runnable.resetPrefetchTranslations();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("FullFeedFragmentPanel@9b2e.resetPrefetchTranslations$1");
    }

    public static final void run$1(ARunnableS26S0210000_30 runnable) {
        TraceLogger.begin("BaseInboxFragment@9076.onCommentNoticeReplyClick$1");
        try {
            runnable.scrollForCommentReply();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("BaseInboxFragment@9076.onCommentNoticeReplyClick$1");
    }

    public static final void run$2(ARunnableS26S0210000_30 runnable) {
        LegacyCoverUiPresenter legacyCoverUiPresenter = (LegacyCoverUiPresenter) runnable.l0;
        boolean z = runnable.z2;
        BaseImageLoadRequest imageLoadRequest = (ImageLoadRequest) runnable.l1;
        TraceLogger.begin("LegacyCoverUiPresenter@7c4.handleCheckCoverCache$1L");
        CoverStateStore.lazyInstance.getValue();
        MediaSource10 cover = legacyCoverUiPresenter.mediaCover;
        String sourceId = cover != null ? cover.getSourceId() : null;
        MediaSource10 coverForName = legacyCoverUiPresenter.mediaCover;
        String displayName = coverForName != null ? coverForName.getDisplayName() : null;
        int state;
        // State is 2 when a cover is cached for the source id and display name, else 4 after
        // starting a load if z2 is set, else 1. With no media cover, both lookups pass null.
        if (CoverStateStore.hasCachedCover(sourceId, displayName)) {
            state = 2;
        } else if (z) {
            MediaSource10 coverToLoad = legacyCoverUiPresenter.mediaCover;
            String loadSourceId = coverToLoad != null ? coverToLoad.getSourceId() : null;
            new BlurHashSettings(imageLoadRequest.coverKey, null, new BitmapResultCallback3(legacyCoverUiPresenter, loadSourceId));
            state = 4;
        } else {
            state = 1;
        }
        legacyCoverUiPresenter.coverState = state;
        TraceLogger.end("LegacyCoverUiPresenter@7c4.handleCheckCoverCache$1L");
    }

    /**
     * The strategy update and the prefetcher reset are guarded separately, so one call may run
     * either, both or neither.
     */
    public final void resetPrefetchTranslations() {
        if (CaptionExperiment.isEnabled()) {
            CaptionStrategyServiceProxy.INSTANCE.updateStrategyList(null, (List) this.l0);
        }
        if (AwemeTextUtils.supportsEventType(((FullFeedFragmentPanel) l1).getEventType())) {
            TranslationPrefetcher prefetcher = ((FullFeedFragmentPanel) l1).getTranslationPrefetcher();
            List list = (List) this.l0;
            boolean z = !z2;
            prefetcher.reset(((FullFeedFragmentPanel) l1).getEventType(), list, z);
        }
    }

    public final void scrollForCommentReply() {
        int offset;
        if (z2) {
            Rect rect = RecyclerViewHelper.getItemRect((RecyclerView.ViewHolder) l0);
            if (rect != null) {
                BaseInboxFragment fragment = (BaseInboxFragment) this.l1;
                int[] location = new int[2];
                fragment.getNoticeListView().getLocationOnScreen(location);
                offset = rect.top - location[1];
                // Remaining scroll room is total range minus current offset minus visible height,
                // floored at zero. For example, range 2000, offset 1200 and height 600 leave 200,
                // so an item 350 px below the list top is scrolled 200 and the list is translated
                // up by the other 150.
                int maxScroll = fragment.getNoticeListView().computeVerticalScrollRange() - fragment.getNoticeListView().computeVerticalScrollOffset()
                        - fragment.getNoticeListView().getHeight();
                if (maxScroll <= 0) {
                    maxScroll = 0;
                }
                // the list cannot scroll far enough, so it is shifted up for the rest
                if (offset > maxScroll) {
                    fragment.getNoticeListView().animate().translationY(maxScroll - offset).setDuration(300L).start();
                    offset = maxScroll;
                }
            } else {
                // With no item rect, nothing is scrolled and zero is stored, so the later undo
                // scrolls nothing back.
                offset = 0;
            }
            ((BaseInboxFragment) this.l1).replyScrollOffset = offset;
        } else {
            ((BaseInboxFragment) this.l1).getNoticeListView().animate().translationY(0.0F).setDuration(300L).start();
            BaseInboxFragment fragment = (BaseInboxFragment) this.l1;
            // Undoing scrolls back by the stored distance and animates the translation to zero. A
            // run with z2 true must come before this one for the stored offset to mean anything.
            offset = -fragment.replyScrollOffset;
            fragment.replyScrollOffset = 0;
        }
        ((BaseInboxFragment) this.l1).getNoticeListView().smoothScrollBy(0, offset);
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
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
