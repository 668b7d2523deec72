/*
 * Turns an integer status delivered to a lifecycle Observer into the fragment's status line. The
 * line is a label picked by the status, a middle dot, and a second string whose part after the dot
 * is made clickable. The text is only built while the fragment's statusTextView exists. Link
 * movement is then enabled on that view so the clickable span can receive taps.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelAuthorFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class AuthorNoteObserver<T> implements Observer {
    public final StoryNotePanelAuthorFragment fragment;

    public AuthorNoteObserver(StoryNotePanelAuthorFragment storyNotePanelAuthorFragment) {
        this.fragment = storyNotePanelAuthorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String label;
        // Unboxing a null value here throws a NullPointerException.
        int intValue = (Integer) obj;
        StoryNotePanelAuthorFragment storyNotePanelAuthorFragment = this.fragment;
        TextView textView = storyNotePanelAuthorFragment.statusTextView;
        if (textView != null) {
            // Status 0, 1 and 2 map to R.string.t2m, t2o and t2n, and any other value gives an
            // empty label. A fragment without a context yields a null label.
            if (intValue == 0) {
                Context context4 = this.fragment.getContext();
                label = context4 != null ? context4.getString(R.string.t2m) : null;
            } else if (intValue != 1) {
                if (intValue != 2) {
                    label = "";
                } else {
                    Context context3 = storyNotePanelAuthorFragment.getContext();
                    label = context3 != null ? context3.getString(R.string.t2n) : null;
                }
            } else {
                Context context2 = storyNotePanelAuthorFragment.getContext();
                label = context2 != null ? context2.getString(R.string.t2o) : null;
            }
            ClickableNoteSpan clickableNoteSpan = new ClickableNoteSpan(storyNotePanelAuthorFragment, 3);
            Context context5 = this.fragment.getContext();
            SpannableString spannableString = new SpannableString(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(label).append(" · ").append(context5 != null ? context5.getString(R.string.t2s) : null)));
            // The clickable part is everything after the middle dot
            int start = a0.LJJIL(spannableString.toString(), "·", 0, false, 6) + 1;
            int length = spannableString.toString().length();
            try {
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE. A failed setSpan is swallowed, and the text
                // is shown without the clickable part.
                spannableString.setSpan(clickableNoteSpan, start, length, 18);
            } catch (Throwable unused) {
            }
            textView.setText(spannableString);
        }
        TextView textView2 = this.fragment.statusTextView;
        if (textView2 != null) {
            // A link movement method is needed for clickable spans in the text to respond to taps.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
