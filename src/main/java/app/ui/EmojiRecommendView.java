/*
 * Horizontal row of recommended emojis. The first setEmojis call builds the row: one centered
 * TuxTextView in a FrameLayout per emoji, each with an EmojiClickListener that reports back
 * through the listener held here. Later calls only rewrite the texts of views already built. The
 * constructor inflates a layout into the view and sets a tracking click listener on the row
 * itself.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.click3.TrackingClickListener;
import clickwrap.ClickListenerWrapper;

/**
 * 表情推荐视图
 */
public final class EmojiRecommendView extends LinearLayout {

    /**
     * Text views created by the first setEmojis call, in display order; later calls index into
     * this list.
     */
    public final List<TuxTextView> emojiViews = new ArrayList<>();
    public static final List<String> DEFAULT_EMOJIS = ListUtils16.listOf(new String[]{"😍", "😂", "😳"});
    public EmojiSelectListener selectListener;

    public EmojiRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cqv, this);
        setOrientation(LinearLayout.HORIZONTAL);
        View.OnClickListener listener = NoOpClickListener.INSTANCE;
        // ClickListenerWrapper is added only when ClickWrapSwitch.enabled is set; the tracking
        // listener then wraps whichever listener results.
        View.OnClickListener wrappedListener = ClickWrapSwitch.enabled ? new ClickListenerWrapper(listener) : listener;
        TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
        if (OfflineMode.state.isOffline()) {
            ListenerInjection.injector.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
    }

    public final EmojiSelectListener getEmojiRecommendationSelectListener() {
        return selectListener;
    }

    public final void setEmojiRecommendationSelectListener(EmojiSelectListener listener) {
        selectListener = listener;
    }

    public final void setEmojis(List<String> value) {
        List<String> emojis = value == null ? DEFAULT_EMOJIS : value;
        // The row is built only while it has no children; once built, its number of items never
        // changes.
        if (getChildCount() == 0) {
            int index = 0;
            for (Object o : emojis) {
                int currentIndex = index++;
                // Stops when the counter has wrapped to a negative value.
                if (currentIndex < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                String emojiText = (String) o;
                // The first item of a single-item list is START_END; otherwise the first is START,
                // the last is END and the rest are NONE. For example, three emojis give START,
                // NONE, END, and two give START, END.
                EmojiItemPosition position = currentIndex == 0 ? (emojis.size() == 1 ? EmojiItemPosition.START_END : EmojiItemPosition.START) : (currentIndex == emojis.size() - 1 ? EmojiItemPosition.END : EmojiItemPosition.NONE);
                EmojiClickListener clickListener = new EmojiClickListener(emojiText, this, currentIndex);
                FrameLayout gxFrameLayout = new FrameLayout(getContext());
                TuxTextView tuxEmojiText = new TuxTextView(getContext(), null, 6, 0);
                tuxEmojiText.setText(emojiText);
                tuxEmojiText.setTuxFont(13);
                tuxEmojiText.setGravity(17);
                // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER.
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-2, -2);
                p.gravity = 17;
                // 按表情项的位置设置左右间距
                switch (position.ordinal()) {
                    case 0:
                        RtlUtils3.updatePaddingRelative(tuxEmojiText, 0, 0, MathUtils.roundToInt(DimenUtils.dp(10)), 0, 16);
                        break;
                    case 1:
                        RtlUtils3.updatePaddingRelative(tuxEmojiText, MathUtils.roundToInt(DimenUtils.dp(10)), 0, 0, 0, 16);
                        break;
                    case 2:
                        RtlUtils3.updatePaddingRelative(tuxEmojiText, MathUtils.roundToInt(DimenUtils.dp(10)), 0, MathUtils.roundToInt(DimenUtils.dp(10)), 0, 16);
                        break;
                    case 3:
                        RtlUtils3.updatePaddingRelative(tuxEmojiText, 0, 0, 0, 0, 16);
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
                gxFrameLayout.addView(tuxEmojiText, p);
                // Each cell wraps its content in width and fills the row's height, since -1 is
                // MATCH_PARENT.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
                layoutParams.gravity = 17;
                addView(gxFrameLayout, layoutParams);
                emojiViews.add(tuxEmojiText);
                ViewUtils5.setClickListener(tuxEmojiText, clickListener);
            }
        } else {
            int index = 0;
            for (Object o : emojiViews) {
                int currentIndex = index++;
                if (currentIndex < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                TextView tuxEmojiText = (TextView) o;
                // Only indexes present in both lists are updated: with three views and two new
                // emojis, the third view keeps its old text, and extra emojis are ignored. Click
                // listeners are not replaced, but they read the view's current text.
                if (currentIndex < emojis.size()) {
                    tuxEmojiText.setText(ListProtector.get(emojis, currentIndex));
                }
            }
        }
    }
}
