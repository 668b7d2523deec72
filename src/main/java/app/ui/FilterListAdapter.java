/*
 * Adapter for a list of adjustment entries (AdjustItemData). Each row shows a name, an icon and a
 * used marker on a rounded background, and both the icon and the background change with selection
 * and with CurveFeatureFlags. applyFilterInfos writes filter and intensity values from a map into
 * the shared entries and recomputes which entries count as used. selectFilter moves a single
 * selection and refreshes only the two rows involved. The entries are mutated in place, and
 * getSelectedFilter returns AdjustItemData.copy of the selected entry instead of the stored
 * object.
 */
package app.ui;

import listeners.AutoAdjustAnimatorListener;
import listeners.FilterClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.CurveFeatureFlags;

public final class FilterListAdapter extends RecyclerAdapter {
    /**
     * The list object is fixed for the life of the adapter, but its entries are changed in place
     * by selectFilter and applyFilterInfos.
     */
    public final List<AdjustItemData> filters;
    /**
     * When true, binding the auto adjust entry while it is unselected starts its hint animation.
     */
    public boolean showAutoAdjust;
    public FilterWrapper filterWrapper;
    /**
     * The entry whose isSelected flag selectFilter last set. It is null until the first successful
     * selection.
     */
    public AdjustItemData selectedFilter;

    public FilterListAdapter(List<AdjustItemData> list) {
        this.filters = list;
    }

    /**
     * HSL entries count as applied only if an HSL filter can be read from nleFilter and
     * HslFilterUtils reports it as modified. Every other type counts as applied when intensity is
     * not 0.0, so a fade at 0.0 is unused and one at 0.3 is used.
     */
    public static boolean isFilterApplied(AdjustItemData itemData) {
        if (itemData.type == AdjustType.HSL) {
            NLESegmentHSLFilter hslFilter = NLESegmentHSLFilter.LJIILIIL(itemData.nleFilter);
            if (hslFilter != null && HslFilterUtils.isModified(hslFilter)) {
                return true;
            }
        } else if (itemData.intensity != 0.0f) {
            return true;
        }
        return false;
    }

    /**
     * True if any entry has isUsed set, which reflects the last applyFilterInfos.
     */
    public final boolean hasEnabledFilter() {
        Collection filter = filters;
        // Early exit for an empty list. The loop below would also return false in that case.
        if (filter instanceof Collection && filter.isEmpty()) {
            return false;
        }

        for (Object element : filter) {
            if (((AdjustItemData) element).isUsed) {
                return true;
            }
        }

        return false;
    }

    public final AdjustItemData getSelectedFilter() {
        AdjustItemData itemData = this.selectedFilter;
        // Returns null when nothing is selected. Otherwise it returns the copy, not the entry held
        // in filters.
        itemData = itemData != null ? AdjustItemData.copy(itemData) : null;
        return itemData;
    }

    public final void selectFilter(int pos) {
        // Selecting the current position again does nothing. With no selection, indexOf(null) is
        // -1, which never matches a valid position.
        if (filters.indexOf(selectedFilter) == pos) {
            return;
        }

        // A position outside the list yields null and leaves the current selection and all rows
        // untouched.
        AdjustItemData adjustItemData = (AdjustItemData) ListUtils17.getOrNull(pos, filters);
        if (adjustItemData == null) {
            return;
        }
        // The new entry is flagged and refreshed before the old one is cleared. Moving from
        // position 2 to 5 therefore notifies 5 first and then 2.
        adjustItemData.isSelected = true;
        this.notifyItemChanged(pos);
        AdjustItemData lastSelData = this.selectedFilter;
        if (lastSelData != null) {
            lastSelData.isSelected = false;
            this.notifyItemChanged(filters.indexOf(lastSelData));
        }

        this.selectedFilter = adjustItemData;
    }

