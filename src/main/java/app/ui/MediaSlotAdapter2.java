/*
 * Adapter for the A/B roll slots. It keeps a row of slots, each holding either an empty
 * placeholder model or picked media tagged with roll index 1 (A) or 2 (B). New media replaces the
 * slot its roll index maps to: A goes to slot 0 and B to slot 1, or to slot 0 when there is only
 * one slot. Clearing media puts a fresh placeholder back in its slot. selectedIndex tracks the
 * active slot. fillPlaceholders sets it to 0, and addMediaData does nothing while it is out of
 * range.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.UUID;

public final class MediaSlotAdapter2 extends VideoImageMixedBaseAdapter {
    public final AbRollGallerySelect rollMode;
    public final int themeAttr;
    /**
     * Index of the active slot; -1 means no slot is selected.
     */
    public int selectedIndex;
    /**
     * True until the first media is placed in FIRST_B_THEN_A mode, which sends that first pick to
     * B.
     */
    public boolean firstPending;

    public MediaSlotAdapter2(Integer num, AbRollGallerySelect abRollGallerySelect) {
        super(num);
        this.themeAttr = R.attr.yr;
        this.rollMode = abRollGallerySelect;
        this.selectedIndex = -1;
        this.firstPending = true;
    }

    /**
     * Builds a placeholder with a random UUID as its id, so each one is distinct. It has an empty
     * path and thumbnail, zero duration and type 1.
     */
    public static final TikTokMediaModel createEmptyModel() {
        TikTokMediaModel model = MediaConfigFactory.createDefaultConfig().createMediaModel(UUID.randomUUID().toString(), MediaSource4.MEDIA_STORE);
        model.setSourcePath("");
        model.thumbnail = "";
        model.duration = 0L;
        model.type = 1;
        return model;
    }

    @Override
    public final void fillPlaceholders(int i, int i2) {
        // Appends one placeholder per requested slot to whatever is already in the list, then
        // selects the first slot.
        for (int i3 = 1; i3 <= i; i3++) {
            this.mediaList.add(createEmptyModel());
        }
        this.selectedIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public final CutSameVideoImageExtraData getExtraData() {
        return null;
    }

    @Override
    public final void setExtraDataList(ArrayList<CutSameVideoImageExtraData> arrayList) {
    }

    @Override
    public final void addMediaData(TikTokMediaModel transformMedia) {
        int i;
        int i2 = this.selectedIndex;
        if (i2 < 0 || i2 >= getItemCount()) {
            return;
        }
        // Pick the A (1) or B (2) roll slot for the new media
        AbRollGallerySelect rollMode = this.rollMode;
        if (rollMode == null) {
            // Without a roll mode the index stays -1, and nothing is placed below.
            i = -1;
        } else {
            // FIRST_A_THEN_B gives A unless some slot already holds an A, in which case it gives
            // B. FIRST_B_THEN_A gives B on its first call and afterwards follows the same A-then-B
            // rule. A_ONLY and B_ONLY always give their own letter.
            switch (rollMode) {
                case FIRST_A_THEN_B:
                    i = 1;
                    for (TikTokMediaModel model : this.mediaList) {
                        if (model.abRollIndex == 1) {
                            i = 2;
                            break;
                        }
                    }
                    break;
                case FIRST_B_THEN_A:
                    if (this.firstPending) {
                        this.firstPending = false;
                        i = 2;
                        break;
                    }
                    i = 1;
                    for (TikTokMediaModel model : this.mediaList) {
                        if (model.abRollIndex == 1) {
                            i = 2;
                            break;
                        }
                    }
                    break;
                case A_ONLY:
                    i = 1;
                    break;
                case B_ONLY:
                    i = 2;
                    break;
                default:
                    throw new UnmatchedBranchException();
            }
        }
        transformMedia.abRollIndex = i;
        // The slot is the index minus one, so B (2) maps to slot 1. With a single slot, a B goes
        // to slot 0 instead.
        if (i - 1 >= 0) {
            this.selectedIndex = i - 1;
            if (this.mediaList.size() == 1 && transformMedia.abRollIndex == 2) {
                this.selectedIndex = 0;
            }
            int i3 = this.selectedIndex;
            // The placeholder or old media at the slot is replaced in place, so the list size does
            // not change.
            ListProtector.remove(this.mediaList, i3);
            ListProtector.add(this.mediaList, i3, transformMedia);
            transformMedia.selectIndex = i3;
            notifyItemChanged(i3);
            int i4 = this.selectedIndex;
            if (i4 < 0 || i4 >= getItemCount()) {
                return;
            }
            notifyItemChanged(this.selectedIndex);
        }
    }

    @Override
    public final int getMaxCount() {
        int itemCount = getItemCount();
        int i = this.selectedIndex;
        // Returns the active slot index when it is in range, and otherwise the position of the
        // first placeholder. For slots [media, placeholder] with no selection, this is 1.
        return (i < 0 || i >= itemCount) ? getSelectedCount() : i;
    }

    @Override
    public final void clearModel(TikTokMediaModel tikTokMediaModel) {
        if (tikTokMediaModel == null) {
            return;
        }
        // The slot comes from the roll index, as in addMediaData. Media with no roll index but
        // with a file path is found by its list position instead.
        int i = tikTokMediaModel.abRollIndex - 1;
        if (this.mediaList.size() == 1 && tikTokMediaModel.abRollIndex == 2) {
            i = 0;
        }
        if (tikTokMediaModel.abRollIndex == -1 && ExtlibKt.isNotEmpty(tikTokMediaModel.getFilePath())) {
            i = this.mediaList.indexOf(tikTokMediaModel);
        }
        if (i < 0) {
            return;
        }
        this.selectedIndex = i;
        tikTokMediaModel.selectIndex = -1;
        tikTokMediaModel.abRollIndex = -1;
        // Removing the model and inserting a placeholder at its slot keeps the slot count
        // unchanged when the model was in the list.
        this.mediaList.remove(tikTokMediaModel);
        ListProtector.add(this.mediaList, i, createEmptyModel());
        notifyItemChanged(i);
        if (i >= getItemCount()) {
            return;
        }
        notifyItemChanged(i);
    }

    @Override
    public final int getSelectedCount() {
        // Returns the position of the first placeholder, such as 1 for [media, placeholder], or -1
        // when every slot holds media.
        int i = 0;
        for (Object obj : this.mediaList) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            if (isPlaceholder((TikTokMediaModel) obj)) {
                return i;
            }
            i = i2;
        }
        return -1;
    }

    @Override
    public final void selectByModel(TikTokMediaModel tikTokMediaModel) {
        if (tikTokMediaModel == null) {
            return;
        }
        int size = this.mediaList.size();
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            }
            // Ids are compared with TextUtils.equals, and the first slot whose id matches wins.
            if (TextUtils.equals(ListProtector.get(this.mediaList, i2).id, tikTokMediaModel.id)) {
                i = i2;
                break;
            }
            i2++;
        }
        int i3 = this.selectedIndex;
        if (i3 == i) {
            return;
        }
        // An old selection that is out of range is not refreshed.
        if (i3 < 0 || i3 >= size) {
            i3 = -1;
        }
        // Both the newly selected slot and the previous one are redrawn.
        if (i != -1) {
            this.selectedIndex = i;
            notifyItemChanged(i);
            if (i3 != -1) {
                notifyItemChanged(i3);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((MediaItemViewHolder) viewHolder).bind(ListProtector.get(this.mediaList, i), (MediaItemViewHolder) viewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Follows the same creation path as DescriptionAdapter2 but builds AbSlotHolder views. It
        // tags each view and detaches any view that already has a parent.
        RecyclerView.ViewHolder holder = new AbSlotHolder(this, viewGroup);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(viewGroup));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach the new item view if it is already attached to a parent
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    HookLogger.warn(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AbSlotHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            ExceptionMonitor.report(e);
        }
        ViewHolderTracker.lastHolderClassName = AbSlotHolder.class.getName();
        return holder;
    }
}
