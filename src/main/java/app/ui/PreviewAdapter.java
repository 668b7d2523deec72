/*
 * RecyclerView adapter that shows at most the first three image models as rounded SmartImageViews
 * of a fixed size. Sizes are chosen once at construction from a feature flag, and each holder
 * wraps a new image view built in code. Binding loads the model's image, then shrinks and fades
 * every item except the one at position 1.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * Adapter showing up to three preview images.
 */
public final class PreviewAdapter extends RecyclerAdapter {
    public final List<ImageUrlModel2> items;
    public final int imageHeight;
    public final int imageWidth;

    public PreviewAdapter(List<? extends ImageUrlModel2> list) {
        this.items = (List<ImageUrlModel2>) list;
        // Height is 80 dp and width 60 dp when FeatureFlags94.isEnabled returns true, otherwise
        // 160 and 120 dp, each converted to whole pixels.
        this.imageHeight = DimensionUtils2.toInt(DpConverter2.dpToPx(FeatureFlags94.isEnabled() ? 80 : 160));
        this.imageWidth = DimensionUtils2.toInt(DpConverter2.dpToPx(FeatureFlags94.isEnabled() ? 60 : 120));
    }

    @Override
    public final int getItemCount() {
        // With five models only three rows are shown; with two, two.
        return Math.min(items.size(), 3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SmartImageView image = new SmartImageView(context);
        float pxVal = DpConverter2.dpToPx(8);
        // Passes the same 8 dp pixel value for all four corner arguments.
        RoundedOutlineHelper.applyOutline(image, pxVal, pxVal, pxVal, pxVal, null, 16);
        // Every holder starts at full size; binding shrinks the outer items later.
        ViewUtils5.setLayoutParams(image, new ViewGroup.LayoutParams(imageWidth, imageHeight));

        RecyclerView.ViewHolder holder = new ImageViewHolder2(image);
        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.find(parent));
            }
        } catch (Throwable t) {}
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // A freshly created item view must not already have a parent; detach it if it does.
        try {
            if (holder.itemView.getParent() != null) {
                boolean isHookEnable = true;
                try {
                    SettingsManager.getInstance().getClass();
                    isHookEnable = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}

                if (isHookEnable) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(ImageViewHolder2.class.getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());

                    ViewGroup parent2 = (ViewGroup) holder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, parent2);
                    }
                }
            }
        } catch (Exception ex) {
            ExceptionReporter2.report(ex);
            ErrorReporter5.report(ex);
        }

        // Stores the holder class name in a static field on every creation.
        CrashContext.lastClassName = ImageViewHolder2.class.getName();
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder2 viewHolder = (ImageViewHolder2) holder;
        // position % 3 maps positions onto the first three models; since getItemCount never
        // exceeds 3, realPos equals position in normal binding.
        int realPos = position % 3;
        // Skips binding when there are fewer models than realPos + 1, leaving the view as it was.
        if (items.size() > realPos) {
            ImageUrlModel2 model = ListProtector.get(items, realPos);
            LightenImageRequestBuilder builder = ImageRequestFactory4.fromModel(model);
            builder.target = viewHolder.image;
            builder.loadSafelyWithCallback(new ImageBackgroundListener(2));

            // Positions 0 and 2 shrink to seven eighths and drop to 0.4 alpha; at 120 by 160 px
            // they become 105 by 140 px through integer division.
            if (position != 1) {
                ViewUtils5.setLayoutParams(viewHolder.image,
                        new ViewGroup.LayoutParams(
                                (imageWidth * 7) / 8,
                                (imageHeight * 7) / 8));
                ViewUtils5.setAlpha(viewHolder.image, 0.4f);
            }
        }
    }
}
