/*
 * Runnable tasks that shorten a profile navbar nickname that wraps onto more than one line and
 * hand the shortened text to a ProfileNavbarNickNameProtocol. Both kinds measure the full nickname
 * with the view's Paint and compute what fraction of it fits in the view width minus a fixed
 * reserve. They then cut the text to that many characters less three and append "...". Kind 0
 * reserves 64 and calls applyNickname. Kind 1 reserves 40, logs a warning when the computed cut
 * would not shorten the text, calls applyNicknameTitle, may update the title style and marks the
 * protocol as fitted.
 */
package Y;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import X.DimensionUtils2;
import X.DpConverter2;
import X.ExceptionFilter;
import X.Logger3;
import X.NicknameTextController;
import X.OptimizerHelper;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ValueBox;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;

public class ARunnableS0S1401000_1 implements Runnable {
    public final int kind;
    public Object view;
    /**
     * A ValueBox whose element is the nickname String. It is re-read through the box at each use.
     */
    public Object nickname;
    public Object protocol;
    public Object statusValue;
    public int position;
    public String scene;

    /**
     * Each wrapper writes trace marks and rethrows an escaping throwable unless
     * ExceptionFilter.canIgnore accepts it.
     */
    public static final void runUpdateNickname(ARunnableS0S1401000_1 task) {
        TraceLogger.begin("ProfileNavbarNickNameProtocol@86f6.updateComponentUIAndData$1");
        try {
            task.fitNickname();
        } catch (Throwable e) {
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ProfileNavbarNickNameProtocol@86f6.updateComponentUIAndData$1");
    }

    public static final void runUpdateNicknameTitle(ARunnableS0S1401000_1 task) {
        TraceLogger.begin("ProfileNavbarNickNameProtocol@86f6.updateComponentUIAndData$2");
        try {
            task.fitNicknameTitle();
        } catch (Throwable e) {
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ProfileNavbarNickNameProtocol@86f6.updateComponentUIAndData$2");
    }

    public final void fitNickname() {
        TextView textView = (TuxTextView) this.view;
        // Nothing happens unless the view exists and its text currently spans more than one line;
        // a single-line nickname is left untouched.
        if (textView != null && textView.getLineCount() > 1) {
            TextView paintView = (TuxTextView) this.view;
            if (paintView != null) {
                Paint paint = paintView.getPaint();
                if (paint != null) {
                    float measureText = paint.measureText((String) ((ValueBox) nickname).element);
                    View widthView = (TuxTextView) this.view;
                    if (widthView != null) {
                        // showRate is the available width over the full text width. For example, a
                        // view width of 600 with a reserve of 100 and a text width of 1000 gives
                        // 0.5.
                        float showRate = (widthView.getWidth() - DimensionUtils2.toPx(DpConverter2.dp(64))) / measureText;
                        // Continuing the example, a 20-character nickname gives (int)(20 * 0.5 -
                        // 3) = 7 characters. The cast truncates toward zero.
                        int visibleChars = (int) (((String) ((ValueBox) nickname).element).length() * showRate - 3);
                        String shortened;
                        // Truncate to the width that fits, else keep one character if that is narrower
                        if (visibleChars > 0 && !(showRate >= 1.0F)) {
                            shortened = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append((Object) ((String) ((ValueBox) nickname).element).subSequence(0, visibleChars))
                                    .append("..."));
                        } else {
                            // Fallback for a nonpositive count or a rate of 1 or more: one
                            // character plus "...". It is replaced by "" unless its measured width
                            // is smaller than the full text's.
                            shortened = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append((Object) ((String) ((ValueBox) nickname).element).subSequence(0, 1))
                                    .append("..."));
                            if (!(((TuxTextView) this.view).getPaint().measureText(shortened) < measureText)) {
                                shortened = "";
                            }
                        }
                        ((ProfileNavbarNickNameProtocol) protocol).applyNickname((Integer) statusValue, position, shortened, scene);
                    }
                }
            }
        }
    }

    public final void fitNicknameTitle() {
        TextView textView = (TuxTextView) this.view;
        if (textView != null && textView.getLineCount() > 1) {
            TextView paintView = (TuxTextView) this.view;
            if (paintView != null) {
                Paint paint = paintView.getPaint();
                if (paint != null) {
                    float measureText = paint.measureText((String) ((ValueBox) nickname).element);
                    View widthView = (TuxTextView) this.view;
                    if (widthView != null) {
                        int width = widthView.getWidth();
                        // Same computation as fitNickname, but with a reserve of 40 instead of 64.
                        float showRate = (width - DimensionUtils2.toPx(DpConverter2.dp(40))) / measureText;
                        int visibleChars = (int) (((String) ((ValueBox) nickname).element).length() * showRate - 3);
                        // visibleChars reaches the length only when showRate is at least 1 + 3 /
                        // length. For example, 20 characters need a rate of 1.15, and then the
                        // one-character fallback is used.
                        if (visibleChars >= ((String) ((ValueBox) nickname).element).length()) {
                            int logLevel = OptimizerHelper.logLevel;
                            Logger3.warn("MNBNicknameAssem",
                                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("viewWidth is ").append(width)
                                    .append(", originWidth is ").append(measureText).append(", title is ")
                                    .append((String) ((ValueBox) nickname).element).append(", showRate is ").append(showRate)));
                        }
                        String shortened;
                        // Truncate to the width that fits, else keep one character if that is narrower
                        if (visibleChars > 0 && !(showRate >= 1.0F)) {
                            shortened = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append((Object) ((String) ((ValueBox) nickname).element).subSequence(0, visibleChars))
                                    .append("..."));
                        } else {
                            shortened = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append((Object) ((String) ((ValueBox) nickname).element).subSequence(0, 1))
                                    .append("..."));
                            if (!(((TuxTextView) this.view).getPaint().measureText(shortened) < measureText)) {
                                shortened = "";
                            }
                        }
                        // The style flag is read before the title is applied and is used only when
                        // a status is present.
                        boolean styleEnabled = NicknameTextController.enabled;
                        ProfileNavbarNickNameProtocol navbarProtocol = (ProfileNavbarNickNameProtocol) this.protocol;
                        Integer status = (Integer) this.statusValue;
                        // Unlike applyNickname, this takes position, text, status and scene, in
                        // that order.
                        navbarProtocol.applyNicknameTitle(position, shortened, status, scene);
                        if ((Integer) this.statusValue != null) {
                            ((ProfileNavbarNickNameProtocol) this.protocol).updateTitleStyle(styleEnabled);
                        }
                        ((ProfileNavbarNickNameProtocol) this.protocol).nicknameFitted = true;
                    }
                }
            }
        }
    }

    /**
     * The Object fields are typed by this constructor and cast back at each use.
     */
    public ARunnableS0S1401000_1(TuxTextView view, ValueBox nickname, ProfileNavbarNickNameProtocol protocol,
            Integer statusValue, int position, String scene, int kind) {
        this.kind = kind;
        this.view = view;
        this.nickname = nickname;
        this.protocol = protocol;
        this.statusValue = statusValue;
        this.position = position;
        this.scene = scene;
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // A kind other than 0 or 1 does nothing.
        switch (kind) {
            case 0: runUpdateNickname(this); break;
            case 1: runUpdateNicknameTitle(this); break;
        }
    }
}
