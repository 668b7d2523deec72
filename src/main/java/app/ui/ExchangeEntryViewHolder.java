/*
 * Binds one row of the exchange entry list. It reads the wallet struct and exchange display info
 * from the wallet service, sets the title from a recharge tip and the description from the
 * entrance text for the row index, and attaches a click listener to the description. It then
 * updates a badge and enables or disables the three views according to the adapter's channel
 * status.
 */
package app.ui;

import lambda.MergedClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExchangeEntryViewHolder extends RecyclerView.ViewHolder {
  public final ExchangeEntryAdapter adapter;
  public final TuxTextView descView;
  public final TuxIconView iconView;
  public final View rootView;
  public final TuxTextView titleView;

  public ExchangeEntryViewHolder(ExchangeEntryAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    rootView = view;
    // findViewById returns null when the layout lacks an id, and bind checks each view for null
    // before using it.
    titleView = (TuxTextView)view.findViewById(R.id.gt3);
    descView = (TuxTextView)view.findViewById(R.id.gsh);
    iconView = (TuxIconView)view.findViewById(R.id.gs8);
  }

  public final void bind(int index) {
    WalletStruct walletStruct = ServiceLocator.getService(IWalletService.class).walletCenter().getWalletStruct();
    ExchangeDisplayInfo exchangeDisplayInfo = ServiceLocator.getService(IWalletService.class).walletCenter().getExchangeDisplayInfo();
    TextView textView = (TextView)this.titleView;
    if (textView != null) {
      Integer entranceTitle = (exchangeDisplayInfo != null) ? Integer.valueOf(exchangeDisplayInfo.exchangeEntranceTitle) : null;
      // A missing revenue object counts as not revenue. Missing display info passes a null title
      // id to the tip provider.
      RevenueExchange revenue = walletStruct.revenue;
      textView.setText(RechargeTipProvider.getRechargeTip(index, entranceTitle, LiveUtilsKt.isTrue((revenue != null) ? Boolean.valueOf(revenue.isRevenue()) : null), walletStruct.isPeriodicPayout));
    }
    TuxTextView tuxTextView = this.descView;
    if (tuxTextView != null)
      ViewUtils.setClickListener(tuxTextView, new MergedClickListener(index, this.adapter, 0));
    // The badge is updated only when display info exists; otherwise the row keeps whatever badge
    // state it had before.
    if (exchangeDisplayInfo != null)
      StatusViewHelper.updateBadgeVisibility(this.rootView, exchangeDisplayInfo.exchangeEntranceIcon);
    textView = (TextView)this.descView;
    if (textView != null)
      textView.setText(RechargeBalanceHelper.getEntranceText(index));
    // Status 2 enables the title, description and icon, and any other status disables them. Every
    // rebind therefore brings the row in line with the current channel status.
    if (this.adapter.channelInfo.statusCode == 2) {
      textView = (TextView)this.titleView;
      if (textView != null)
        textView.setEnabled(true);
      textView = (TextView)this.descView;
      if (textView != null)
        textView.setEnabled(true);
      View view = (View)this.iconView;
      if (view != null)
        view.setEnabled(true);
    } else {
      textView = (TextView)this.titleView;
      if (textView != null)
        textView.setEnabled(false);
      textView = (TextView)this.descView;
      if (textView != null)
        textView.setEnabled(false);
      View view = (View)this.iconView;
      if (view != null)
        view.setEnabled(false);
    }
  }
}
