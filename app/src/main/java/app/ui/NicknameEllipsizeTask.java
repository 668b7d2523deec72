/*
 * Fits a title into its text view by shortening only the embedded nickname. The run method wraps
 * ellipsizeNickname in trace markers. On overflow, that method rebuilds the text as the prefix,
 * the head of the nickname, "..." and the suffix, with ellipsizing turned off. When the nickname
 * is absent or the other text leaves no room, the full text is set with a middle ellipsis instead.
 */
package app.ui;

import android.graphics.Paint;
import android.text.TextUtils;

import com.bytedance.tux.input.TuxTextView;

import kotlin.text.StringsKt;

public final class NicknameEllipsizeTask implements Runnable {

    public final String fullText;
    public final String nickname;
    public final TuxTextView textView;

    public NicknameEllipsizeTask(TuxTextView textView, String fullText, String nickname) {
        this.textView = textView;
        this.fullText = fullText;
        this.nickname = nickname;
    }

    // Shortens only the nickname part of the text so the rest stays fully visible.
    public final void ellipsizeNickname() {
        Paint paint = this.textView.getPaint();
        // Usable width is the view width minus both paddings: a view 300 wide with 10 on each side
        // leaves 280.
        float width = ((float) this.textView.getWidth()) - ((float) this.textView.getPaddingLeft());
        float availableWidth = width - ((float) this.textView.getPaddingRight());
        // Text that fits, or a view with no usable width yet, keeps its current text and only
        // drops any ellipsis setting.
        if (availableWidth <= 0.0f || paint.measureText(this.fullText) <= availableWidth) {
            this.textView.setEllipsize(null);
            return;
        }
        // The first case-sensitive match of the nickname decides which part gets trimmed.
        int nicknameStart = StringsKt.indexOf(this.fullText, this.nickname, 0, false);
        if (nicknameStart == -1) {
            this.textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            this.textView.setText(this.fullText);
            return;
        }
        int nicknameEnd = this.nickname.length() + nicknameStart;
        String textBefore = this.fullText.substring(0, nicknameStart);
        String textAfter = this.fullText.substring(nicknameEnd);
        // Nickname room example: 280 minus 80 for the prefix, 120 for the suffix and 20 for the
        // dots leaves 60.
        float measureText = (availableWidth - paint.measureText(textBefore)) - paint.measureText(textAfter);
        float nicknameRoom = measureText - paint.measureText("...");
        if (nicknameRoom <= 0.0f) {
            this.textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            this.textView.setText(this.fullText);
            return;
        }
        // Counts the leading nickname characters whose measured width fits in that room.
        int breakText = paint.breakText(this.nickname, true, nicknameRoom, null);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(textBefore);
        newBuilder.append(this.nickname.substring(0, breakText));
        newBuilder.append("...");
        newBuilder.append(textAfter);
        this.textView.setText(StringBuilderUtils.buildString(newBuilder));
        this.textView.setEllipsize(null);
    }

    @Override
    public final void run() {
        TraceLogger.begin("BulletinBoardGuideViewHolder@d365.ellipsizeNicknameInTitle$1");
        try {
            ellipsizeNickname();
        } catch (Throwable t) {
            // ExceptionFilter decides whether a failure is swallowed or rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("BulletinBoardGuideViewHolder@d365.ellipsizeNicknameInTitle$1");
    }
}
