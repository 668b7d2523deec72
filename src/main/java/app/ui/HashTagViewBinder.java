/*
 * Binds a hashtag text view to a tag and switches its look between display states. The constructor
 * loads the normal and selected backgrounds and a label string, applies the normal background and
 * installs a click listener built from this binder. setState then changes the background and text
 * color only when the state actually changes.
 */
package app.ui;

import app.listener.TagTouchListener;

import android.graphics.drawable.Drawable;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.share.dislike.DislikeHashTag;
import com.ss.android.ugc.tiktok.lite.R;

public final class HashTagViewBinder {
    public final TuxTextView textView;

    public final DislikeHashTag tag;

    public final TagStateListener listener;

    /**
     * Starts at 0, which matches the normal background applied in the constructor, so a first
     * setState(0) does nothing.
     */
    public int currentState;

    public final Drawable normalBackground;
    public final Drawable selectedBackground;

    public final String label;

    public HashTagViewBinder(TuxTextView Tux_text_view, DislikeHashTag dislikeHashTag, TagStateListener stateListener) {
        textView = Tux_text_view;
        tag = dislikeHashTag;
        listener = stateListener;

        normalBackground = DrawableUtils2.getDrawable(Tux_text_view.getContext(), R.drawable.bcu);
        selectedBackground = DrawableUtils2.getDrawable(Tux_text_view.getContext(), R.drawable.bct);
        label = Tux_text_view.getContext().getString(R.string.kai);

        Tux_text_view.setBackground(normalBackground);

        ViewUtils5.setOnClickListener(Tux_text_view, new TagTouchListener(this, 44));
    }

    public final void setState(int i) {
        // Repeating the current state is a no-op. State 0 shows the normal background and state 1
        // the selected one, both with the same theme text color. State -1 shows the normal
        // background with a different theme color, and any other value is stored but changes
        // nothing on screen.
        if (i == currentState) {
            return;
        }
        currentState = i;
        if (i != -1) {
            if (i == 0) {
                textView.setBackground(normalBackground);
                textView.setTextColor(ThemeUtils.getColor(R.attr.a0r, textView.getContext()));
                return;
            } else if (i != 1) {
                return;
            } else {
                {
                    textView.setBackground(selectedBackground);
                    textView.setTextColor(ThemeUtils.getColor(R.attr.a0r, textView.getContext()));
                    return;
                }
            }
        }
        TuxTextView Tux_text_view = textView;
        Tux_text_view.setBackground(normalBackground);
        Tux_text_view.setTextColor(ThemeUtils.getColor(R.attr.tr, textView.getContext()));
    }
}
