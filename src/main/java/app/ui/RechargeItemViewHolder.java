/*
 * Binds a recharge error item. It shows the content over the empty placeholder and applies the
 * icon and title text. It wires a title link handler and a button click listener, then sets the
 * icon's top margin by orientation.
 */
package app.ui;

import app.lambda.ClickListener;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class RechargeItemViewHolder extends LayoutViewHolder<RechargeErrorItemData> {
    public final LiveButton button;
    public final View contentView;
    public final View emptyView;
    public final WalletActionListener listener;
    public final StyledTextView titleView;
    public final StyledTextView iconView;

    public RechargeItemViewHolder(ViewGroup parent, RechargeHost listener) {
        super(R.layout.hib, parent);
        // The RechargeHost is stored as the WalletActionListener, so a host must implement that
        // type.
        this.listener = listener;
        this.emptyView = this.itemView.findViewById(R.id.rii);
        this.contentView = this.itemView.findViewById(R.id.gxa);
        this.iconView = this.itemView.findViewById(R.id.xdb);
        this.titleView = this.itemView.findViewById(R.id.w0c);
        this.button = this.itemView.findViewById(R.id.cum);
    }

    public void bind(RechargeErrorItemData data) {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE: the placeholder keeps its space while the
        // content shows.
        ViewVisibility4.setVisibility(4, this.emptyView);
        ViewVisibility4.setVisibility(0, this.contentView);
        if (data.iconText != null) {
            data.iconText.applyTo(this.iconView);
        }

        if (data.titleText != null) {
            data.titleText.applyTo(this.titleView);
        }

        if (data.titleText != null) {
            // The link handler is attached only when the title is a ClickableRechargeText; other
            // text types get no link handling.
            TitleLinkHandler linkHandler = new TitleLinkHandler(this);
            if (data.titleText instanceof ClickableRechargeText) {
                ((ClickableRechargeText) data.titleText).clickListener = linkHandler;
            }
        }

        CharSequence buttonText = null;
        if (data.button != null) {
            buttonText = data.button.getText(this.itemView.getContext());
        }

        // Falls back to the q03 string when there is no button data or the button returns null
        // text.
        if (buttonText == null) {
            buttonText = DisplayUtils3.getStringResource(R.string.q03);
        }

        this.button.setText(buttonText);
        // The click listener is built with this holder and the bound data.
        ViewUtils5.setClickListener(this.button, new ClickListener(this, data, 2));
        
        if (LandscapeChecker2.isLandscape(this.itemView.getContext())) {
            // The margin is 12dp in landscape and 60dp in portrait; the float from dpToPx is
            // truncated to int, so 12.5 becomes 12.
            LiveUtilsKt.setTopMargin((int) DisplayUtils3.dpToPx(12.0F), this.iconView);
        } else {
            LiveUtilsKt.setTopMargin((int) DisplayUtils3.dpToPx(60.0F), this.iconView);
        }

    }
}
