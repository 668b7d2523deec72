/*
 * Forwards a checkbox change on a share-target item to the adapter's selection listener, with the
 * item's channel and the holder's GroupCheckBox; the new checked flag is not passed on.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
    public final ShareTargetAdapter owner;
    public final ChannelItem item;
    public final MixMallItemViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ShareTargetAdapter adapter = this.owner;
        ShareChannel2 channelItem = this.item.channel;
        adapter.selectionListener.onSelected(channelItem, (GroupCheckBox) this.holder.checkBox.getValue());
    }

    public CheckedChangeRelay(ShareTargetAdapter adapter, ChannelItem channelItem, MixMallItemViewHolder viewHolder) {
        this.owner = adapter;
        this.item = channelItem;
        this.holder = viewHolder;
    }
}
