/*
 * Shows items in a two-column grid whose cells are sized from the RecyclerView's width, with a
 * trailing add slot while there are fewer than ten items. Each bind either sets up the add slot or
 * draws an item's bitmap, then picks status views from its lock flag, status code and audit info.
 * Every tap goes to one three-argument callback, with a null item for the add slot. The
 * recyclerView field, set on attach, is needed for sizing, and sortItems reorders the list in
 * place by deadline and redraws.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.AuditInfo;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class PrivilegeGridAdapter extends BaseRecyclerAdapter {
    /**
     * Null until the adapter is attached; while null, bound cells keep their inflated size.
     */
    public RecyclerView recyclerView;

    public final Context context;

    /**
     * Stored as passed and shared with the click listeners and the callback; sortItems reorders
     * this same list.
     */
    public final List<ItemModel> items;

    public final String label;
    /**
     * Tap callback taking the item (null for the add slot), its position and the whole list.
     */
    public final ThreeArgCallback<ItemModel, Integer, List<ItemModel>, Unit> text;

    public PrivilegeGridAdapter(Context context, List<ItemModel> list, String str, ThreeArgCallback<? super ItemModel, ? super Integer, ? super List<ItemModel>, Unit> threeArgCallback) {
        this.context = context;
        this.items = list;
        this.label = str;
        this.text = (ThreeArgCallback<ItemModel, Integer, List<ItemModel>, Unit>) threeArgCallback;
    }

    // Hides every status view of the item, then shows only the given ones.
    public static void showOnly(PrivilegeItemHolder holder, View... viewArr) {
        // 8 is View.GONE and 0 is View.VISIBLE. Hiding everything first matters because holders
        // are recycled and would otherwise keep the previous item's views; titleText, iconView and
        // badgeImage are not touched here.
        ViewUtils5.setVisibility(8, holder.overlay);
        ViewUtils5.setVisibilityTo(holder.subtitleText, 8);
        ViewUtils5.setVisibilityFor(holder.primaryIcon, 8);
        ViewUtils5.setVisibilityFor(holder.secondaryIcon, 8);
        ViewUtils5.setVisibilityFor(holder.violationIcon, 8);
        for (View view : viewArr) {
            ViewUtils5.setVisibility(0, view);
        }
    }

    /**
     * Lists of 0 or 1 items skip sorting, but every cell is redrawn either way, which also
     * rebuilds listeners that captured old positions.
     */
    public final void sortItems() {
        List<ItemModel> list = this.items;
        if (list.size() > 1) {
            ListSortUtils.sortWith(list, new DeadlineComparator<>());
        }
        notifyDataSetChanged();
    }

    // One extra slot for adding a new item while there are fewer than 10.
    @Override
    public final int getItemCount() {
        // For example, 4 items give 5 cells with the add slot last, while 10 or more give exactly
        // their count.
        int size = this.items.size();
        return size < 10 ? size + 1 : size;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that bind can size cells from its width.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int appealable;
        PrivilegeItemHolder holder = (PrivilegeItemHolder) viewHolder;
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.layout;
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Two columns, each with an 11:6 aspect ratio.
            int width = (int) ((recyclerView.getWidth() - DisplayUtils3.dpToPx(8)) / 2);
            layoutParams.width = width;
            // Dividing by 11 first truncates: width 352 gives 32 * 6 = 192, while width 350 gives
            // 31 * 6 = 186.
            layoutParams.height = (width / 11) * 6;
        }
        // Reapplied on every bind, even when recyclerView is null and the params were left
        // unchanged.
        ViewUtils5.setLayoutParams(constraintLayout, layoutParams);
        // The position equal to the list size is the add slot that getItemCount appends; larger
        // positions leave the cell as it was.
        if (i <= this.items.size()) {
            if (i == this.items.size()) {
                ImageView imageView = (ImageView) holder.giftImage;
                // Clears any bitmap that a recycled holder still shows from an item.
                imageView.setImageBitmap(null);
                LiveUtilsKt.setGone(holder.badgeImage);
                // Only the image reacts to taps here; secondaryIcon may keep a listener from an
                // earlier bind, but showOnly hides it.
                ViewUtils5.setClickListenerSafe(imageView, new AddClickListener(this, i));
                showOnly(holder, holder.primaryIcon);
                return;
            }
            ((ImageView) holder.giftImage).setImageBitmap(ListProtector.get(this.items, i).getBitmap());
            // Drops an add-slot listener a recycled holder might carry, so tapping a filled cell's
            // image does nothing.
            holder.giftImage.setOnClickListener(null);
            LiveUtilsKt.setVisible(holder.badgeImage);
            ViewUtils5.setOnClickListenerSafe(holder.secondaryIcon, new ItemClickListener12(this, i));
            // Locked items show the subtitle and icon and skip all status handling.
            if (ListProtector.get(this.items, i).isLocked) {
                showOnly(holder, holder.subtitleText, holder.secondaryIcon);
                return;
            }
            // appealable is 1 only when the audit info has a positive violationId and taskType 1;
            // for example, violationId 5 with taskType 2 gives 0.
            if (ListProtector.get(this.items, i).auditInfo == null || ListProtector.get(this.items, i).auditInfo.violationId <= 0 || ListProtector.get(this.items, i).auditInfo == null || ListProtector.get(this.items, i).auditInfo.taskType != 1) {
                appealable = 0;
            } else {
                appealable = 1;
            }
            // Built for every unlocked item but attached only in the status 3 case and the
            // appealable status 1 case.
            ListAppealClickListener appealListener = new ListAppealClickListener(this, i);
            Integer status = ListProtector.get(this.items, i).statusCode;
            // Without a status code, only the icon shows and there is no overlay.
            if (status == null) {
                showOnly(holder, holder.secondaryIcon);
                return;
            }
            if (status.intValue() == 2) {
                showOnly(holder, holder.overlay, holder.secondaryIcon);
                // The same theme color tints the icon and the title.
                int color = ThemeAttributeResolver.getThemeColor(R.attr.c77, this.context);
                holder.iconView.setIcon(ThemeAttributeResolver.getThemeString(R.attr.dpq, this.context));
                holder.iconView.setIconTint(color);
                holder.titleText.setText(R.string.pt6);
                holder.titleText.setTextColor(color);
            } else if (status.intValue() == 3) {
                showOnly(holder, holder.overlay, holder.secondaryIcon);
                ViewUtils5.setVisibilityFor(holder.violationIcon, 8);
                int color = ThemeAttributeResolver.getThemeColor(R.attr.emi, this.context);
                holder.iconView.setIcon(ThemeAttributeResolver.getThemeString(R.attr.dhy, this.context));
                holder.iconView.setIconTint(color);
                // showOnly already hid violationIcon, so it reappears only for a positive
                // violationId, and then a tap opens the appeal listener.
                if (ListProtector.get(this.items, i).auditInfo != null && ListProtector.get(this.items, i).auditInfo.violationId > 0) {
                    ViewUtils5.setVisibilityFor(holder.violationIcon, 0);
                    holder.violationIcon.setIconTint(color);
                    ViewUtils5.setOnClickListenerSafe(holder.violationIcon, appealListener);
                }
                holder.titleText.setText(R.string.pt7);
                holder.titleText.setTextColor(color);
            } else if (status.intValue() == 1) {
                if (appealable != 0) {
                    // Dismissed violations are keyed by violationId as a string, so id 5 looks up
                    // "5"; a missing map counts as empty, and a dismissed one falls back to the
                    // plain icon.
                    Map<String, Long> value = SettingsHolder4.dismissedViolations.getValue();
                    if (value == null) {
                        value = new LinkedHashMap<>();
                    }
                    Map<String, Long> map = value;
                    AuditInfo auditInfo = ListProtector.get(this.items, i).auditInfo;
                    if (map.containsKey(String.valueOf(auditInfo != null ? auditInfo.violationId : 0))) {
                        showOnly(holder, holder.secondaryIcon);
                        return;
                    }
                    showOnly(holder, holder.overlay, holder.secondaryIcon);
                    holder.iconView.setIcon(ThemeAttributeResolver.getThemeString(R.attr.ed1, this.context));
                    holder.iconView.setIconTint(ThemeAttributeResolver.getThemeColor(R.attr.est, this.context));
                    ViewUtils5.setVisibilityFor(holder.violationIcon, 0);
                    // -1 is the color int for opaque white, also used for the title text.
                    holder.violationIcon.setIconTint(-1);
                    ViewUtils5.setOnClickListenerSafe(holder.violationIcon, appealListener);
                    holder.titleText.setText(R.string.pu9);
                    holder.titleText.setTextColor(-1);
                    return;
                }
                showOnly(holder, holder.secondaryIcon);
            } else {
                // Any other status code shows only the icon.
                showOnly(holder, holder.secondaryIcon);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every cell uses one layout; the viewType argument appears only in the error report
        // below.
        PrivilegeItemHolder holder = new PrivilegeItemHolder(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.context), R.layout.gk5, viewGroup, false));
        try {
            if (holder.itemView != null) {
                // Failures while building or setting this tag are swallowed so they can't stop
                // holder creation.
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView cannot add a view that already has a parent. If a parent is found and
            // the remote setting catch_onCreateViewHolder_crash allows it (true by default, and
            // also when reading it fails), the case is reported and the view is detached first.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(PrivilegeItemHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors from this check are reported and logged instead of thrown, and the holder is
            // still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.logError(e);
        }
        // A shared static field that every holder creation overwrites.
        CrashContext.holderClassName = PrivilegeItemHolder.class.getName();
        return holder;
    }
}
