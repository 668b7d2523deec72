/*
 * Clickable mention inside a story note's text, drawn in a theme color with no underline. In
 * at-prop mode a click opens a mention dialog anchored at the touch point. Otherwise it routes to
 * the mentioned user's profile. Both paths log an analytics event. SpanTouchListener2 sets rawX
 * and rawY just before calling onClick, and the constructor fills the author and group IDs from
 * optional note data.
 */
package app.ui;

import Y.ACListenerS124S0200000_25;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection;
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MentionSpan5 extends ClickableSpan {
    /**
     * Screen coordinates of the last touch-up, or null if never set, in which case onClick falls
     * back to the widget's window position.
     */
    public Float rawX;
    public Float rawY;
    /**
     * Selects the dialog path or the profile path in onClick.
     */
    public final boolean isAtProp;
    public final Context context;
    public final StoryNoteTextExtra extra;
    /**
     * groupId and authorId are empty strings, never null, when the note data lacks them.
     */
    public final String groupId;
    public final String enterFrom;
    public final String authorId;
    public final String toUserId;

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // If the attribute does not resolve, the link color set by the superclass stays.
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0y, this.context);
        if (color != null) {
            ds.setColor(color.intValue());
        }
    }

    @Override
    public final void onClick(View widget) {
        ClickTracker3.trackClick(widget, (ClickTrackConfig) ComponentRegistry5.liteService.getValue());
        ViewParent parent = widget.getParent();
        if (parent != null) {
            // Prevents ancestor views from intercepting the rest of this touch gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (this.isAtProp) {
            int[] loc = new int[2];
            widget.getLocationInWindow(loc);
            // Prefer the raw touch position recorded by the touch listener.
            Float touchX = this.rawX;
            float anchorX = touchX != null ? touchX.floatValue() : loc[0];
            Float touchY = this.rawY;
            float anchorY = touchY != null ? touchY.floatValue() : loc[1];
            Context context = widget.getContext();
            PointF anchorPos = new PointF(anchorX, anchorY);
            String string = this.extra.getNickname();
            UrlModel urlModel = this.extra.getAvatar();
            List<String> urlList;
            String string2;
            // The avatar URL is the first entry of a non-empty URL list, otherwise an empty
            // string. A null first entry throws IllegalArgumentException.
            if (urlModel != null && (urlList = urlModel.getUrlList()) != null && !urlList.isEmpty()) {
                UrlModel urlModel2 = this.extra.getAvatar();
                List<String> urlList2;
                if (urlModel2 == null || (urlList2 = urlModel2.getUrlList()) == null
                        || (string2 = ListProtector.get(urlList2, 0)) == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } else {
                string2 = "";
            }
            // The dialog shows the nickname and avatar URL, and its listener receives this span
            // and the widget.
            MentionServiceProxy.INSTANCE.createMentionDialog(context, anchorPos, string, string2,
                    new ACListenerS124S0200000_25(this, widget, 20)).show();
            // The at-prop path logs its own event and returns without opening the profile.
            StoryNoteUtils.reportNoteEvent("at_prop_click", this.enterFrom, this.groupId, this.toUserId);
            return;
        }
        // The profile is opened first, and then the mention click is logged with the same IDs.
        MentionSpan5.openProfile(this, widget, "half_screen_at");
        String authorId = this.authorId;
        String enterFrom = this.enterFrom;
        String groupId = this.groupId;
        String toUserId = this.toUserId;
        EventParams7 _param = new EventParams7();
        _param.putString("author_id", authorId);
        _param.putString("enter_from", enterFrom);
        _param.putString("group_id", groupId);
        _param.putString("to_user_id", toUserId);
        EventTracker43.trackEventAll("ttsocial_thought_bubble_mention_click", _param.params);
    }

    /**
     * Logs profile entry with pageType as the enter method and is_note set to 1. It then opens the
     * profile route with the mentioned user's uid and sec uid.
     */
    public static final void openProfile(MentionSpan5 span, View widget, String pageType) {
        String enterFrom = span.enterFrom;
        String toUserId = span.toUserId;
        String authorId = span.authorId;
        EventParams7 _param = new EventParams7();
        _param.putString("enter_method", pageType);
        _param.putString("enter_from", enterFrom);
        _param.putString("to_user_id", toUserId);
        _param.putString("author_id", authorId);
        _param.putString("is_note", "1");
        EventTracker43.trackEventAll("enter_personal_detail", _param.params);
        SmartRoute route = SmartRouter.buildRoute(widget.getContext(), "//user/profile");
        route.withParam("uid", span.extra.getUserId());
        route.withParam("sec_user_id", span.extra.getSecUid());
        route.withParam("enter_method", pageType);
        route.withParam("enter_from", span.enterFrom);
        route.open();
    }

    public MentionSpan5(StoryNoteTextExtra extra, boolean isAtProp, Context context, StoryNoteDataCollection data, String enterFrom) {
        this.extra = extra;
        this.isAtProp = isAtProp;
        this.context = context;
        this.enterFrom = enterFrom;
        String string = "";
        String uid;
        // A null data object and a null uid both give an empty author ID. A missing aid gives an
        // empty group ID the same way.
        if (data == null || (uid = data.getUid()) == null) {
            uid = "";
        }
        this.authorId = uid;
        if (data != null) {
            String aid = data.getAid();
            if (aid != null) {
                string = aid;
            }
        }
        this.groupId = string;
        this.toUserId = extra.getUserId();
    }
}
