/*
 * Function reference bound to the anchor-list dialog that removes the first MixModeMatchTips entry
 * from the guest adapter's items and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseMixModeMatchTipsHandler extends FunctionReferenceBase implements Function0 {
    public CloseMixModeMatchTipsHandler(Object obj) {
        super(0, obj, MultiLiveAsAnchorListDialogV2.class, "closeMixModeMatchTips", "closeMixModeMatchTips()V", 0);
    }

    @Override
    public final Object invoke() {
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) this.receiver;
        // i counts the items before the tips entry, so it ends as that entry's index; for items
        // [A, B, tips], i is 2.
        int i = 0;
        // removes the first mix mode match tips item from the list
        for (Object next : multiLiveAsAnchorListDialogV2.guestAdapter.items) {
            if (!(next instanceof MixModeMatchTips)) {
                i++;
                continue;
            }
            if (i >= 0) {
                EmoteAdapter3 emoteAdapter3 = multiLiveAsAnchorListDialogV2.guestAdapter;
                // The removal receives the adapter as well as its items list. The break right
                // after leaves any later tips entries in place, and a list with no tips entry is
                // not changed.
                GuestItemHelper.removeAt((MutableItemList) emoteAdapter3.items, i, emoteAdapter3);
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
