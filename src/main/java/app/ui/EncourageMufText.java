/*
 * Chooses the display text for an encouragement message. It tests the message kind in a fixed
 * order (like, comment, repost, favourite, story like, story comment) and picks one of two string
 * resources depending on whether PerformanceSwitch2.isSelf holds for the sender. A message of none
 * of these kinds yields an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent;
import com.ss.android.ugc.tiktok.lite.R;

public final class EncourageMufText {
    public static final EncourageMufText INSTANCE = new EncourageMufText();

    public static final String getEncourageText(ChatMessage4 msg) {
        ShareAwemeContent.Companion companion = ShareAwemeContent.Companion;
        // The first matching check wins, so a message that satisfies several of these predicates
        // gets the text of the earliest one.
        if (companion.isEncourageMufLikeMsg(msg)) {
            // Each branch returns its first resource when isSelf holds for the sender and its
            // second otherwise; for example, a comment message gives gl5 when isSelf is true and
            // gl4 when it is false.
            if (PerformanceSwitch2.isSelf(msg.getSender())) {
                return ViewHelper3.getStringOrEmpty(R.string.gl9);
            }
            return ViewHelper3.getStringOrEmpty(R.string.gl8);
        }
        if (companion.isEncourageMufCommentMsg(msg)) {
            if (PerformanceSwitch2.isSelf(msg.getSender())) {
                return ViewHelper3.getStringOrEmpty(R.string.gl5);
            }
            return ViewHelper3.getStringOrEmpty(R.string.gl4);
        }
        if (companion.isEncourageMufRepostMsg(msg)) {
            if (PerformanceSwitch2.isSelf(msg.getSender())) {
                return ViewHelper3.getStringOrEmpty(R.string.glc);
            }
            return ViewHelper3.getStringOrEmpty(R.string.glb);
        }
        if (companion.isEncourageMufFavouriteMsg(msg)) {
            if (PerformanceSwitch2.isSelf(msg.getSender())) {
                return ViewHelper3.getStringOrEmpty(R.string.gl3);
            }
            return ViewHelper3.getStringOrEmpty(R.string.gl2);
        }
        if (companion.isEncourageMufLikeStoryMsg(msg)) {
            if (PerformanceSwitch2.isSelf(msg.getSender())) {
                return ViewHelper3.getStringOrEmpty(R.string.gla);
            }
            return ViewHelper3.getStringOrEmpty(R.string.gl_);
        }
        if (companion.isEncourageMufCommentStoryMsg(msg)) {
            if (PerformanceSwitch2.isSelf(msg.getSender())) {
                return ViewHelper3.getStringOrEmpty(R.string.gl7);
            }
            return ViewHelper3.getStringOrEmpty(R.string.gl6);
        }
        // Returns an empty string rather than null when no kind matches.
        return "";
    }
}
