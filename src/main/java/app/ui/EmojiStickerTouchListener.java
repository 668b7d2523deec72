/*
 * Touch handler for an interactive emoji sticker. Pressing shrinks the owner's container view.
 * Lifting restores the scale, performs the click, logs the emoji vote once per owner, calls the
 * owner's click listener when an Activity can be found from the context, and tracks an
 * interact_with_sticker click event. Cancel only restores the scale.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public final class EmojiStickerTouchListener implements View.OnTouchListener {
    public final InteractStickerStruct interactStruct;
    public final Context context;
    public final EmojiStickerOwner owner;
    public final View view;

    public EmojiStickerTouchListener(EmojiStickerOwner owner, View view, InteractStickerStruct interactStruct, Context context) {
        this.owner = owner;
        this.view = view;
        this.interactStruct = interactStruct;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a container view the event is left unhandled (false), so no scaling, click or
        // logging happens.
        View container = this.owner.viewProvider.getView();
        if (container == null) {
            return false;
        }
        // getAction is not masked, so pointer-down and pointer-up actions of extra fingers fall to
        // the default case.
        int action = event.getAction();
        switch (action) {
            // 0 is ACTION_DOWN.
            case 0:
                // Shrink the sticker while it is pressed
                EmojiStickerOwner.setScale(this.owner.pivotX * 0.85f, this.owner.pivotY * 0.85f, container);
                break;
            // 1 is ACTION_UP; performClick keeps click handling and accessibility events in step
            // with this custom touch handling.
            case 1:
                this.view.performClick();
                EmojiStickerOwner.setScale(this.owner.pivotX, this.owner.pivotY, container);
                // reported lives on the owner, so the vote is logged on the first release only,
                // even across several taps.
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
                Context context = this.context;
                // The emoji click callback runs only when an Activity can be reached from this
                // context.
                if (TuxDialogHelper.findActivity(context) != null) {
                    EmojiStickerOwner emojiStickerOwner = this.owner;
                    InteractStickerStruct interactStruct2 = this.interactStruct;
                    emojiStickerOwner.clickListener.onEmojiClick(interactStruct2.getInteractiveEmojiStickerStruct().getEmojiContent());
                }
                EmojiStickerOwner eventOwner = this.owner;
                EventMapBuilder params = new EventMapBuilder();
                params.appendInt(AwemeTypeChecker2.isStoryAweme(eventOwner.aweme) ? 1 : 0, "is_story");
                Aweme eventAweme = eventOwner.aweme;
                String authorId = null;
                params.append("group_id", eventAweme != null ? eventAweme.getAid() : null);
                Aweme authorAweme = eventOwner.aweme;
                if (authorAweme != null) {
                    User author = authorAweme.getAuthor();
                    if (author != null) {
                        authorId = author.getUid();
                    }
                }
                params.append("author_id", authorId);
                params.append("sticker_type", StickerTypeHelper.getStickerType(eventOwner.aweme));
                params.append("action_type", "click");
                EventTracker43.trackEventAll("interact_with_sticker", params.params);
                break;
            // 3 is ACTION_CANCEL: the press scale is undone with no click, vote or event.
            case 3:
                EmojiStickerOwner.setScale(this.owner.pivotX, this.owner.pivotY, container);
                break;
            default:
                break;
        }
        // Returning true consumes every handled event, so this view keeps receiving the rest of
        // the gesture.
        return true;
    }
}
