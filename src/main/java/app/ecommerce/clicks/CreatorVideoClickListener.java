/*
 * Click handlers for shopping list rows, sharing one throttled listener class whose kind picks the
 * handler. The four generic fields are cast differently per kind: owner is an adapter or icon
 * view, holder is a view holder or order info, item is a card, label source or adapter, and index
 * is the row index. Every handler ignores a null view. Otherwise each forwards the captured values
 * to an adapter callback, LogisticsTrackUtil, or an item listener.
 */
package app.ecommerce.clicks;

import app.ui.CreatorVideoAdapter;
import app.ui.CreatorVideoViewHolder;
import app.ui.ExposureKeyFactory;
import app.ui.ExposureKeyProvider;
import app.ui.LabelSource;
import app.ui.LogisticsTrackUtil;
import app.ui.OrderSubmitAdapter;
import app.ui.ShopOrderInfo;
import app.ui.SkcItemListener;
import app.ui.SkcListAdapter;
import app.ui.SkcViewHolder;
import app.ui.ThrottledClickListener7;
import app.ui.VideoListAdapter2;
import app.ui.VideoListViewHolder;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder;

public class CreatorVideoClickListener extends ThrottledClickListener7 {
    public final int kind;
    public Object owner;
    public Object holder;
    /**
     * The row position captured when the listener was made; if the row moves later, the handlers
     * still report this stored value.
     */
    public int index;
    public Object item;

    public CreatorVideoClickListener(Object owner, Object holder, int index, Object item, int kind) {
        super(700L);
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onThrottledClick(View v) {
        switch (kind) {
            case 0: onVideoListClick(this, v); return;
            case 1: onLogisticsClick(this, v); return;
            case 2: onCreatorAdapterClick(this, v); return;
            case 3: onSkcItemClick(this, v); return;
            default: super.onThrottledClick(v); return;
        }
    }
    public static final void onVideoListClick(CreatorVideoClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            // The adapter callback receives the row's context, card, item view and index, plus an
            // exposure key that ExposureKeyProvider builds from that same index.
            int viewType = SeaPdpCreatorVideoViewHolder.VIEW_TYPE;
            ((VideoListAdapter2)self.owner).callback.invoke(((VideoListViewHolder)self.holder).itemView.getContext(), ((SeaPdpCreatorVideoCardDTO)self.item), ((VideoListViewHolder)self.holder).itemView, self.index, ExposureKeyProvider.createKey(self.index));
        }
    }
    public static final void onLogisticsClick(CreatorVideoClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            // Here owner is the clicked icon, holder is the shop order info, and item is the
            // adapter; its viewModel is passed along with the fixed source string item_details.
            LogisticsTrackUtil.sendLogisticsClick((TuxIconView)self.owner, ((ShopOrderInfo)self.holder), self.index, ((OrderSubmitAdapter)self.item).viewModel, "item_details");
        }
    }
    public static final void onCreatorAdapterClick(CreatorVideoClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            // Follows the same flow as onVideoListClick, but for CreatorVideoAdapter and its
            // holder, and the exposure key comes from ExposureKeyFactory.
            int viewType = com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder.VIEW_TYPE;
            ((CreatorVideoAdapter)self.owner).callback.invoke(((CreatorVideoViewHolder)self.holder).itemView.getContext(), ((SeaPdpCreatorVideoCardDTO)self.item), ((CreatorVideoViewHolder)self.holder).itemView, self.index, ExposureKeyFactory.createKey(self.index));
        }
    }
    public static final void onSkcItemClick(CreatorVideoClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            // itemListener 为空检查
            SkcItemListener itemListener = ((SkcListAdapter)self.owner).itemListener;
            if (itemListener != null) {
                // The last argument says whether this row is the adapter's selected one. For
                // example, index 2 with selectedIndex 2 passes true, and index 1 passes false.
                // This handler does not change selectedIndex itself.
                itemListener.onItemSelected(((SkcViewHolder)self.holder).itemView, self.index, ((LabelSource)self.item), self.index == ((SkcListAdapter)self.owner).selectedIndex);
            }
        }
    }
}
