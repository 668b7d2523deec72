/*
 * Backs a RecyclerView with a list of Feed entries. getItemViewType returns 14 or 16 for promotion
 * feeds and 0 otherwise. onCreateViewHolder builds the holder for that code and detaches its item
 * view if it is already attached. onBindViewHolder passes the feed, its position and featureGate
 * to the holder's bind. The public fields feeds, tag and featureGate are read on each call, so
 * changes by callers apply to later creates and binds.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Card;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShopPromotionData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import pdpfeed.ItemViewProvider2;

import unnamed.FlashSaleViewHolder;

public final class PdpFeedAdapter extends RecyclerAdapter {
    public final ECBaseFragment fragment;
    public final ItemViewProvider2 provider;

    public final PdpViewModel viewModel;

    /**
     * getItemCount reports its size, so the adapter shows nothing until a caller fills it.
     */
    public List<Feed> feeds;

    /**
     * Read only when a default-type holder is created.
     */
    public String tag;

    public SellerFeatureGate featureGate;

    public PdpFeedAdapter(PdpViewModel viewModel, ECBaseFragment fragment, ItemViewProvider2 style) {
        this.fragment = fragment;
        this.provider = style;
        this.viewModel = viewModel;
        this.feeds = new ArrayList<>();
        this.tag = "";
        this.featureGate = new SellerFeatureGate(0);
    }

    @Override
    public final int getItemCount() {
        return this.feeds.size();
    }

    @Override
    public final int getItemViewType(int i) {
        Feed feed;
        // The size check avoids a modulo by zero; the modulo wraps positions, so with 3 feeds
        // position 4 reads index 1.
        if (getItemCount() >= 1) {
            feed = ListProtector.get(this.feeds, i % getItemCount());
        } else {
            feed = null;
        }
        
        boolean isPromotion = (feed != null && feed.feedType != null && feed.feedType.intValue() == 4);
        if (!isPromotion) return 0;

        Card card = feed.card;
        PDPShopPromotionData promotionData = card != null ? card.pdpShopPromotionData : null;
        boolean isVoucher = promotionData != null && promotionData.voucher != null;
        // A promotion whose card has pdpShopPromotionData with a voucher gets 16; any other type-4
        // feed gets 14.
        return isVoucher ? 16 : 14;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderSuper, int i) {
        // Each holder made by onCreateViewHolder must extend ProductFeedViewHolder, or this cast
        // throws.
        ProductFeedViewHolder viewHolder = (ProductFeedViewHolder) viewHolderSuper;
        Feed feed;
        if (getItemCount() >= 1) {
            feed = ListProtector.get(this.feeds, i % getItemCount());
        } else {
            feed = null;
        }
        // With an empty list, bind is skipped and the holder keeps its old content.
        if (feed != null) {
            viewHolder.bind(feed, i, this.featureGate);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        
        RecyclerView.ViewHolder temp;
        RecyclerView.ViewHolder view;
        switch (i) {
            case 14: {
                temp = new FlashSaleViewHolder(viewGroup, viewModel);
                break;
            }
            case 16: {
                temp = new ShopPromotionViewHolder(viewGroup, viewModel);
                break;
            }
            default: {
                temp = new PdpFragmentHostB(viewGroup, viewModel, tag, fragment, provider);
                break;
            }
        }
        view = temp;
        try {
            View view2 = view.itemView;
            if (view2 != null) {
                view2.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable throwable) {
        }

        view.itemView.setTag(R.id.xrv, viewGroup.hashCode());

        // Defaults to true so a failed settings lookup still lets the detach run.
        boolean bl = true;
        try {
            // RecyclerView rejects a new holder whose item view already has a parent, so such a
            // view is detached first.
            if (view.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance();
                    bl = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (bl) {
                    ErrorReporter22.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(view.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) view.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeFromParent(view.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are reported twice and swallowed, so the holder is still returned.
            ExceptionReporter2.report((Exception) e);
            ErrorReporter5.report((Exception) e);
        }
        // Shared static field, also written by SeaFeedAdapter.
        CrashContext.lastViewHolderName = view.getClass().getName();
        return view;
    }
}
