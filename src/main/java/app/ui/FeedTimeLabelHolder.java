/*
 * Restyles a feed card's author row once in the constructor and shows the item's creation time on
 * each bind. The constructor finds views by id on the card's itemView. It resizes the verified
 * badge to 8dp and the avatar to 24dp and sets fonts and colors. It then rewires ConstraintLayout
 * constraints one way for PHOTO cards and another way for VIDEO cards. bind formats the creation
 * time, hides the separate time label and hides the time text for ads. Each view looked up in the
 * constructor is null-checked, so a layout that lacks a view just skips that step.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Binds time label display.
 */
public final class FeedTimeLabelHolder implements FeedItemBinder {

    public final CardMeta holder;
    /**
     * This label is hidden on every bind; the time appears through timeText instead.
     */
    public final View timeLabel;
    /**
     * Null when the layout has no zgq view; every use checks for that.
     */
    public final TuxTextView timeText;
    public final TuxTextView descText;

    public FeedTimeLabelHolder(CardMeta holder) {
        this.holder = holder;
        this.timeLabel = holder.itemView.findViewById(
                R.id.video_holder_time_label);
        this.timeText = holder.itemView.findViewById(
                R.id.zgq);
        TuxTextView timeText = this.timeText;
        if (timeText != null) {
            // The 0 passed here and the 8 passed in bind are the values of View.VISIBLE and
            // View.GONE.
            ViewUtils5.setTextVisibility(timeText, 0);
        }

        // Author verified badge
        View badgeImg = holder.itemView.findViewById(
                R.id.video_holder_author_verified_badge);
        if (badgeImg != null) {
            ViewGroup.LayoutParams lp = badgeImg.getLayoutParams();
            if (lp instanceof ViewGroup.LayoutParams && lp != null) {
                // 8dp is converted to pixels, rounded, and used for both width and height, so the
                // badge stays square.
                int size8 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                lp.width = size8;
                lp.height = size8;
                ViewUtils5.setLayoutParams(badgeImg, lp);
            }
        }

        TuxTextView authorBadge = holder.itemView.findViewById(
                R.id.m4g);
        if (authorBadge != null) {
            // The author badge gets the same font and color attribute as the author name below.
            authorBadge.setTuxFont(71);
            authorBadge.setTextColorRes(R.attr.a0t);
        }

        View avatar = holder.itemView.findViewById(
                R.id.b3x);
        if (avatar != null) {
            ViewGroup.LayoutParams lp = avatar.getLayoutParams();
            if (lp instanceof ViewGroup.LayoutParams && lp != null) {
                // The avatar is made a 24dp square in the same way as the badge.
                int size24 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24));
                lp.width = size24;
                lp.height = size24;
                ViewUtils5.setLayoutParams(avatar, lp);
            }
        }

        TuxTextView authorName = holder.itemView.findViewById(
                R.id.b46);
        if (authorName != null) {
            authorName.setTuxFont(71);
            authorName.setTextColorRes(R.attr.a0t);
        }

        this.descText = holder.itemView.findViewById(
                R.id.desc);
        if (this.descText != null) {
            // The same font is set again on every bind.
            this.descText.setTuxFont(51);
        }

        PlayTargetType targetType = holder.targetType;
        ConstraintLayout cl;
        // VIDEO cards edit the layout found by id b45, and PHOTO cards edit the time text's
        // parent. If that view is not a ConstraintLayout, the constructor returns before any
        // constraint changes. A value other than these two throws NoWhenBranchException.
        switch (targetType) {
            case VIDEO:
                View videoCL = holder.itemView.findViewById(
                        R.id.b45);
                if (!(videoCL instanceof ConstraintLayout)) return;
                cl = (ConstraintLayout) videoCL;
                break;
            case PHOTO:
                ViewParent photoCL = null;
                if (this.timeText != null) {
                    photoCL = this.timeText.getParent();
                }
                if (!(photoCL instanceof ConstraintLayout)) return;
                cl = (ConstraintLayout) photoCL;
                break;
            default:
                throw new NoWhenBranchException();
        }

        if (cl == null) return;

        ConstraintSetBuilder cs = new ConstraintSetBuilder();
        // Constraints are copied from cl first, edited below, and written back to cl only at the
        // final applyTo.
        cs.cloneFrom(cl);
        cs.connect(
                R.id.zgq,
                6,
                R.id.b46,
                6,
                0);
        // For PHOTO, b46 is cleared on side 4 and anchored to desc with a 6dp margin, then zgq and
        // b3x are anchored to b46 and zgq. The name, time and avatar therefore follow desc.
        if (holder.targetType == PlayTargetType.PHOTO) {
            int id = R.id.b46;
            cs.clear(id, 4);
            cs.connect(
                    id,
                    3,
                    R.id.desc,
                    4,
                    DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)));
            cs.connect(
                    R.id.zgq,
                    3,
                    R.id.b46,
                    4,
                    0);
            cs.connect(
                    R.id.b3x,
                    3,
                    R.id.b46,
                    3,
                    0);
            cs.connect(
                    R.id.b3x,
                    4,
                    R.id.zgq,
                    4,
                    0);
        } else {
            // Non-PHOTO cards link b46 and zgq as a chain and keep the remaining constraints as
            // copied.
            cs.chainViews(new int[]{R.id.b46,
                    R.id.zgq});
        }
        // Nothing on screen changes until this call, so the early returns above leave the layout
        // untouched.
        cs.applyTo(cl);
    }

    @Override
    public void bind(SearchTreeEntry entry, Aweme aweme,
                     AnchorStyle2 style, AdBindingState adState) {
        TuxTextView t = this.timeText;
        if (t != null) {
            Context context = this.holder.itemView.getContext();
            // The create time is widened to long before being multiplied by 1000, so values above
            // about 2,147,483 don't overflow int; for example, 1700000000 becomes 1700000000000.
            t.setText(TimeFormatter6.formatTime(
                    (long) aweme.getCreateTime() * 1000, context));
        }

        TuxTextView d = this.descText;
        if (d != null) {
            // This is the same font value the constructor set, applied again on every bind.
            d.setTuxFont(51);
        }

        View labelView = this.timeLabel;
        if (labelView != null) {
            ViewUtils5.setViewVisibility(8, labelView);
        }

        // Visibility is set in both branches, so a holder bound again after an ad does not keep
        // its time hidden.
        if (aweme.isAd()) {
            TuxTextView t2 = this.timeText;
            if (t2 != null) {
                ViewUtils5.setTextVisibility(t2, 8);
            }
        } else {
            TuxTextView t3 = this.timeText;
            if (t3 != null) {
                ViewUtils5.setTextVisibility(t3, 0);
            }
        }
    }
}
