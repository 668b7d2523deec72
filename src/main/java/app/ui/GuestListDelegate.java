/*
 * Delegate that inflates invite-section rows and hands each new InviteSectionViewHolder the two
 * callbacks it was constructed with.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuestListDelegate extends EoyBaseAdapter {
    /**
     * Action called with an item model and a Boolean callback.
     */
    public final Function2<InviteListItemModel, Function1<? super Boolean, Unit>, Unit> itemAction;
    /**
     * Callback taking a player and two integers, passed unchanged to every holder.
     */
    public final MultiGuestNewStyleStickPoint2<LinkPlayerInfo, Integer, Integer, Unit> itemCallback;

    public GuestListDelegate(InviteRecentJoinedAction inviteRecentJoinedAction, GuestItemActionCallback guestItemActionCallback) {
        // The double cast only changes the static type; if the action is not a Function2 at
        // runtime, the cast throws here in the constructor.
        this.itemAction = (Function2<InviteListItemModel, Function1<? super Boolean, Unit>, Unit>) (Function2) inviteRecentJoinedAction;
        this.itemCallback = guestItemActionCallback;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new InviteSectionViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.hcc, viewGroup, false), this.itemAction, this.itemCallback);
    }
}
