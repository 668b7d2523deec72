/*
 * Caches the child views of one order-submit item in a RecyclerView so binding code can reach them
 * as fields. The constructor makes one findViewById call per field on the inflated item view and
 * stores the result. Every field is final and is set nowhere else. The fields cover the product
 * card, badge, SNS, notice, promotion, quantity and insurance parts of the item.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class OrderSubmitViewHolder extends RecyclerView.ViewHolder {
    public final SmartImageView badgeIcon;
    public final TuxTextView badgeSubText;
    public final TuxTextView badgeText;
    public final LinearLayout container;
    public final InsuranceSectionView extraView;
    public final SmartImageView image;
    public final PromotionSellingPointView infoRowView;
    public final TextView label;
    public final TuxTextView noticeText;
    public final TextView noticeLabel;
    public final TuxTextView priceText;
    public final PromotionLogoView promotionLogo;
    public final ConstraintLayout productCard;
    public final QuantityCounterView quantityView;
    public final PromotionCountdownView rightInfoView;
    /**
     * icon and snsIcon are TuxIconView lookups, while badgeIcon and image are SmartImageView.
     */
    public final TuxIconView icon;
    public final TuxTextView snsDesc;
    public final TuxIconView snsIcon;
    public final TuxTextView snsText;
    public final TuxTextView snsTitle;
    public final TuxTextView title;
    public final LinearLayoutCompat tagLayout;
    public final TagFlowLayout userRightLayout;
    public final TuxTextView snsHint;
    public final ConstraintLayout snsContainer;
    public final TextView subtitle;
    /**
     * Each cast is checked only when it runs. A view of another type at an ID throws
     * ClassCastException here, while an absent ID leaves the field null without error.
     */
    public OrderSubmitViewHolder(View view) {
        super(view);
        this.productCard = (ConstraintLayout) view.findViewById(R.id.efv);
        this.icon = (TuxIconView) view.findViewById(R.id.t_9);
        this.title = (TuxTextView) view.findViewById(R.id.t__);
        this.tagLayout = (LinearLayoutCompat) view.findViewById(R.id.r9g);
        this.container = (LinearLayout) view.findViewById(R.id.xaq);
        this.promotionLogo = (PromotionLogoView) view.findViewById(R.id.rau);
        this.priceText = (TuxTextView) view.findViewById(R.id.vvl);
        this.image = (SmartImageView) view.findViewById(R.id.r9v);
        // label, subtitle and noticeLabel are typed as plain TextView rather than TuxTextView, so
        // their layout views need only be TextViews.
        this.label = (TextView) view.findViewById(R.id.n86);
        this.subtitle = (TextView) view.findViewById(R.id.rah);
        // user_right_layout is the one descriptive ID here; the rest are short resource names used
        // as they stand.
        this.userRightLayout = (TagFlowLayout) view.findViewById(R.id.user_right_layout);
        this.rightInfoView = (PromotionCountdownView) view.findViewById(R.id.rm9);
        this.infoRowView = (PromotionSellingPointView) view.findViewById(R.id.rm_);
        this.badgeText = (TuxTextView) view.findViewById(R.id.osv);
        this.badgeSubText = (TuxTextView) view.findViewById(R.id.uup);
        this.badgeIcon = (SmartImageView) view.findViewById(R.id.uuq);
        this.snsContainer = (ConstraintLayout) view.findViewById(R.id.r54);
        this.snsText = (TuxTextView) view.findViewById(R.id.f8o);
        this.snsIcon = (TuxIconView) view.findViewById(R.id.f8l);
        this.snsTitle = (TuxTextView) view.findViewById(R.id.f8m);
        this.snsDesc = (TuxTextView) view.findViewById(R.id.f8p);
        // eq6 is also the quantity counter ID in OrderSkuViewHolder, so both holders expect a
        // QuantityCounterView there.
        this.quantityView = (QuantityCounterView) view.findViewById(R.id.eq6);
        this.snsHint = (TuxTextView) view.findViewById(R.id.f8n);
        this.noticeText = (TuxTextView) view.findViewById(R.id.knu);
        this.noticeLabel = (TextView) view.findViewById(R.id.uuo);
        this.extraView = (InsuranceSectionView) view.findViewById(R.id.kfq);
    }
}
