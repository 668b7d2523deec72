/*
 * RecyclerView holder that looks up an icon view and a scalable text view in the item layout once,
 * at construction, so binding code can reuse them.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconViewHolder2 extends RecyclerView.ViewHolder {
    public final LiveIconView iconView;
    public final ScalableTextView2 ticketView;

    public IconViewHolder2(View view) {
        super(view);
        this.ticketView = (ScalableTextView2) view.findViewById(R.id.kor);
        this.iconView = (LiveIconView) view.findViewById(R.id.km6);
    }
}
