/*
 * Holder for RechargeLocalErrorItemData rows. It inflates its layout, stores the supplied
 * ListActionCallback in a WalletActionListener field, and looks up four child views by id once: a
 * divider, a title text, a LoadingIconButton and a spacer. Binding code can then use these fields
 * without searching the view tree again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class BannerViewHolder4 extends LayoutViewHolder<RechargeLocalErrorItemData> {
    public final WalletActionListener callback;
    public final View dividerView;
    public final ScalableTextView2 titleView;
    public final LoadingIconButton countView;
    public final View spacerView;

    public BannerViewHolder4(final ViewGroup parent, final ListActionCallback callback) {
        super(R.layout.h30, parent);
        this.callback = callback;
        dividerView = itemView.findViewById(R.id.vdx);
        titleView = itemView.findViewById(R.id.title);
        countView = itemView.findViewById(R.id.cum);
        spacerView = itemView.findViewById(R.id.rii);
    }
}
