/*
 * RecyclerView holder for one gift cell that keeps the cell's icon view and the click callback,
 * which takes the clicked Gift and a View.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.model.Gift;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public final LiveIconView iconView;
    public final Function2<Gift, View, Unit> onGiftClick;

    public GiftViewHolder(View itemView, Function2<? super Gift, ? super View, Unit> onClick) {
        super(itemView);
        // The cast narrows the wildcard bounds to the exact Gift and View types, so callers can
        // invoke the function with those arguments directly.
        this.onGiftClick = (Function2<Gift, View, Unit>) onClick;
        Object view = itemView.findViewById(R.id.h9z);

        // The icon is looked up once, when the holder is created, rather than on every bind; a
        // ClassCastException is thrown if R.id.h9z is not a LiveIconView.
        this.iconView = (LiveIconView) view;
    }
}
