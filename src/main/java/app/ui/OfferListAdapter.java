/*
 * Shows offers as checkbox rows in a RecyclerView, one OfferViewHolder per item, with the row
 * count taken from the offers list. Position 0 shows only a title; later rows add a period name
 * and a selection-based color; position 1 also gets a top margin and its own checkbox colors.
 * Clicks on the checkbox, description and whole row go to listener objects created with this
 * adapter, the position and a case number. context is read while binding to resolve colors and
 * links, so it must be set before any row binds.
 */
package app.ui;

import Y.ACListenerS51S0101000_12;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.Description;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.OfferInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class OfferListAdapter
extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public Context context;
    public final OfferSelectListener listener;
    public List<OfferInfo> offers;

    /**
     * The given view model acts as the selection listener. offers starts empty, so no rows appear
     * until the list is filled or replaced.
     */
    public OfferListAdapter(ViewModelHost2 viewModel) {
        super();
        this.listener = viewModel;
        this.offers = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    /**
     * Builds a holder for a fresh offer row and tags its view under ec2 with a value from
     * ViewHolderTagProvider and under xrv with the parent's hash code.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View offerView = ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(parent.getContext()), R.layout.bge, parent, false);
        RecyclerView.ViewHolder holder = new OfferViewHolder(offerView);
        // A failure while computing or setting the first tag is swallowed, so it never stops the
        // holder from being created.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTagProvider.tagFor(parent));
            }
        } catch (Throwable ignored) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // An inflated item view that is still attached elsewhere gets detached before use.
            if (holder.itemView.getParent() != null) {
                // Detaching is on by default; the catch_onCreateViewHolder_crash setting can turn
                // it off, and any error while reading it keeps the default.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                // When enabled, the event is logged with the holder class, the parent class and
                // the view type. The row is then removed from its current parent, because
                // RecyclerView refuses new holder views that already have a parent.
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(OfferViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the check is reported and logged, and the holder is still
            // returned.
            ExceptionMonitor.report(e);
            ExceptionLogger.log(e);
        }
        // Records OfferViewHolder's class name in the shared lastHolderClassName field.
        ViewHolderTracker.lastHolderClassName = OfferViewHolder.class.getName();
        return holder;
    }

    /**
     * Binds the offer at pos. Example: pos 0 shows the name and title; pos 2 shows the name, the
     * title with the period name appended to the same builder, and a color chosen by isSelected.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        OfferViewHolder offerHolder = (OfferViewHolder)holder;
        // Only position 1 sets its container's top margin, to 40 pixels.
        if (pos == 1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) offerHolder.container.getLayoutParams();
            layoutParams.topMargin = 40;
            ViewUtils5.setLayoutParams(offerHolder.container, layoutParams);
        }
        offerHolder.offerName.setText(ListProtector.get(offers, pos).getOfferName());
        if (pos == 0) {
            offerHolder.detailView.setText(ListProtector.get(offers, pos).getTitle());
        } else {
            offerHolder.detailView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ListProtector.get(offers, pos).getTitle()).append(ListProtector.get(offers, pos).getPeriodName())));
            // Selected offers color the detail text with attribute dc and unselected ones with zd;
            // position 0 sets no color here.
            offerHolder.detailView.setTextColorRes(ListProtector.get(offers, pos).isSelected() ? R.attr.dc : R.attr.zd);
        }
        Description description = ListProtector.get(offers, pos).getOfferDescription();
        // With no description, the description view's text is cleared and its movement method is
        // left as it was.
        if (description != null) {
            // The description becomes link text built from its text, hyperlink text and link.
            // LinkMovementMethod is what makes that link respond to taps.
            offerHolder.descriptionView.setText(LinkTextBuilder.buildLinkText(this.context, description.getDescription(), description.getHyperText(), description.getHyperLink(), R.attr.a0r, Boolean.TRUE));
            offerHolder.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            offerHolder.descriptionView.setText("");
        }
        CheckBoxView checkBox = offerHolder.checkBox;
        // Position 1 overrides the checked and inner-shape colors of its checkbox.
        if (pos == 1) {
            Context context = this.context;
            checkBox.setCheckBoxCheckedColor(MerchantHelper.resolveColor(R.attr.db, context));
            Context context2 = this.context;
            checkBox.setCheckBoxInnerShapeColor(MerchantHelper.resolveColor(R.attr.d0, context2));
        }
        // The checked state is set from isSelected on every bind, so a recycled holder shows this
        // offer's state rather than an earlier one.
        checkBox.setChecked(ListProtector.get(offers, pos).isSelected());
        // The three listeners share one class, capture this adapter and the position, and differ
        // only in the case number: 4 for the checkbox, 5 for the description and 6 for the row.
        ViewUtils5.setCheckBoxClickListener(checkBox, new ACListenerS51S0101000_12(this, pos, 4));
        Context context = this.context;
        // The mask color and inner mask are applied on every bind, whatever the position.
        checkBox.setCheckBoxMaskColor(MerchantHelper.resolveColor(R.attr.yw, context));
        checkBox.setInnerMaskVisibility(true);
        ViewUtils5.setOnClickListener(offerHolder.descriptionView, new ACListenerS51S0101000_12(this, pos, 5));
        ViewUtils5.setLayoutClickListener(offerHolder.container, new ACListenerS51S0101000_12(this, pos, 6));
    }
}
