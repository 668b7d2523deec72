/*
 * Routes each CompoundButton toggle to one of eleven handlers chosen by kind, casting the untyped
 * target to what that handler needs. Most kinds copy the new checked state into a field: a
 * BooleanHolder's element for kinds 0, 5, 6, 9 and 10, an invitee fragment's isChecked for kind 3,
 * or that flag plus its view model's inviteFlag for kind 4. Kinds 1 and 2 change visibility:
 * checking hides the disconnect dialog's primary button and spacer, or the quit button, and
 * unchecking shows them again. Kinds 7 and 8 pass the new state to a stored callback.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Space;

import com.bytedance.android.live.liveinteract.cohost.ui.dialog.InteractDisconnectDialog;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.AbsTeamPairInviteeFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.invitee.TeamPairInviteeCohostRoomFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class CheckedChangeListener7 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Valid values are 0 to 10; any other value makes a toggle do nothing.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, for example BooleanHolder for kind 0 and
     * InteractDisconnectDialog for kind 1.
     */
    public Object target;

    public static final void setRefValue16(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((BooleanHolder) this$0.target).element = isChecked;
    }

    public static final void updateDisconnectLayout(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        InteractDisconnectDialog this$02 = (InteractDisconnectDialog) this$0.target;
        // linkStatus is set before any view lookup, so it reflects the toggle (1 checked, 0
        // unchecked) even when the dialog has no view.
        this$02.linkStatus = isChecked ? 1 : 0;
        // Stays null if the dialog's view is not available, in which case spaceView remains null
        // and null is passed on to setSpaceVisibility.
        View findViewById = null;
        if (isChecked) {
            // 8 is View.GONE and 0 is View.VISIBLE, so checking removes the primary button and
            // spacer from layout and unchecking restores both.
            ViewUtils2.setVisibility(this$02.getPrimaryButton(), 8);
            View view = this$02.spaceView;
            // spaceView is cached on first use: the first toggle looks it up by R.id.v5d and
            // stores it, and later toggles reuse the stored Space without another lookup.
            if (view == null) {
                View view2 = this$02.getView();
                if (view2 != null) {
                    findViewById = view2.findViewById(R.id.v5d);
                }
                this$02.spaceView = (Space) findViewById;
                view = findViewById;
            }
            ViewUtils2.setSpaceVisibility((Space) view, 8);
            return;
        }
        // The unchecked branch mirrors the checked one with visibility 0, including the same lazy
        // lookup of the spacer.
        ViewUtils2.setVisibility(this$02.getPrimaryButton(), 0);
        View view3 = this$02.spaceView;
        if (view3 == null) {
            View view4 = this$02.getView();
            if (view4 != null) {
                findViewById = view4.findViewById(R.id.v5d);
            }
            this$02.spaceView = (Space) findViewById;
            view3 = findViewById;
        }
        ViewUtils2.setSpaceVisibility((Space) view3, 0);
    }

    public static final void updateQuitButtonVisibility(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ActionButton actionButton = ((IndividualMatchQuitRequestFragment) this$0.target).quitButton;
            // A null quitButton is skipped, so toggling before the button is set changes nothing.
            if (actionButton != null) {
                ViewUtils2.setVisibility(actionButton, 8);
            }
        } else {
            ActionButton actionButton2 = ((IndividualMatchQuitRequestFragment) this$0.target).quitButton;
            if (actionButton2 != null) {
                ViewUtils2.setVisibility(actionButton2, 0);
            }
        }
    }

    public static final void updateTeamPairInviteeChecked(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((AbsTeamPairInviteeFragment) this$0.target).isChecked = isChecked;
    }

    public static final void updateCohostInviteeChecked(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        TeamPairInviteeCohostRoomFragment fragment = (TeamPairInviteeCohostRoomFragment) this$0.target;
        // isChecked is updated even when the view model is null; only inviteFlag is skipped then.
        fragment.isChecked = isChecked;
        TeamMatchInviteeViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.inviteFlag = isChecked;
        }
    }

    public static final void setRefValue1(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((BooleanHolder) this$0.target).element = isChecked;
    }

    public static final void setRefValue2(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((BooleanHolder) this$0.target).element = isChecked;
    }

    public static final void invokeToggleCallback(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((ToggleCallbackHolder) this$0.target).callback.invoke(isChecked);
    }

    public static final void invokeToggleCallback2(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((ToggleCallbackHolder2) this$0.target).callback.invoke(isChecked);
    }

    public static final void setRefValue3(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((BooleanHolder) this$0.target).element = isChecked;
    }

    public static final void setRefValue4(CheckedChangeListener7 this$0, CompoundButton compoundButton, boolean isChecked) {
        ((BooleanHolder) this$0.target).element = isChecked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each case returns after its handler, so one toggle runs exactly one handler.
        switch (this.kind) {
            case 0:
                setRefValue16(this, compoundButton, isChecked);
                return;
            case 1:
                updateDisconnectLayout(this, compoundButton, isChecked);
                return;
            case 2:
                updateQuitButtonVisibility(this, compoundButton, isChecked);
                return;
            case 3:
                updateTeamPairInviteeChecked(this, compoundButton, isChecked);
                return;
            case 4:
                updateCohostInviteeChecked(this, compoundButton, isChecked);
                return;
            case 5:
                setRefValue1(this, compoundButton, isChecked);
                return;
            case 6:
                setRefValue2(this, compoundButton, isChecked);
                return;
            case 7:
                invokeToggleCallback(this, compoundButton, isChecked);
                return;
            case 8:
                invokeToggleCallback2(this, compoundButton, isChecked);
                return;
            case 9:
                setRefValue3(this, compoundButton, isChecked);
                return;
            case 10:
                setRefValue4(this, compoundButton, isChecked);
                return;
            default:
                return;
        }
    }

    /**
     * The argument is stored as target whatever its type; the cast for the chosen kind happens
     * only when a toggle arrives.
     */
    public CheckedChangeListener7(Object jieJinRoleCheckStatusRef, int kind) {
        this.kind = kind;
        this.target = jieJinRoleCheckStatusRef;
    }
}
