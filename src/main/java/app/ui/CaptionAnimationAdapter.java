/*
 * Binds CaptionBlock items to text views according to the clock, and reports each caption line
 * through a four-value callback. A block shows its full text if it has not started, has ended, or
 * is not the last item. The last item, while its span is running, shows only the prefix revealed
 * by CaptionBlock.updateTime and launches a coroutine in the lifecycle owner's scope for the next
 * word. Only one such coroutine is kept in job. reportedIds and recentIds together form a bounded
 * window that suppresses repeat reports of a line id.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;

public final class CaptionAnimationAdapter extends AbstractItemAdapter {
    public final CaptionBindingScope clock;
    public Job job;
    public final HashSet<Long> reportedIds;
    public final LifecycleOwner lifecycleOwner;
    public final LinkedBlockingQueue<Long> recentIds;
    public final FourArgCallback<Long, Long, Long, Long, Unit> reportCallback;

    /**
     * Reports every word of every line in the block. reportWord dedupes by line id, so a line with
     * several words is reported once within the window.
     */
    public final void reportBlock(CaptionBlock captionBlock) {
        Iterator<CaptionLine> it = captionBlock.segments.iterator();
        while (it.hasNext()) {
            Iterator<CaptionWord> it2 = it.next().words.iterator();
            while (it2.hasNext()) {
                reportWord(it2.next());
            }
        }
    }

    public final void reportWord(CaptionWord captionWord) {
        CaptionLine captionLine;
        Long l;
        if ((captionLine = captionWord.segment) != null && !this.reportedIds.contains(captionLine.lineId)) {
            this.recentIds.offer(Long.valueOf(captionLine.lineId));
            this.reportedIds.add(captionLine.lineId);
            // recentIds keeps ids in arrival order. When it holds more than 49, the oldest id
            // leaves both collections, so after each report at most 49 ids are remembered and
            // offer never meets the capacity of 50. For example, the 50th new id raises the size
            // to 50, and the oldest id is polled and can be reported again later.
            if (this.recentIds.size() > 49 && (l = this.recentIds.poll()) != null) {
                this.reportedIds.remove(l.longValue());
            }
            // Arguments go in the order segment id, group id, current clock time, line id.
            this.reportCallback.invoke(Long.valueOf(captionLine.segmentId), Long.valueOf(captionLine.groupId), Long.valueOf(this.clock.now()), Long.valueOf(captionLine.lineId));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemTextViewHolder itemHolder = (ItemTextViewHolder) viewHolder;
        StringBuilder builder = new StringBuilder(ListProtector.get(items, i).getText());
        CaptionBindingScope bindingScope = this.clock;
        long now = bindingScope.now();
        CaptionBlock captionBlock = ListProtector.get(items, i);
        long j3 = captionBlock.blockStart;
        // Before the block starts, its full text is shown rather than an empty prefix.
        if (now < j3) {
            TextView textView = itemHolder.textView;
            if (textView != null) {
                CharSequence subSequence = builder.subSequence(0, builder.length());
                textView.setText(subSequence);
            }
            reportBlock(captionBlock);
        } else if (now >= j3 + captionBlock.duration || i != getItemCount() - 1) {
            if (now < captionBlock.blockStart + captionBlock.duration) {
                TextView textView2 = itemHolder.textView;
                if (textView2 != null) {
                    CharSequence subSequence2 = builder.subSequence(0, builder.length());
                    textView2.setText(subSequence2);
                }
                reportBlock(captionBlock);
                return;
            }
            // For an ended block, reportBlock runs only when the view exists.
            TextView textView3 = itemHolder.textView;
            if (textView3 != null) {
                CharSequence subSequence3 = builder.subSequence(0, builder.length());
                textView3.setText(subSequence3);
                reportBlock(captionBlock);
            }
        } else {
            TextView textView4 = itemHolder.textView;
            if (textView4 != null) {
                // updateTime must run first, because it recomputes nextWord and visibleLength for
                // now.
                captionBlock.updateTime(now);
                CaptionWord captionWord2 = captionBlock.nextWord;
                IntHolder intRef = new IntHolder();
                int i2 = captionBlock.visibleLength;
                // The holder receives visibleLength before the clamp below, so it can hold -1.
                intRef.element = i2;
                // A negative visibleLength, such as the -1 that marks no visible prefix, shows
                // nothing; an over-long one shows everything.
                if (i2 < 0) {
                    i2 = 0;
                } else if (i2 > builder.length()) {
                    i2 = builder.length();
                }
                CharSequence subSequence4 = builder.subSequence(0, i2);
                textView4.setText(subSequence4);
                // Cancelling the earlier animation first keeps one coroutine at a time updating
                // the text.
                if (this.job != null) {
                    this.job.cancel(null);
                }
                if (captionWord2 != null) {
                    this.job = CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, null, new CaptionTextAnimation(captionWord2, bindingScope, captionBlock, intRef, this, builder, textView4, builder, null), 3);
                }
            }
        }
    }

    public CaptionAnimationAdapter(CaptionBindingScope bindingScope, LifecycleOwner lifecycleOwner2, CaptionReportCallback reportCallback) {
        this.clock = bindingScope;
        this.lifecycleOwner = lifecycleOwner2;
        this.reportCallback = reportCallback;
        this.reportedIds = new HashSet<>(50);
        this.recentIds = new LinkedBlockingQueue<>(50);
    }
}
