/*
 * A text span for a mention in repost text. Tapping passes the mention's user id to a listener,
 * and the text is drawn in a fixed color without underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.friendstab.repo.RepostTextExtra;

public final class MentionClickSpan extends ClickableSpan {
    public final MentionListener listener;
    public final int clickableColor;
    public final RepostTextExtra textExtra;

    public MentionClickSpan(MentionListener mentionListener, int i, RepostTextExtra repostTextExtra) {
        this.listener = mentionListener;
        this.clickableColor = i;
        this.textExtra = repostTextExtra;
    }

    @Override
    public final void onClick(View view) {
        // textExtra must be non-null. A null user id or a null listener makes the tap do nothing.
        String str = this.textExtra.mentionUserId;
        if (str != null) {
            MentionListener mentionListener = this.listener;
            if (mentionListener != null) {
                mentionListener.onMentionClick(str);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super is not called, so only this color and the removed underline define the look.
        textPaint.setColor(this.clickableColor);
        textPaint.setUnderlineText(false);
    }
}
