/*
 * Feeds a strip of frame bitmaps to a RecyclerView and adds an empty padding item at each end.
 * Null entries in the list mark padding. getItemViewType reports 1 for them and 2 for real frames.
 * onCreateViewHolder makes type 1 views half the screen width wide and type 2 views the given
 * width, and both use the given height. onBindViewHolder clears the image on padding items.
 * FilmstripUpdateListener and FrameUpdateListener push new frames in through updateBitmaps.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class FilmstripAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>
{
    /**
     * Size in pixels written into each frame view's layout params; the height also applies to
     * padding views.
     */
    public final int width;
    public final int height;
    /**
     * Backing list read by position in every callback; it holds the padding nulls around the
     * frames.
     */
    public final List<Bitmap> bitmaps;

    public FilmstripAdapter(int width, int height) {
        this.width = width;
        this.height = height;
        this.bitmaps = new ArrayList<>(9);
    }

    /**
     * A null or empty list is ignored and the previous frames stay. Otherwise the list is rebuilt:
     * 3 frames become 5 items with nulls at positions 0 and 4, and the whole adapter is refreshed.
     */
    public void updateBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty())
            return;
        this.bitmaps.clear();
        // null entries pad both ends of the strip
        this.bitmaps.add(null);
        this.bitmaps.addAll(bitmaps);
        this.bitmaps.add(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any null counts as padding type 1, including a null inside the supplied frames.
        final Bitmap bitmap = ListProtector.get(bitmaps, position);
        if (bitmap == null)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Bitmap bitmap = ListProtector.get(bitmaps, position);
        ImageView view = (ImageView)holder.itemView;
        // Recycled views may still show an earlier frame, so both branches set the image.
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        else
            // padding slot: clear the image
            view.setImageBitmap(null);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ImageView imageView;
        if (viewType == 1) {
            imageView = new ImageView(parent.getContext());
            // Padding items use half the screen width, not the frame width.
            int mid = ScreenUtils.getScreenWidth(parent.getContext()) / 2;
            ViewUtils5.setLayoutParams(imageView, new FrameLayout.LayoutParams(mid, height));
        } else {
            Context context = parent.getContext();
            // Inflated without attaching to parent, then the layout's size is replaced by width
            // and height.
            imageView = (ImageView) ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ft0, parent, false);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewUtils5.setLayoutParams(imageView, layoutParams);
        }
        RecyclerView.ViewHolder holder = new ImageViewHolder(imageView);
        // Tag the item view with its parent for view tracking
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // A failure while building the tracking tag is swallowed, so holder creation
                // carries on.
                itemView.setTag(R.id.ec2, ViewTrackingTags.forParent(parent));
            }
        } catch (Throwable e) {}
        // Stores the parent's hash code as a second tag; this line sits outside any try.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // Detach an item view that is still attached to another parent
        try {
            if (holder.itemView.getParent() != null) {
                // Detaching stays on unless the setting returns false; if reading the setting
                // throws, it stays on.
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
            // Errors on the detach path are reported instead of being thrown.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        // Records the holder class name in a static field that every adapter here overwrites.
        ViewHolderTracker.lastCreatedHolder = ImageViewHolder.class.getName();
        return holder;
    }
}
