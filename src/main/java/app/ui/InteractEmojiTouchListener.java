/*
 * Touch handler for an InteractEmojiOwner's emoji sticker that toggles the view's pressed state.
 * On release it performs the click, logs the emoji vote once, and calls the owner's click callback
 * when an Activity can be found from the owner's context. It then tracks an interact_with_sticker
 * click event.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public final class InteractEmojiTouchListener implements View.OnTouchListener {
    public final InteractStickerStruct interactStruct;
    public final InteractEmojiOwner owner;
    public final View view;

    public InteractEmojiTouchListener(InteractEmojiOwner owner, View view, InteractStickerStruct interactStruct) {
        this.owner = owner;
        this.view = view;
        this.interactStruct = interactStruct;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions other than 0 (down), 1 (up) and 3 (cancel) match no case; they are ignored but
        // still consumed.
        int action = event.getAction();
        switch (action) {
            case 0:
                // Pressed state is set on down and cleared on either up or cancel.
                this.owner.setPressed(this.view, true);
                break;
            case 1:
                this.view.performClick();
                this.owner.setPressed(this.view, false);
                // The owner's reported flag limits the vote log to the first release.
                if (!this.owner.reported) {
                    EmojiVoteLogger logger = (EmojiVoteLogger) this.owner.voteLogger.getValue();
                    Aweme aweme = this.owner.aweme;
                    String aid = "";
                    if (aweme != null) {
                        String id = aweme.getAid();
                        if (id != null) {
                            aid = id;
                        }
                    }
                    logger.logEmojiVote(aid, this.interactStruct.getInteractiveEmojiStickerStruct().getEmojiContent());
                    this.owner.reported = true;
                }
                // Here the context comes from the owner, not from the listener.
                Context context = this.owner.context;
                if (TuxDialogHelper.findActivity(context) != null) {
                    InteractEmojiOwner interactEmojiOwner = this.owner;
                    InteractStickerStruct interactStruct2 = this.interactStruct;
                    interactEmojiOwner.clickCallback.invoke(interactStruct2.getInteractiveEmojiStickerStruct().getEmojiContent());
                }
                InteractEmojiOwner eventOwner = this.owner;
                ParamsBuilder builder = new ParamsBuilder();
                // is_story is 1 only when StoryUtils.isStory holds; a null Aweme gives 0.
                builder.putInt(StoryUtils.isStory(eventOwner.aweme) ? 1 : 0, "is_story");
                Aweme eventAweme = eventOwner.aweme;
                String authorId = null;
                builder.putSanitized("group_id", eventAweme != null ? eventAweme.getAid() : null);
                Aweme authorAweme = eventOwner.aweme;
                if (authorAweme != null) {
                    User author = authorAweme.getAuthor();
                    if (author != null) {
                        authorId = author.getUid();
                    }
                }
                builder.putSanitized("author_id", authorId);
                builder.putSanitized("sticker_type", StickerTypeHelper.getStickerType(eventOwner.aweme));
                builder.putSanitized("action_type", "click");
                EventTracker43.trackEventAll("interact_with_sticker", builder.params);
                break;
            case 3:
                this.owner.setPressed(this.view, false);
                break;
        }
        // Every event is consumed, so the rest of the gesture reaches this listener.
        return true;
    }
}
