/*
 * Shows the effect selections held by an EffectDraftSubmissionListViewModel as rows with a name,
 * an icon, a checkbox and an optional edit icon. Counts and binds read the view model's current
 * selections list on every call, so the adapter keeps no copy of it. Each bind stores the
 * selection and the shared extra-parameter map on the DraftEffectViewHolder, whose click handlers
 * use them later. It then rebinds the listeners, and which ones it sets depends on
 * UpdateEffectFlags.enabledFlag.
 */
package app.ui;

import listeners.HolderClickListener;
import listeners.HolderItemClickListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class DraftEffectAdapter extends RecyclerAdapter {
    public DraftEffectAdapter(EffectDraftSubmissionListViewModel viewModel, Map<String, String> extraParams) {
        this.viewModel = viewModel;
        this.extraParams = extraParams;
    }

    public final EffectDraftSubmissionListViewModel viewModel;
    public final Map<String, String> extraParams;
    @Override
    public final int getItemCount() {
        // A null list value counts as zero rows.
        List<DraftEffectSelection> value = this.viewModel.selections.getValue();
        return value != null ? value.size() : 0;
    }
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        List<DraftEffectSelection> selections;
        DraftEffectSelection sel;
        DraftEffectViewHolder holder = (DraftEffectViewHolder) viewHolder;
        selections = this.viewModel.selections.getValue();
        // Binding is skipped when the list is null or the element at this position is null.
        if(selections != null && (sel = ListProtector.get(selections, position)) != null) {
            Map<String, String> localExtraParams = extraParams;
            holder.item = sel;
            // The same map instance goes to every holder; reportClick copies it before adding its
            // own key.
            holder.extraParams = localExtraParams;

            // A selection binds from draftEffect or mobileEffect according to its type; if the
            // matching payload is null, name, icon, checkbox and alpha keep what the view last
            // showed, while the listeners below are still set.
            if(sel.type == DraftEffectType.DRAFT_EFFECT && sel.draftEffect != null) {
                LocalFile iconFile = new LocalFile(sel.draftEffect.iconFilePath);
                holder.nameView.setText(sel.draftEffect.effectName);
                LightenImageRequestBuilder builder = ImageRequestFactory.createBuilder(iconFile);
                builder.scaleType = ImageScaleType.FIT_CENTER;
                builder.target = holder.coverView;
                ViewUtils.loadImage(builder);
                holder.checkBox.setChecked(sel.isSelected());
                // Effects not enabled for submission are dimmed to 34% opacity; enabled ones are
                // fully opaque.
                ViewUtils.setViewAlpha(holder.itemView, sel.draftEffect.enableSubmission ? 1.0F : 0.34F);
            } else if(sel.type == DraftEffectType.MOBILE_EFFECT && sel.mobileEffect != null) {
                LocalFile iconFile = new LocalFile(sel.mobileEffect.iconFilePath);
                holder.nameView.setText(sel.mobileEffect.effectName);
                LightenImageRequestBuilder builder = ImageRequestFactory.createBuilder(iconFile);
                builder.scaleType = ImageScaleType.FIT_CENTER;
                builder.target = holder.coverView;
                ViewUtils.loadImage(builder);
                holder.checkBox.setChecked(sel.isSelected());
                ViewUtils.setViewAlpha(holder.itemView, sel.mobileEffect.enableSubmission ? 1.0F : 0.34F);
            }

            // With the flag off, the edit icon is hidden (8 is View.GONE) and a single listener
            // covers the whole row; with it on, the icon is shown (0 is View.VISIBLE) and the
            // checkbox, cover and icon each get their own listener, the last two carrying this
            // selection.
            if(!UpdateEffectFlags.enabledFlag) {
                ViewUtils.setVisibility(holder.iconView, 8);
                ViewUtils.bindRootListener(new HolderClickListener(holder, 152), holder.itemView);
            } else {
                ViewUtils.setVisibility(holder.iconView, 0);
                ViewUtils.bindCheckListener(holder.checkBox, new HolderClickListener(holder, 151));
                ViewUtils.bindCoverClick(holder.coverView, new HolderItemClickListener(holder, sel, 43));
                ViewUtils.bindIconClick(holder.iconView, new HolderItemClickListener(holder, sel, 44));
            }
        }
    }
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // The holder is given the view model and the parent's context, which its handlers use for
        // selection state and for the edit dialog.
        DraftEffectViewHolder holder = new DraftEffectViewHolder(this.viewModel,
                ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()),
                        R.layout.cz6, parent, false),
                parent.getContext());
        try {
            View itemView = holder.itemView;
            if(itemView != null)
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
        } catch(Throwable unused) {}
        // Tagged with the parent's hash code; the tag set just above is set in a try that drops
        // any failure.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        // an item view that still has a parent is detached, unless the setting turns this off
        try {
            if(holder.itemView.getParent() != null) {
                boolean shouldCatch = Boolean.TRUE.booleanValue();
                try {
                    // Defaults to true, and stays true if reading the setting throws, so a
                    // still-attached view is detached unless the setting turns it off.
                    shouldCatch = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch(Exception unused) {}
                if(shouldCatch) {
                    // The warning names the holder class, the parent class and the requested view
                    // type.
                    ErrorReporter.reportWarning(new StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ").append(DraftEffectViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(pos).toString());
                    ViewGroup parentContainer = (ViewGroup) holder.itemView.getParent();
                    if(parentContainer != null)
                        ViewUtils.detachFromParent(holder.itemView,parentContainer);
                }
            }
        } catch(Exception e) {
            // Failures here are reported and logged, but the holder is still returned.
            ExceptionReporter.report(e);
            ExceptionLogger.log(e);
        }
        // Keeps the most recently created holder class in a shared static.
        CrashContext.holderClassName = DraftEffectViewHolder.class.getName();
        return holder;
    }
}
