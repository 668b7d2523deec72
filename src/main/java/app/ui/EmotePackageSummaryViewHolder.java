/*
 * Binds the header row of an emote list to the current room's owner. The room comes from the
 * global data channel; if there is none, bind leaves the row untouched. It loads the owner's
 * avatar, sets the name, and builds a count line. That line uses the emote bitmap list size plus,
 * when the item carries a sub-package emote, its package name. It then enables the action button
 * for unlocked items and wires its click to the listener's onAccess.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePackageSummaryViewHolder extends app.ui.BaseEmoteViewHolder<EmoteHeaderItem> {
    public final ScalableTextView2 container;
    public final LoadingIconButton actionButton;
    public final ScalableTextView2 countView;
    public final EmoteEventListener callback;
    public final ScalableTextView2 nameView;
    public final app.ui.LiveCircleImageView ownerAvatarView;

    public EmotePackageSummaryViewHolder(View itemView, EmoteEventListener callback) {
        super(itemView);
        this.callback = callback;

        // Every view is looked up once here and may be null if the layout lacks that id; bind
        // checks each before use.
        container = (ScalableTextView2) itemView.findViewById(R.id.yus);
        app.ui.LiveCircleImageView avatarViewTemp = (app.ui.LiveCircleImageView) itemView.findViewById(R.id.l4l);
        ownerAvatarView = avatarViewTemp;
        nameView = (ScalableTextView2) itemView.findViewById(R.id.zpu);
        countView = (ScalableTextView2) itemView.findViewById(R.id.yqd);
        actionButton = (LoadingIconButton) itemView.findViewById(R.id.cjp);
    }

    @Override
    public final void bind(int i, Object obj) {
        EmoteHeaderItem followItem = (EmoteHeaderItem) obj;
        DataChannelGlobal dc = DataChannelGlobal.INSTANCE;
        // The room is read from the process-wide data channel rather than from the item, so every
        // row shows the same owner.
        Room room = (Room) dc.get(RoomKey.class);
        if (room == null) {
            return;
        }

        // A null avatar view gets a 0 by 0 size request; el6 is the placeholder drawable.
        ImageLoader13.loadSized(
                ownerAvatarView,
                room.getOwner().getAvatarThumb(),
                ownerAvatarView != null ? ownerAvatarView.getWidth() : 0,
                ownerAvatarView != null ? ownerAvatarView.getHeight() : 0,
                R.drawable.el6
        );

        // The container is stretched to the full screen width and then set back on the view so the
        // new width takes effect.
        ViewGroup.LayoutParams containerParams = null;
        if (container != null) {
            containerParams = container.getLayoutParams();
            if (containerParams != null) {
                containerParams.width = DisplayUtils3.getScreenWidth();
            }
        }
        if (container != null) {
            ViewUtils5.setLayoutParams(container, containerParams);
        }

        // The formatted owner name is reused both for the name view and as the first argument of
        // the count text.
        String ownerName = UserNameFormatter.format(room.getOwner());
        if (nameView != null) {
            nameView.setText(ownerName);
        }

        if (countView != null) {
            String resultText = null;
            if (followItem.emote != null) {
                // The list size is read twice from the same channel: the first value picks the
                // plural form and the second fills the count placeholder, so both normally match.
                EmoteListData2 listData = (EmoteListData2) dc.get(EmoteBitmapListChannel.class);
                int listSize = (listData != null && listData.emoteList != null)
                        ? listData.emoteList.size() : 0;

                EmoteListData2 listData2 = (EmoteListData2) dc.get(EmoteBitmapListChannel.class);
                int size2 = (listData2 != null && listData2.emoteList != null)
                        ? listData2.emoteList.size() : 0;

                // A missing summary or a null name becomes an empty string, so the plural text
                // never shows null.
                String packageName = "";
                if (followItem.emote != null && followItem.emote.packageSummary != null) {
                    packageName = followItem.emote.packageSummary.name;
                    if (packageName == null) {
                        packageName = "";
                    }
                }

                resultText = DisplayUtils3.getQuantityStringFormatted(
                        R.plurals.na,
                        listSize,
                        ownerName, size2, packageName
                );
            } else {
                // Without a sub-package emote the shorter plural o_ is used, with only owner name
                // and count and no package name.
                Context ctx = countView.getContext();
                if (ctx != null) {
                    Resources res = ctx.getResources();
                    if (res != null) {
                        EmoteListData2 listData = (EmoteListData2) dc.get(EmoteBitmapListChannel.class);
                        int listSize = (listData != null && listData.emoteList != null)
                                ? listData.emoteList.size() : 0;

                        EmoteListData2 listData2 = (EmoteListData2) dc.get(EmoteBitmapListChannel.class);
                        int size2 = (listData2 != null && listData2.emoteList != null)
                                ? listData2.emoteList.size() : 0;

                        resultText = res.getQuantityString(R.plurals.o_, listSize, ownerName, size2);
                    }
                }
            }
            // If the context or resources are missing, resultText stays null and the count view is
            // set to null text.
            countView.setText(resultText);
        }

        // Locked items skip this block, so button enabled state and visibility are left as they
        // were before this bind.
        if (!followItem.isLocked) {
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
            if (actionButton != null) {
                ViewUtils5.setVisibility(actionButton, View.VISIBLE);
            }
        }

        if (container != null) {
            // The container is hidden at the end even though its width was set above.
            ViewUtils5.setVisibilityGone(container, View.GONE);
        }

        if (actionButton != null) {
            // The click goes to the listener given at construction, whatever item was bound.
            ViewUtils5.setClickListener(actionButton, v -> callback.onAccess());
        }

    }
}
