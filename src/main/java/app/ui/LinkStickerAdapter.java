/*
 * RecyclerView adapter for a row of sticker effects. The constructor stamps each effect with its
 * list index and the "props" category, and derives a per-item width from the screen width.
 * onBindViewHolder turns that width into spacer panel sizes and sets each row's icon, selected
 * mark, badge and unavailable mask. updateEffectState takes download progress: it finds the
 * sticker by effect id and updates its flags. It reports a finished download of the selected
 * sticker to the EffectItemListener and the sticker log manager, then refreshes that row. All
 * matching goes through getEffectId, which maps null to the empty string.
 */
package app.ui;

import app.listener.LinkStickerClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class LinkStickerAdapter extends RecyclerAdapter {
    public final DataChannel dataChannel;
    /**
     * Holds the caller's list itself, not a copy. It may be null, and then getItemCount reports
     * zero.
     */
    public final List<LiveEffect> effects;
    public final EffectItemListener effectListener;
    public final int gapPx;
    public final boolean enabled;
    public final int itemWidth;
    /**
     * Read once when the adapter is created; the empty string means no effect was selected at that
     * time. Rows compare against this value by effect id.
     */
    public String selectedEffectId = EffectSelectionHolder.getInstance().selectedEffect == null ? "" : getEffectId(EffectSelectionHolder.getInstance().selectedEffect);
    /**
     * A single listener instance is shared by every row's icon.
     */
    public final LinkStickerClickListener itemClickListener = new LinkStickerClickListener(this, 22);

    public LinkStickerAdapter(Context context, List<LiveEffect> list, EffectItemListener listener, boolean enabled, DataChannel dataChannel) {
        List<LiveEffect> data = list;
        // Null entries are skipped and keep whatever position, index and category they had.
        if (data != null && data.size() > 0) {
            int i = 0;
            int count = data.size();
            if (0 < count) {
                do {
                    int index = i;
                    i++;
                    LiveEffect liveEffect = (LiveEffect) ListProtector.get(data, index);
                    if (liveEffect != null) {
                        // Position and index are both set to the effect's slot in the list, so the
                        // first element gets 0 for both.
                        liveEffect.setPosition(index);
                        liveEffect.setIndex(index);
                        liveEffect.setCategory("props");
                    }
                } while (i < count);
            }
        }
        this.effects = data;
        this.effectListener = listener;
        int screenWidth = ViewVisibility4.getScreenWidth(context);
        this.gapPx = (int) ResourceUtils4.dpToPx(56.0f);
        // Splits the screen into six item widths after removing five gaps. For example, a 1080 px
        // screen with a gapPx of 112 gives itemWidth (1080 - 560) / 6 = 86.
        this.itemWidth = (screenWidth - (this.gapPx * 5)) / 6;
        this.enabled = enabled;
        this.dataChannel = dataChannel;
    }

    /**
     * Only sticker-type updates are handled. Status 1 marks the matching effect as downloading and
     * 3 clears that flag. Status 2 clears it, marks the effect downloaded and, if it is the
     * selected effect, calls onEffectApplied and logs it. Any other status changes no flags but
     * still refreshes the row. Only the first effect with a matching id is touched.
     */
    public final void updateEffectState(int i, LiveEffect liveEffect, String type) {
        if (!EffectConstants.STICKER.equals(type)) {
            return;
        }
        String effectId = getEffectId(liveEffect);
        for (LiveEffect item : this.effects) {
            if (!TextUtils.equals(effectId, getEffectId(item))) {
                continue;
            }
            // A null entry can only match when the requested id is empty; it ends the search
            // without any refresh.
            if (item != null) {
                if (i == 2) {
                    item.setDownloading(false);
                    item.setDownloaded(true);
                    String itemId = getEffectId(item);
                    if (TextUtils.equals(itemId, this.selectedEffectId)) {
                        this.effectListener.onEffectApplied(item);
                        DataChannel channel = this.dataChannel;
                        // The log manager may be absent, and then the apply still reaches the
                        // listener but is not logged.
                        LiveStickerLogManager liveMultiGuestStickerLogManager = ServiceManager.getService(IEffectService.class).getLiveMultiGuestStickerLogManager();
                        if (liveMultiGuestStickerLogManager != null) {
                            liveMultiGuestStickerLogManager.logEffect(item, channel, 0, false, null);
                        }
                    }
                } else if (i == 3) {
                    item.setDownloading(false);
                } else if (i == 1) {
                    item.setDownloading(true);
                }
                try {
                    // Refreshes the item at its current list position. An exception here is logged
                    // and swallowed, and the method returns either way.
                    notifyItemChanged(this.effects.indexOf(item));
                    return;
                } catch (Exception e) {
                    Logger26.logError("LinkStickerAdapter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("notifyItemChanged failed:").append(e.getMessage())));
                    return;
                }
            }
            break;
        }
    }

    @Override
    public final int getItemCount() {
        List<LiveEffect> list = this.effects;
        if (list == null) {
            // A null list means an empty adapter.
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinkStickerViewHolder linkStickerViewHolder = (LinkStickerViewHolder) viewHolder;
        LiveEffect liveEffect = (LiveEffect) ListProtector.get(this.effects, i);
        // A null effect has an empty id, so this check short-circuits before isPlaceholder is
        // called, and null rows render as placeholders.
        if (TextUtils.equals(getEffectId(liveEffect), "") || liveEffect.isPlaceholder()) {
            // Placeholders show a fixed drawable inset by 8 dp on every side.
            linkStickerViewHolder.iconView.setImageResource(R.drawable.emi);
            linkStickerViewHolder.iconView.getLayoutParams();
            int dpToPx = (int) ResourceUtils4.dpToPx(8.0f);
            linkStickerViewHolder.iconView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        } else {
            AvatarView6 avatarView6 = linkStickerViewHolder.iconView;
            ImageLoader13.load(liveEffect.getIcon().getUrls(), avatarView6);
            // Padding is reset here because holders are recycled and may still carry a
            // placeholder's inset.
            linkStickerViewHolder.iconView.setPadding(0, 0, 0, 0);
        }
        // Both branches set the mark's visibility, since a recycled holder may still show the mark
        // from an earlier row.
        if (TextUtils.equals(this.selectedEffectId, getEffectId(liveEffect))) {
            ViewUtils5.setVisibility(0, linkStickerViewHolder.selectedMark);
        } else {
            ViewUtils5.setVisibility(8, linkStickerViewHolder.selectedMark);
        }
        // The icon carries its row's effect as a tag under the icon's own id; this is the only
        // per-row data set on the view that the shared click listener receives.
        linkStickerViewHolder.iconView.setTag(R.id.jxy, liveEffect);
        ViewUtils5.setOnClick(linkStickerViewHolder.iconView, this.itemClickListener);
        boolean isFirst = i == 0;
        boolean isLast = i == getItemCount() - 1;
        ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) linkStickerViewHolder.leftPanel.getLayoutParams();
        if (leftParams == null) {
            // Missing params fall back to wrap-content width and match-parent height (-2, -1).
            leftParams = new DefaultMarginLayoutParams(-2, -1);
        }
        ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) linkStickerViewHolder.rightPanel.getLayoutParams();
        if (rightParams == null) {
            rightParams = new DefaultMarginLayoutParams(-2, -1);
        }
        ViewGroup.LayoutParams itemParams = linkStickerViewHolder.itemView.getLayoutParams();
        if (itemParams == null) {
            itemParams = new ViewGroup.LayoutParams(-2, -1);
        }
        // The first and last items get a full outer spacer, inner sides share half of it
        if (isFirst) {
            // With itemWidth 86 and gapPx 112, the first row is 86 + 43 + 112 = 241 px wide,
            // middle rows are 43 + 43 + 112 = 198, and the last row is 43 + 86 + 112 = 241. A
            // one-item list takes this first-item branch.
            leftParams.width = this.itemWidth;
            rightParams.width = leftParams.width / 2;
        } else if (isLast) {
            leftParams.width = this.itemWidth / 2;
            rightParams.width = this.itemWidth;
        } else {
            int width = this.itemWidth / 2;
            rightParams.width = width;
            leftParams.width = width;
        }
        // The gap is added once per item, on top of the two spacer widths.
        itemParams.width = leftParams.width + rightParams.width + this.gapPx;
        ViewUtils5.setLayoutParams(linkStickerViewHolder.itemView, itemParams);
        ViewUtils5.setLayoutParams(linkStickerViewHolder.leftPanel, leftParams);
        ViewUtils5.setLayoutParams(linkStickerViewHolder.rightPanel, rightParams);
        // The badge is hidden for null effects and for effects without a badge, which also clears
        // it on recycled holders.
        if (liveEffect != null && liveEffect.hasBadge()) {
            ViewUtils5.setVisibility(0, linkStickerViewHolder.badgeView);
        } else {
            ViewUtils5.setVisibility(8, linkStickerViewHolder.badgeView);
        }
        // Rows with an empty id are never masked. isEffectAvailable is still called for them,
        // possibly with a null effect, because it is evaluated first.
        if (!this.effectListener.isEffectAvailable(liveEffect) && !TextUtils.equals(getEffectId(liveEffect), "")) {
            ViewUtils5.setVisibility(0, linkStickerViewHolder.unavailableMask);
            return;
        } else {
            ViewUtils5.setVisibility(8, linkStickerViewHolder.unavailableMask);
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, so RecyclerView does the attaching.
        View view = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.hqr, viewGroup, false);
        RecyclerView.ViewHolder holder = new LinkStickerViewHolder(view);
        try {
            if (holder.itemView != null) {
                // Any failure while building this tag is ignored, so it cannot stop holder
                // creation.
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.of(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        // Also tags the item view with the parent's hash code.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // An item view that already has a parent is reported and detached unless the
            // catch_onCreateViewHolder_crash setting is off. That setting defaults to true, and a
            // failed read keeps the default.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(LinkStickerViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this check go to both reporters, and holder creation continues.
            ExceptionReporter2.report(e);
            ExceptionMonitor.report(e);
        }
        // Records the holder class name in CrashContext before the holder is returned.
        CrashContext.viewHolderName = LinkStickerViewHolder.class.getName();
        return holder;
    }

    /**
     * Maps a null effect to the empty string, so null entries and effects with empty ids compare
     * as equal everywhere ids are matched.
     */
    public static String getEffectId(LiveEffect liveEffect) {
        return liveEffect == null ? "" : liveEffect.getEffectId();
    }
}
