/*
 * Item holder for a subscription row: it keeps the click callback and looks up the avatar, title
 * and description views once, so each bind reuses them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinisSubscriptionViewHolder extends RecyclerView.ViewHolder {

    public final Function1<MinisSubscriptionInfo, Unit> onItemClick;
    public final AvatarImageView6 avatar;
    public final TextView titleView;
    public final TextView descView;

    public MinisSubscriptionViewHolder(View itemView, Function1<? super MinisSubscriptionInfo, Unit> onItemClick) {
        super(itemView);
        // The wildcard type is narrowed by an unchecked cast so the callback can be called with a
        // MinisSubscriptionInfo.
        this.onItemClick = (Function1<MinisSubscriptionInfo, Unit>) onItemClick;
        avatar = itemView.findViewById(R.id.ksv);
        titleView = itemView.findViewById(R.id.yns);
        descView = itemView.findViewById(R.id.yhg);
    }
}
