/*
 * List adapter for selectable spot entries. Each view holder gets one inflated row and the click
 * listener passed in at construction, and each SelectableSwitchSpotUserInfo item is bound to a
 * MultiGuestSpotViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MultiGuestSpotAdapter extends BaseListAdapter {
    public final OnSpotClickListener<SwitchSpotUserInfo> clickListener;

    public MultiGuestSpotAdapter(DataChannel dataChannel, SwitchSpotItemSelectListener switchSpotItemSelectListener) {
        super();
        this.clickListener = switchSpotItemSelectListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
        MultiGuestSpotViewHolder multiGuestSpotViewHolder = (MultiGuestSpotViewHolder) holder;
        SelectableSwitchSpotUserInfo selectableInfo = (SelectableSwitchSpotUserInfo) item;
        // A non-empty payload list means a partial update, so the holder rebinds directly through
        // bindSpot; with no payloads the base class's bindItem path does the full bind.
        if (!payloads.isEmpty()) {
            multiGuestSpotViewHolder.getBindingAdapterPosition();
            multiGuestSpotViewHolder.bindSpot(selectableInfo);
        } else {
            bindItem(multiGuestSpotViewHolder, selectableInfo);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return new MultiGuestSpotViewHolder(ViewUtils.inflate(inflater, R.layout.hcr, parent, false), this.clickListener);
    }
}
