/*
 * A frame layout that inflates its card layout into itself when built, then reaches its child
 * views through lazy getters. Each getter returns its cached field if set; otherwise it looks the
 * view up by id, stores it and returns it. The matching setter overwrites that cache. The
 * actionSheet field is read by the dialog launcher when it shows the card's menu.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet;
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnoleAdCardView extends FrameLayout {

    public static final int INITIAL_STATE = 0;
    /**
     * Returns the content layout, found by id on first use. If the id is absent from the inflated
     * layout the result is null, nothing is cached, and the lookup is repeated on the next call.
     */
    public final LinearLayout getContentFromXml() {
        View result = this.content;
        if (result == null) {
            int viewId = R.id.eir;
            // findViewById searches this view and its descendants, so it can succeed only after
            // the constructor's inflate has run.
            result = this.findViewById(viewId);
            this.content = (LinearLayout) result;
        }

        return (LinearLayout) result;
    }

    /**
     * Cached content layout. It is null until the first successful lookup or a setter call.
     */
    public LinearLayout content;

    /**
     * Same lazy lookup, here for the layout that holds the header nickname.
     */
    public final LinearLayout getHeaderNicknameLlFromXml() {
        View result = this.headerNicknameLl;
        if (result == null) {
            int viewId = R.id.j56;
            result = this.findViewById(viewId);
            this.headerNicknameLl = (LinearLayout) result;
        }

        return (LinearLayout) result;
    }

    public LinearLayout headerNicknameLl;

    /**
     * Lazily finds the long-press layout by its named id and caches it in the field below.
     */
    public final LongPressLayout getLongPressLayoutFromXml() {
        View result = this.longPressLayout;
        if (result == null) {
            int viewId = R.id.long_press_layout;
            result = this.findViewById(viewId);
            this.longPressLayout = (LongPressLayout) result;
        }

        return (LongPressLayout) result;
    }

    public LongPressLayout longPressLayout;

    /**
     * The sponsor label is cast to BrandTagLayout. A view of another type at this id makes the
     * cast throw ClassCastException.
     */
    public final BrandTagLayout getSponsorLabelFromXml() {
        View result = this.sponsorLabel;
        if (result == null) {
            int viewId = R.id.v98;
            result = this.findViewById(viewId);
            this.sponsorLabel = (BrandTagLayout) result;
        }

        return (BrandTagLayout) result;
    }

    public BrandTagLayout sponsorLabel;

    /**
     * Lazily finds the advertiser avatar view; after the first lookup the cached reference is
     * reused.
     */
    public final SmartAvatarImageView getAdvertiserHeaderIvFromXml() {
        View result = this.advertiserHeaderIv;
        if (result == null) {
            int viewId = R.id.aba;
            result = this.findViewById(viewId);
            this.advertiserHeaderIv = (SmartAvatarImageView) result;
        }

        return (SmartAvatarImageView) result;
    }

    public SmartAvatarImageView advertiserHeaderIv;

    /**
     * Lazily finds the advertiser nickname text view and caches it.
     */
    public final TuxTextView getAdvertiserNicknameTvFromXml() {
        View result = this.advertiserNicknameTv;
        if (result == null) {
            int viewId = R.id.abc;
            result = this.findViewById(viewId);
            this.advertiserNicknameTv = (TuxTextView) result;
        }

        return (TuxTextView) result;
    }

    public TuxTextView advertiserNicknameTv;

    /**
     * Lazily finds the advertiser description text view and caches it.
     */
    public final TuxTextView getAdvertiserDescTvFromXml() {
        View result = this.advertiserDescTv;
        if (result == null) {
            int viewId = R.id.ab8;
            result = this.findViewById(viewId);
            this.advertiserDescTv = (TuxTextView) result;
        }

        return (TuxTextView) result;
    }

    public TuxTextView advertiserDescTv;

    /**
     * Lazily finds the see-more action button; the cast requires the view at this id to be a
     * CardActionButton.
     */
    public final CardActionButton getSeeMoreBtnFromXml() {
        View result = this.seeMoreBtn;
        if (result == null) {
            int viewId = R.id.tvj;
            result = this.findViewById(viewId);
            this.seeMoreBtn = (CardActionButton) result;
        }

        return (CardActionButton) result;
    }

    public CardActionButton seeMoreBtn;

    /**
     * Lazily finds the not-interested action button; the same CardActionButton cast rule applies.
     */
    public final CardActionButton getNoInterestBtnFromXml() {
        View result = this.noInterestBtn;
        if (result == null) {
            int viewId = R.id.ooy;
            result = this.findViewById(viewId);
            this.noInterestBtn = (CardActionButton) result;
        }

        return (CardActionButton) result;
    }

    public CardActionButton noInterestBtn;

    /**
     * Lazily finds the swipe-up icon view and caches it.
     */
    public final TuxIconView getIvSwipeUpFromXml() {
        View result = this.ivSwipeUp;
        if (result == null) {
            int viewId = R.id.lf9;
            result = this.findViewById(viewId);
            this.ivSwipeUp = (TuxIconView) result;
        }

        return (TuxIconView) result;
    }

    public TuxIconView ivSwipeUp;

    /**
     * Lazily finds the recycler view that lists the card content and caches it.
     */
    public final RecyclerView getRvCardContentFromXml() {
        View result = this.rvCardContent;
        if (result == null) {
            int viewId = R.id.t67;
            result = this.findViewById(viewId);
            this.rvCardContent = (RecyclerView) result;
        }

        return (RecyclerView) result;
    }

    public RecyclerView rvCardContent;
    /**
     * Not assigned in this class. It must be set before AnoleAdCardDialogLauncher shows it,
     * because the launcher calls show on it directly.
     */
    public TuxActionSheet actionSheet;


    /**
     * Replaces the cached view. Passing null makes the next getter call look the view up by id
     * again, and the same holds for every setter below.
     */
    public final void setContentFromXml(LinearLayout value) {
        this.content = value;
    }

    public final void setHeaderNicknameLlFromXml(LinearLayout value) {
        this.headerNicknameLl = value;
    }

    public final void setLongPressLayoutFromXml(LongPressLayout value) {
        this.longPressLayout = value;
    }

    public final void setSponsorLabelFromXml(BrandTagLayout value) {
        this.sponsorLabel = value;
    }

    public final void setAdvertiserHeaderIvFromXml(SmartAvatarImageView value) {
        this.advertiserHeaderIv = value;
    }

    public final void setAdvertiserNicknameTvFromXml(TuxTextView value) {
        this.advertiserNicknameTv = value;
    }

    public final void setAdvertiserDescTvFromXml(TuxTextView value) {
        this.advertiserDescTv = value;
    }

    public final void setSeeMoreBtnFromXml(CardActionButton value) {
        this.seeMoreBtn = value;
    }

    public final void setNoInterestBtnFromXml(CardActionButton value) {
        this.noInterestBtn = value;
    }

    public final void setIvSwipeUpFromXml(TuxIconView value) {
        this.ivSwipeUp = value;
    }

    public final void setRvCardContentFromXml(RecyclerView value) {
        this.rvCardContent = value;
    }

    public AnoleAdCardView(Context context) {
        // Passes a null attribute set and a default style of 0 to FrameLayout.
        super(context, null, 0);
        // Inflates the card layout with this view as parent so the getters' id lookups can find
        // its children; it must run before any getter is called.
        ViewUtils.inflate(R.layout.m5, ViewUtils.getLayoutInflater(context), this);
    }
}
