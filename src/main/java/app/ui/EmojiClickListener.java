/*
 * Click handler for one recommended emoji. It drops throttled repeat clicks and records the chosen
 * text with QuickReplyTracker. It then passes the view, text and index to the owning view's select
 * listener, if one is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

/**
 * 点击推荐表情监听器
 */
public final class EmojiClickListener implements View.OnClickListener {

    public final String emoji;
    public final EmojiRecommendView recommendView;
    /** 选择表情的索引 */
    public final int index;

    public EmojiClickListener(String emoji, EmojiRecommendView recommendView, int index) {
        this.emoji = emoji;
        this.recommendView = recommendView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (ViewClickThrottle2.isRepeatedClick(v)) {
            return;
        }
        // The constructor string is only a fallback: a TuxTextView's current non-null text wins,
        // so text later replaced by setEmojis is what gets reported.
        CharSequence text = emoji;
        if (v instanceof TuxTextView) {
            TuxTextView tuxText = (TuxTextView) v;
            CharSequence of = tuxText.getText();
            if (of != null) {
                text = of;
            }
        }
        QuickReplyTracker.getInstance().record(text.toString());

        EmojiSelectListener listener = recommendView.getEmojiRecommendationSelectListener();
        if (listener != null) {
            listener.onEmojiSelected(v, text, index);
        }
    }
}
