/*
 * Adapts two invite-guest events to an InviteCallback3 held as captured: invoke routes by
 * switching_field to a selection-change body or a result body, and returns null for any other
 * selector.
 */
package Y;

import X.InviteCallback3;
import X.LiveInviteGuestSelectedDataItem;
import X.SelectedGuestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS342S0100000_14 implements Function1 {
    public final int switching_field;
    public Object captured;

    public AObjectS342S0100000_14(InviteCallback3 inviteCallback3, int i) {
        this.switching_field = i;
        this.captured = inviteCallback3;
    }

    // Dispatches to the lambda body selected by switching_field.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }

    /**
     * Copies the item's selected user infos, selected guests and guest count into a new
     * SelectedGuestData for onSelectionChanged.
     */
    public static final Object invoke$0(AObjectS342S0100000_14 self, Object obj) {
        InviteCallback3 inviteCallback3 = (InviteCallback3) self.captured;
        LiveInviteGuestSelectedDataItem liveInviteGuestSelectedDataItem = (LiveInviteGuestSelectedDataItem) obj;
        inviteCallback3.onSelectionChanged(new SelectedGuestData(liveInviteGuestSelectedDataItem.allSelectedUserInfos, liveInviteGuestSelectedDataItem.selectedGuests, liveInviteGuestSelectedDataItem.guestCount));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean for onResult, so a null argument throws.
     */
    public static final Object invoke$1(AObjectS342S0100000_14 self, Object obj) {
        ((InviteCallback3) self.captured).onResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