    /**
     * The map is treated as the complete state, not as a patch. A type that is missing from the
     * map, or that maps to null, is reset to no filter and an intensity of 0.0.
     */
    public final void applyFilterInfos(Map<AdjustType, AdjustInfo> maps) {
        int idx = 0;
        for (Object element : this.filters) {
            int n = idx + 1;
            if (idx < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            AdjustItemData itemData = (AdjustItemData)element;
            if (maps.containsKey(itemData.type)) {
                AdjustInfo adjustInfo = maps.get(itemData.type);
                // The map is read twice for the same key, once for the filter and once for the
                // intensity.
                itemData.nleFilter = adjustInfo != null ? adjustInfo.nleFilter : null;
                AdjustInfo adjustInfo2 = maps.get(itemData.type);
                itemData.intensity = adjustInfo2 != null ? adjustInfo2.intensity : 0.0f;
            } else {
                itemData.nleFilter = null;
                itemData.intensity = 0.0f;
            }

            // isUsed is recomputed from the values just written, and hasEnabledFilter and the
            // check marker read it.
            itemData.isUsed = isFilterApplied(itemData);
            idx = n;
        }

        // Every row is refreshed because any entry may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, final int n) {
        StyledItemHolder holder = (StyledItemHolder) vh;
        AdjustItemData itemData = ListProtector.get(this.filters, n);

        View view = holder.checkView;
        // 0 is VISIBLE and 4 is INVISIBLE, so the marker keeps its space when it is hidden and the
        // row layout does not shift.
        ViewUtils5.applyVisibility(itemData.isUsed ? 0 : 4, view);
        TextView textView = holder.titleView;
        // A non-zero string resource takes priority. Otherwise the type's own effect name is
        // shown.
        textView.setText(itemData.nameResId != 0 ? holder.itemView.getContext().getString(itemData.nameResId) : itemData.type.getEffectName());

        int resId = 0;
        Integer tintAttr = null;
        // HSL and fade use their own raw icons and switch to the dark variant only when selected
        // with the curve flag off. All other types use their iconResId.
        if (itemData.type == AdjustType.HSL)
            resId = (itemData.isSelected && !CurveFeatureFlags.isEnabled()) ? R.raw.icon_color_adjust_hsl_dark : R.raw.icon_color_adjust_hsl;
        else if (itemData.type == AdjustType.FADE)
            resId = (itemData.isSelected && !CurveFeatureFlags.isEnabled()) ? R.raw.icon_color_adjust_fade_dark : R.raw.icon_color_adjust_fade;
        else
            resId = itemData.iconResId;

        // Only icons that are neither HSL nor fade get a tint attribute, and it depends on the
        // same selection and flag test. For HSL and fade, tintAttr stays null.
        if (itemData.type != AdjustType.HSL && itemData.type != AdjustType.FADE)
            tintAttr = (itemData.isSelected && !CurveFeatureFlags.isEnabled()) ? R.attr.zy : R.attr.z_;

        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = resId;
        // The icon is 28dp square, converted to pixels and rounded.
        iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
        iconBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
        iconBuilder.tintColorAttr = (tintAttr);

        holder.iconView.setTuxIcon(iconBuilder);


        // With the curve flag on, selection shows as a 2dp stroke around a background with a 12dp
        // corner radius and a fixed fill. With the flag off, there is no stroke and selection
        // swaps the fill color on a background with a 10dp radius.
        if (CurveFeatureFlags.isEnabled()) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = Integer.valueOf(R.attr.dp);
            builder.cornerRadius = DpConverter2.dpToPx(12);
            builder.strokeWidth = itemData.isSelected ? Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(2))) : null;
            builder.strokeColor = itemData.isSelected ? ThemeAttrResolver2.resolveColor(R.attr.a0r, holder.iconView.getContext()) : null;
            holder.badgeContainer.setBackground(builder.build(holder.iconView.getContext()));
        } else {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = itemData.isSelected ? Integer.valueOf(R.attr.a0r) : Integer.valueOf(R.attr.dp);
            builder.cornerRadius = DpConverter2.dpToPx(10);
            holder.badgeContainer.setBackground(builder.build(holder.iconView.getContext()));
        }

        final FilterListAdapter outerThis = this;
        // A new FilterClickListener receives this adapter, the entry and the holder on every bind.
        ViewUtils5.setClickListener(new FilterClickListener(outerThis, itemData, holder, 9), holder.itemView);
        final AnimatedIconView animationView = holder.animationView;
        // A recycled holder may still carry an animation from an earlier bind. It is cancelled and
        // set to 8 (GONE) before any new one is added.
        if (animationView != null) {
            animationView.cancelAnimation();
            ViewUtils5.updateVisibility(8, animationView);
        }

        // Plays the auto adjust hint animation on the unselected auto adjust item
        if (itemData.type == AdjustType.AUTO_ADJUST && this.showAutoAdjust && !itemData.isSelected) {
            // A new animation view is created and added to the badge container on each qualifying
            // bind.
            AnimatedIconView lav = new AnimatedIconView(holder.itemView.getContext());
            lav.setAnimation(R.raw.tux_lottie_common_creation_editor_auto_adjust_icon);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(32))), DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(32))));
            // 17 is Gravity.CENTER, which centers the 32dp animation inside the badge container.
            layoutParams.gravity = 17;
            ViewUtils5.setLayoutParams(lav, layoutParams);
            lav.addAnimatorListener(new AutoAdjustAnimatorListener(outerThis, holder, lav, 1));
            holder.badgeContainer.addView(lav);
            lav.playAnimation();
            // Stored on the holder so the next bind of this row can cancel and hide it.
            holder.animationView = lav;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int n) {
        View view;
        // The layout is chosen by the same curve flag that selects the background style in
        // onBindViewHolder.
        if (CurveFeatureFlags.isEnabled()) {
            view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(vg.getContext()), R.layout.c0i, vg, false);
        } else {
            view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(vg.getContext()), R.layout.c0h, vg, false);
        }

        RecyclerView.ViewHolder viewHolder = new StyledItemHolder(view);
        // Any Throwable while tagging is swallowed, so creating the holder continues.
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null)
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(vg));
        } catch (Throwable ex) {
        }

        // The parent's hash code is stored as a second tag on the row.
        viewHolder.itemView.setTag(R.id.xrv, vg.hashCode());
        try {
            // A freshly created item view that already has a parent gets detached from it
            ViewParent viewParent = viewHolder.itemView.getParent();
            if (viewParent != null) {
                boolean rst = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true and also stays true if reading it throws, so
                    // detaching is on unless it is explicitly disabled.
                    rst = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ex) {
                }

                // The report names the holder class, the parent's class and the view type before
                // the view is removed from its parent.
                if (rst) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(StyledItemHolder.class.getName());
                    sb.append(" parent ");
                    sb.append(vg.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(n);
                    ErrorReporter22.report(sb.toString());
                    ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeViewFromParent(viewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception ex) {
            // Failures in the detach check go to two reporters, and the holder is still returned.
            ExceptionReporter2.report(ex);
            ErrorReporter5.report(ex);
        }

        // Shared static field, overwritten by every adapter here each time it creates a holder.
        CrashContext.lastHolderName = StyledItemHolder.class.getName();
        return viewHolder;
    }
}
