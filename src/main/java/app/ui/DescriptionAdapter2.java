/*
 * Adapter for media slots that each carry a description line. Binding first lets the holder draw
 * the slot. It then fills the text from the adapter's modelList at the same position and colors it
 * by whether the slot is a placeholder. Creation builds a DescriptionHolder and detaches its view
 * if that view already has a parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class DescriptionAdapter2 extends ClipMediaAdapter {
    /**
     * Slot sizes in pixels, computed once at class load from 80, 100 and 140 dp. DescriptionHolder
     * picks one of them by screen width.
     */
    public static final int largeSizePx;
    public static final int mediumSizePx;
    public static final int smallSizePx;

    static {
        smallSizePx = DimensionUtils2.round(DpConverter2.dpToPx(80));
        mediumSizePx = DimensionUtils2.round(DpConverter2.dpToPx(100));
        largeSizePx = DimensionUtils2.round(DpConverter2.dpToPx(140));
    }

    public DescriptionAdapter2(ThemeStyle themeStyle) {
        super(themeStyle);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DescriptionHolder descriptionHolder = (DescriptionHolder) viewHolder;
        // The slot's model comes from mediaList, while the description text comes from modelList.
        TikTokMediaModel model = ListProtector.get(this.mediaList, i);
        descriptionHolder.bindSlot(model, descriptionHolder, i);
        ViewUtils5.setViewVisibility(descriptionHolder.placeholderView, 8);
        TextView descText = descriptionHolder.descText;
        VideoImageMixedBaseAdapter adapter = descriptionHolder.adapter;
        String extraDesc;
        // An empty list, a position outside modelList or a null description all yield an empty
        // string, so a recycled row never keeps its old text.
        if (ListUtils12.isListEmpty(adapter.modelList) || i < 0 || i >= adapter.modelList.size() || (extraDesc = ListProtector.get(adapter.modelList, i).extraDesc) == null) {
            extraDesc = "";
        }
        descText.setText(extraDesc);
        if (descriptionHolder.adapter.isPlaceholder(model)) {
            descriptionHolder.descText.setTextColorRes(R.attr.a0u);
            ViewUtils.hide(descriptionHolder.divider);
            return;
        }
        descriptionHolder.descText.setTextColorRes(R.attr.a0r);
        // The divider shows only when there is description text to separate.
        ViewLayoutUtils4.setVisible(descriptionHolder.divider, descriptionHolder.descText.getText().length() > 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = new DescriptionHolder(this, viewGroup);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Each new item view is tagged with a value derived from its parent and with the
                // parent's hash code.
                itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(viewGroup));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach the new item view if it is already attached to a parent
        try {
            // Adding a view that already has a parent would throw. When the settings flag allows
            // it (it defaults to true), the view is logged and detached first. Any failure here is
            // logged and reported, not thrown.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    HookLogger.warn(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(DescriptionHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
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
        // Records the class name of the last holder created.
        ViewHolderTracker.lastHolderClassName = DescriptionHolder.class.getName();
        return holder;
    }
}
