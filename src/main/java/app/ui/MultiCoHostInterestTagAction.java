/*
 * One-argument callback that ignores its argument, records on the view holder whether an invite
 * was sent or is pending, closes the co-host invite list and manager panel, then opens the
 * interest-tag selection dialog. The dialog is a LinkDialog bound to the holder's lifecycle owner,
 * given the random-link select-tag type and a QuickCohostState holding the content list, random
 * flag and fragment tag captured at construction, and it is shown on the holder's data channel.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiCoHostInterestTagAction extends Lambda implements Function1 {
    public final boolean sentInvite;
    public final QuickCohostTagViewHolder<Object> viewHolder;
    public final List<QuickCohostContent> contents;
    public final boolean isRandomLink;
    public final String fragmentTag;

    public MultiCoHostInterestTagAction(boolean sentInviteFlag, QuickCohostTagViewHolder<Object> holder, List<QuickCohostContent> contentList, boolean randomLink, String tag) {
        super(1);
        this.sentInvite = sentInviteFlag;
        this.viewHolder = holder;
        this.contents = contentList;
        this.isRandomLink = randomLink;
        this.fragmentTag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickCohostTagViewHolder<Object> holder;
        // The two flags are always set as opposites: sentInvite true gives sent true and pending
        // false, and false gives the reverse.
        if (this.sentInvite) {
            holder = this.viewHolder;
            holder.hasSentInvite = true;
            holder.hasPendingInvite = false;
        } else {
            holder = this.viewHolder;
            holder.hasSentInvite = false;
            holder.hasPendingInvite = true;
        }
        MultiCoHostSheetHelper.INSTANCE.getClass();
        MultiCoHostSheetHelper.dismissCoHostInviteListAndManagerPanel();
        final DataChannel dataChannel = this.viewHolder.getDataChannel();
        LifecycleOwner owner = this.viewHolder.lifecycleOwner;
        List<QuickCohostContent> value = this.contents;
        boolean value2 = this.isRandomLink;
        String value3 = this.fragmentTag;
        final LinkDialog linkDialog = new LinkDialog(owner);
        final DialogType type = DialogType.MULTI_CO_HOST_RANDOM_LINK_SELECT_INTEREST_TAG_FRAGMENT;
        final QuickCohostState state = new QuickCohostState();
        state.contents = value;
        state.isRandom = value2;
        state.fragmentTag = value3;
        linkDialog.dialogType = type;
        linkDialog.tagState = state;
        // Showing goes through a posted task rather than happening inline here.
        DialogUtils2.showDialogOnChannel(dataChannel, linkDialog, "MultiCoHostSelectInterestTagListFragment");
        return Unit.INSTANCE;
    }
}
