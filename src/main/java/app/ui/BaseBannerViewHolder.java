/*
 * Abstract RecyclerView holder for banners. Subclasses bind a banner and react to panel state and
 * progress, while the image loading, recycling and listener hooks do nothing by default.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.model.BannerInRoom;

public abstract class BaseBannerViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(BannerInRoom banner);

    public abstract void onStateChanged(BannerInRoom banner, PanelState6 state);

    public abstract void onStateProgress(PanelState6 state, float progress);

    public void loadExpandedImage() {
    }

    public void onRecycled() {
    }

    public int getExpandedHeight() {
        // The default expanded height is 56 passed through DpConverter2.toPx and
        // DimensionUtils2.toPxInt.
        return DimensionUtils2.toPxInt(DpConverter2.toPx((Number) 56));
    }

    public void setListener(LifecycleAction toggle) {
    }

    public BaseBannerViewHolder(View itemView) {
        super(itemView);
    }

}
