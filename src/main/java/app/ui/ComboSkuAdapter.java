/*
 * Shows a list of ComboSkuInfo items, one bundle SKU per row, in ComboSkuViewHolder rows.
 * onCreateViewHolder inflates and tags each row and detaches it from any parent it already has.
 * onBindViewHolder then loads the SKU image and fills the name and sale-props text views for the
 * item at that position. Item comparison is handed to the ComboSkuDiffCallback passed to the base
 * class.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSkuInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class ComboSkuAdapter extends BaseListAdapter {
    public ComboSkuAdapter() {
        super(new ComboSkuDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns a ComboSkuViewHolder for every view
        // type.
        ComboSkuViewHolder comboSkuViewHolder2 = (ComboSkuViewHolder) viewHolder;
        ComboSkuInfo comboSkuInfo = (ComboSkuInfo) getItem(i);
        Image skuImage = comboSkuInfo.getSkuImage();
        // With no image, or no thumb-first URL model, no request is made and the image view is
        // left untouched, so a recycled holder keeps the image it last showed.
        if (skuImage != null) {
            ImageUrlModel2 thumbFirstImageUrlModel = skuImage.toThumbFirstImageUrlModel();
            if (thumbFirstImageUrlModel != null) {
                ImageLoadRequest request = ImageLoader11.createRequest(thumbFirstImageUrlModel);
                request.priority = LoadPriority.HIGH;
                request.setTag("product_customize_bundle_sku_tag");
                request.target = comboSkuViewHolder2.skuImageView;
                ViewUtils5.display(request);
            }
        }
        ViewExtensionsKt2.setTextOrHide(comboSkuViewHolder2.skuTitleView, comboSkuInfo.getSkuName(), true);
        ViewExtensionsKt2.setTextOrHide(comboSkuViewHolder2.propsView, comboSkuInfo.getSalePropsStr(), true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so RecyclerView adds the row itself.
        View view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(viewGroup.getContext()), R.layout.aiw, viewGroup, false);
        RecyclerView.ViewHolder holder = new ComboSkuViewHolder(view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Tagging is best effort: any Throwable from ViewTagUtils.parentTag or setTag is
                // swallowed and creation goes on.
                itemView.setTag(R.id.ec2, ViewTagUtils.parentTag(viewGroup));
            }
        } catch (Throwable e) {}
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that already has a parent, if the setting allows it
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true and stays true if reading it throws, so
                    // detaching is skipped only when the setting returns false.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ComboSkuViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures while detaching go to both reporters, and the holder is still returned.
            ExceptionReporter.report(e);
            CrashMonitor.report(e);
        }
        // Overwrites whatever holder class name another adapter stored here last.
        ViewHolderTracker.lastCreatedHolder = ComboSkuViewHolder.class.getName();
        return holder;
    }
}
