/*
 * Builds the add-media tile of the mixed media list. Its click is handled by a ShootClickListener
 * built from the adapter.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ShootClickListener;

import com.ss.android.ugc.tiktok.lite.R;

public final class AddSlotHolder extends RecyclerView.ViewHolder {
    public AddSlotHolder(VideoImageMixedBaseAdapter adapter, ViewGroup parent) {
        super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.d23, parent, false));
        // When the gate is on, the tile becomes a 64 dp square, converted to pixels for this
        // context.
        if (MusicStickPointGate.isEnabled(false, 3)) {
            int i = (int) (DisplayUtils.dp2px(64.0f, parent.getContext()));
            View itemView = this.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = i;
            layoutParams.height = i;
            ViewUtils5.setLayoutParams(itemView, layoutParams);
        }
        // Only a RoundedFrameLayout root can take the adapter's corner radius, which is given in
        // dp and converted here.
        if (this.itemView instanceof RoundedFrameLayout) {
            ((RoundedFrameLayout) this.itemView).setRadius((int) DpConverter2.dpToPx(adapter.getCornerRadiusDp()));
        }
        ViewUtils5.setOnClickListener(new ShootClickListener(adapter, 22), this.itemView);
    }
}
