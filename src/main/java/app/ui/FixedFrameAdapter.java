/*
 * Shows a fixed list of frame bitmaps in a RecyclerView. Each frame sits in an ImageView inflated
 * from R.layout.ft0, forced to the given width and height and center-cropped. The class has no
 * update method of its own: FixedFrameUpdateListener replaces the list's contents and calls
 * notifyDataSetChanged. There is one view type and no padding items.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class FixedFrameAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final int width;
    public final int height;
    /**
     * Public so the update listener can refill it directly.
     */
    public final List<Bitmap> bitmaps;

    /**
     * Divisor in getItemCount: at 1 every bitmap is an item, while a value of 2 would turn 7
     * bitmaps into 3 items.
     */
    public final int columnCount = 1;

    public FixedFrameAdapter(int width, int height) {
        this.width = width;
        this.height = height;
        this.bitmaps = new ArrayList<Bitmap>(7);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size() / columnCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null bitmap leaves whatever image a recycled view already shows.
        final Bitmap bitmap = ListProtector.get(bitmaps, position);
        ImageView view = (ImageView)holder.itemView;
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        // We don't hide any items for the fixed view here
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // Inflated unattached, then its size is overwritten with width and height.
        ImageView imageView = (ImageView) ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ft0, parent, false);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewUtils5.setLayoutParams(imageView, layoutParams);
        RecyclerView.ViewHolder holder = new ImageViewHolder(imageView);
        // Tag the item view with its parent for view tracking
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTrackingTags.forParent(parent));
            }
        } catch (Throwable e) {}
        // Stores the parent's hash code as a tag, outside any try.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // Detach an item view that is still attached to another parent
        try {
            if (holder.itemView.getParent() != null) {
                // Detaching stays on if the setting lookup throws.
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ImageViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeChild(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Detach-path errors are reported, not rethrown.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        // Static record of the last holder class created, overwritten on each call.
        ViewHolderTracker.lastCreatedHolder = ImageViewHolder.class.getName();
        return holder;
    }
}
