/*
 * Backs a RecyclerView list of link players. Each row shows the player's name, an online dot and
 * an avatar, and gets a click proxy. The items list is what the adapter reads, and getItemCount
 * follows its size. The callback given to the constructor is not used for clicks here. It is
 * invoked from onItemVisible whenever a row is bound while attached or becomes attached, and
 * receives the player, its 1-based position and the list size.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import listeners.ClickListenerProxy;

public final class LinkPlayerAdapter extends RecyclerAdapter {
    public final ThreeArgCallback<LinkPlayerInfo, Integer, Integer, Unit> clickListener;
    /**
     * The backing list is read by index when binding rows and when reporting visibility.
     */
    public final List<LinkPlayerInfo> items = new ArrayList<>();

    public LinkPlayerAdapter(ThreeArgCallback<? super LinkPlayerInfo, ? super Integer, ? super Integer, Unit> click) {
        this.clickListener = (ThreeArgCallback<LinkPlayerInfo, Integer, Integer, Unit>) click;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinkPlayerViewHolder linkPlayerViewHolder = (LinkPlayerViewHolder) viewHolder;
        LinkPlayerInfo linkPlayerInfo = ListProtector.get(this.items, i);
        linkPlayerViewHolder.nameView.setText(UserNameFormatter.format(linkPlayerInfo.mUser));
        // Only an online status of exactly 1 shows the dot (0 is VISIBLE). Any other value hides
        // it with GONE (8), so it takes no space.
        if (linkPlayerInfo.onlineStatus == 1) {
            ViewUtils5.setVisibility(0, linkPlayerViewHolder.onlineDot);
        } else {
            ViewUtils5.setVisibility(8, linkPlayerViewHolder.onlineDot);
        }
        GuideOffsetHelper avatarView = linkPlayerViewHolder.avatarView;
        ImageModel avatarThumb = linkPlayerInfo.mUser.getAvatarThumb();
        // Fall back to 56dp while the avatar view has not been measured
        Integer avatarWidth = linkPlayerViewHolder.avatarView.getWidth();
        if (avatarWidth <= 0) {
            avatarWidth = null;
        }
        int width = avatarWidth != null ? avatarWidth : RoundingUtils.round(DimensionUtils.dp(Integer.valueOf(56)));
        // The height gets the same treatment inline: a height of zero or less is replaced by the
        // 56dp size.
        Integer avatarHeight = linkPlayerViewHolder.avatarView.getHeight();
        AvatarLoader.load(avatarView, avatarThumb, width,
                avatarHeight > 0 ? avatarHeight : RoundingUtils.round(DimensionUtils.dp(Integer.valueOf(56))),
                R.drawable.el6);
        View itemView = linkPlayerViewHolder.itemView;
        // The click proxy is built from this row's info and set again on each bind, because
        // holders are reused for other positions.
        ViewUtils5.setOnClickListener(new ClickListenerProxy(linkPlayerInfo, 458), itemView);
        // onViewAttachedToWindow fires only on attach, so a holder rebound while already on screen
        // reports its visibility here instead.
        if (linkPlayerViewHolder.itemView.isAttachedToWindow()) {
            onItemVisible(i);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated without attaching, because RecyclerView adds them to the parent
        // itself.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.hcd, viewGroup, false);
        RecyclerView.ViewHolder holder = new LinkPlayerViewHolder(view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Tags the row with a value derived from the parent. Any failure while doing so is
                // ignored, so holder creation continues.
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable e) {}
        // Records the parent's hash code on the row under a second tag.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is still attached to a parent
        try {
            // Adding a view that already has a parent throws. So a row found with a parent is
            // detached while the catch_onCreateViewHolder_crash setting is on, which stays true
            // when reading the setting throws.
            if (holder.itemView.getParent() != null) {
                boolean enabled = true;
                try {
                    SettingsManager.getInstance();
                    enabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (enabled) {
                    // Logs the holder class, parent class and view type before detaching.
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(LinkPlayerViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors inside this guard are reported and printed rather than breaking holder
            // creation.
            ExceptionMonitor.report(e);
            ExceptionPrinter.print(e);
        }
        // Records this holder's class name as the most recently created one.
        HolderCreationTracker.lastHolderClassName = LinkPlayerViewHolder.class.getName();
        return holder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // getBindingAdapterPosition can be -1 (NO_POSITION) once the holder is no longer bound to
        // this adapter; onItemVisible ignores that value.
        onItemVisible(viewHolder.getBindingAdapterPosition());
    }

    public final void onItemVisible(int i) {
        Object linkPlayerInfo;
        // Returns on -1, or when getOrNull finds no item at i, before invoking the callback.
        // Position 0 in a four-item list reports (info, 1, 4).
        if (i == -1 || (linkPlayerInfo = ListUtils17.getOrNull(i, this.items)) == null) {
            return;
        }
        ((ThreeArgCallback) this.clickListener).invoke(linkPlayerInfo, Integer.valueOf(i + 1), Integer.valueOf(this.items.size()));
    }
}
