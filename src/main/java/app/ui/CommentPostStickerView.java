/*
 * Interactive sticker for comment-post videos that shows a full-size view, accepts touches and
 * offers one show action in a sticker editor. Geometry and hit handling are delegated to a
 * CommentStickerBounds built in the constructor, and setStickerContext keeps the two in step.
 * getView swaps the placeholder for a PointsView when a resolved setting reads 1. addShowAction
 * adds an editor item and logs a view_original_video_sticker event through reportShow.
 */
package app.ui;

import Y.ACListenerS96S0300000_24;
import Y.ARunnableS109S0100000_24;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.comment.model.CommentPostStickerStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class CommentPostStickerView extends StickerBase2 {
    public final InteractStickerStruct stickerStruct;
    public final CommentStickerBounds boundsHelper;
    public final Aweme aweme;
    /**
     * Starts as a full-size placeholder; getView may replace it with a PointsView, and
     * addShowAction reads its Context for the item text.
     */
    public View view;

    public CommentPostStickerView(int stickerId, Context context, StickerCallbacks2 callbacks, InteractStickerStruct stickerStruct, StickerContext2 stickerContext, Aweme aweme) {
        super(context, callbacks, stickerStruct, stickerContext);
        this.stickerStruct = stickerStruct;
        this.aweme = aweme;
        this.boundsHelper = new CommentStickerBounds(context, this, stickerStruct, stickerContext);
        View placeholder = new View(context);
        // -1 by -1 is MATCH_PARENT in both dimensions, so the placeholder fills its parent.
        ViewUtils5.setLayoutParams(placeholder, new ViewGroup.MarginLayoutParams(-1, -1));
        this.view = placeholder;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setStickerContext(StickerContext2 stickerContext) {
        // The bounds helper keeps its own copy of the context, so both must be updated together;
        // otherwise bounds would still come from the old rect provider.
        this.stickerContext = stickerContext;
        this.boundsHelper.stickerContext = stickerContext;
    }

    @Override
    public int getStickerType() {
        return 41;
    }

    @Override
    public View getView() {
        // Setting value 1 switches to a new PointsView; any other value returns the current view
        // unchanged.
        Number stickerOpt = (Number) ResolvedSettingHolder.value.getValue();
        if (stickerOpt.intValue() == 1) {
            this.view = new PointsView(this.context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            View v = this.view;
            if (v != null) {
                ViewUtils5.setLayoutParams(v, params);
            }
            View v2 = this.view;
            // Posts a runnable bound to this sticker to run on the view after 1000 ms.
            HandlerHook.viewPostDelay(v2, new ARunnableS109S0100000_24(this, 186), 1000L);
        }
        return this.view;
    }

    @Override
    public View createPlaceholderView() {
        return new View(this.context);
    }

    @Override
    public boolean onTouchDown(float x, float y, int pointerId, long timestamp) {
        // A press is only claimed on comment-post videos whose comment post is not invisible;
        // returning false lets the gesture go elsewhere.
        if (!this.aweme.getIsCommentPostVideo()) {
            return false;
        }
        if (AwemeExtKt.isCommentPostInvisible(this.aweme)) {
            return false;
        }
        return this.boundsHelper.onTouchDown(x, y, pointerId, timestamp);
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public boolean onTouchUp(long timestamp, int pointerId, float x, float y, VisibilityCallback5 callback) {
        // Unlike onTouchDown, only the invisibility check runs here before the release is handed
        // to the bounds helper.
        boolean invisible = AwemeExtKt.isCommentPostInvisible(this.aweme);
        if (invisible) {
            return false;
        }
        boolean result = this.boundsHelper.onTouchUp(timestamp, pointerId, x, y, callback);
        return result;
    }

    @Override
    public int addShowAction(StickerEditor editor) {
        // Returns the number of items added: 0 when the inherited interactStruct or its
        // comment-post struct is missing, else 1.
        InteractStickerStruct struct = this.interactStruct;
        if (struct == null) {
            return 0;
        }
        CommentPostStickerStruct commentStruct = struct.getCommentPostStickerStruct();
        if (commentStruct == null) {
            return 0;
        }
        StickerEditorItem item = new StickerEditorItem();
        String text = this.view.getContext().getString(R.string.c76);
        item.text = text;
        // The listener captures the editor, the comment-post struct and this sticker.
        ACListenerS96S0300000_24 listener = new ACListenerS96S0300000_24(editor, commentStruct, this, 10);
        item.listener = listener;
        editor.addItem(item);
        // The show event is logged only after the item has been added to the editor.
        reportShow("show", commentStruct);
        return 1;
    }

    /**
     * Builds the event map for view_original_video_sticker; commentStruct must be non-null because
     * its ids are read directly.
     */
    public final void reportShow(String action, CommentPostStickerStruct commentStruct) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("action", action);
        builder.putSanitized("group_id", this.aweme.getAid());
        builder.putSanitized("original_group_id", commentStruct.getOriginalAwemeId());
        builder.putSanitized("comment_id", commentStruct.getOriginalCommentId());
        String authorId = AdUtils2.getAuthorId(this.aweme);
        builder.putSanitized("author_id", authorId);
        StickerContext2 currentContext = this.stickerContext;
        // enter_from stays null when there is no sticker context or it has no enter info.
        String enterFrom = null;
        if (currentContext != null) {
            EnterInfo ei = currentContext.enterInfo;
            if (ei != null) {
                enterFrom = ei.enterFrom;
            }
        }
        builder.putSanitized("enter_from", enterFrom);
        // story_type is "story" when AwemeTypeChecker2 reports a story Aweme, otherwise "post".
        String storyType = AwemeTypeChecker2.isStoryAweme(this.aweme) ? "story" : "post";
        builder.putSanitized("story_type", storyType);
        Map eventData = builder.params;
        EventTracker43.trackEventAll("view_original_video_sticker", eventData);
    }

    @Override
    public void dismissPopup() {
        // popup may be null; nothing is dismissed then.
        PopupDialog popupDialog = this.popup;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }
}
