/*
 * Drives an emoji slider poll owned by an EmojiSliderOwnerA. Starting a drag logs an
 * interact_with_sticker slide event, binds the seek bar to the current user and posts an
 * EventParams11. It also renders the emoji into an 86 dp thumb bitmap for the pop-up and starts
 * the poll animation, and progress changes made by the user feed the same animator. Releasing
 * disables the seek bar, reports the vote through the owner's PollListener3, stores it on the
 * slider struct and animates to the computed vote percentage.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class EmojiSliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final EmojiSliderOwnerA owner;
    public final PollItemView pollItemView;

    public EmojiSliderChangeListener(EmojiSliderOwnerA owner, PollItemView pollItemView) {
        this.owner = owner;
        this.pollItemView = pollItemView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == null) {
            return;
        }
        // Only user drags move the animator; programmatic progress changes (fromUser false) are
        // ignored.
        if (fromUser) {
            ((PollAnimator) this.owner.animatorHolder.getValue()).updateProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        EmojiSliderOwnerA owner = this.owner;
        ParamsBuilder builder = new ParamsBuilder();
        // is_story is 1 or 0 from StoryUtils.isStory, which gives 0 for a null Aweme.
        builder.putInt(StoryUtils.isStory(owner.aweme) ? 1 : 0, "is_story");
        Aweme eventAweme = owner.aweme;
        String authorId = null;
        builder.putSanitized("group_id", eventAweme != null ? eventAweme.getAid() : null);
        Aweme authorAweme = owner.aweme;
        if (authorAweme != null) {
            User author = authorAweme.getAuthor();
            if (author != null) {
                authorId = author.getUid();
            }
        }
        builder.putSanitized("author_id", authorId);
        builder.putSanitized("sticker_type", StickerTypeHelper.getStickerType(owner.aweme));
        builder.putSanitized("action_type", "slide");
        EventTracker43.trackEventAll("interact_with_sticker", builder.params);
        EmojiSliderOwnerA sliderOwner = this.owner;
        // Binds the seek bar to the user returned by the account service before the pop-up thumb
        // is drawn.
        sliderOwner.bindSeekBar(((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUser(), seekBar);
        EventBus2.post(new EventParams11(true, false, EventDataDefaults.INSTANCE));
        PollItemView pollItem = this.pollItemView;
        String emojiContent = this.owner.struct.getEmojiSliderStickerStruct().getEmojiContent();
        // 86 dp is converted to pixels, then passed through DimensionUtils2.resolveSize to get the
        // thumb size.
        int thumbSize = DpConverter2.dpToPx(86);
        int size = DimensionUtils2.resolveSize(thumbSize);
        Bitmap bitmap = pollItem.createThumb(size, emojiContent);
        ImageView imageView = this.owner.seekBarPopUpEmoji;
        // The pop-up image view may be null; the bitmap is then not shown.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        ((PollAnimator) this.owner.animatorHolder.getValue()).startAnimation();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        // Disabling the bar at once stops further drags from changing the vote just cast.
        seekBar.setEnabled(false);
        EmojiSliderOwnerA owner = this.owner;
        int progress = seekBar.getProgress();
        PollListener3 emojiViewModel = (PollListener3) owner.emojiViewModel.getValue();
        Aweme aweme = owner.aweme;
        // A missing Aweme or id is sent as an empty string rather than null.
        String aid = "";
        if (aweme != null) {
            String id = aweme.getAid();
            if (id != null) {
                aid = id;
            }
        }
        emojiViewModel.onVoteResult(progress, aid, owner.struct.getEmojiSliderStickerStruct().getEmojiContent());
        // The stored vote value is the bar's progress at release.
        this.owner.struct.getEmojiSliderStickerStruct().setVoteVal(seekBar.getProgress());
        this.owner.thumbnailHolder.getValue();
        Long answerCount = this.owner.struct.getEmojiSliderStickerStruct().getAnswerCount();
        Long sliderVotes = this.owner.struct.getEmojiSliderStickerStruct().getVoteAverage();
        int progress2 = seekBar.getProgress();
        // The percentage comes from the answer count, the vote average and this progress, and the
        // animator moves to it.
        int votePercent = VoteAverageCalculator.calculate(answerCount, sliderVotes, progress2);
        ((PollAnimator) this.owner.animatorHolder.getValue()).animateTo(votePercent);
    }
}
