/*
 * Runs cleanup when a dialog is dismissed, using two captured objects whose types depend on kind.
 * Kind 0 passes false to an optional Function1 and turns off auto-switch suppression for the
 * Fragment in secondary. Kind 1 resumes the player only when both captured BooleanRef flags are
 * true at dismiss time. Kind 2 clears the sheet showing state of a MixStudioFlowController, then
 * runs an optional Function0. Any other kind does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.MixStudioFlowController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Dismiss listener with two captured values; the behaviour is selected by {@code kind}.
 */
public class CompoundDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Argument order is secondary first, primary second, the reverse of the field order.
     */
    public CompoundDismissListener(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static final void onDismissCase0(CompoundDismissListener dispatcher, DialogInterface dialogInterface) {
        if ( ((Function1)dispatcher.primary) != null) {
             ((Function1)dispatcher.primary).invoke(false);
        }
         // Fragment comes from secondary; if no suppression ability is registered in its scope,
         // only the callback above runs.
         SuppressPanelAutoSwitchAbility suppressPanelAutoSwitchAbility = AbilityRegistry.getAbility( AbilityScope.forFragment(( (Fragment)dispatcher.secondary), null), SuppressPanelAutoSwitchAbility.class, null);
        if (suppressPanelAutoSwitchAbility != null) {
             suppressPanelAutoSwitchAbility.setSuppressAutoSwitch(false);
        }
    }

    public static final void onDismissCase1(CompoundDismissListener dispatcher, DialogInterface dialogInterface) {
        // BooleanRef reads element at dismiss time, so changes made by code sharing the same refs
        // after construction decide the outcome.
        if ( ((Ref.BooleanRef)dispatcher.primary).element &&  ((Ref.BooleanRef)dispatcher.secondary).element) {
             PlayerManager2.getInstance().resume();
        }
    }

    /**
     * The showing state is reset before the callback runs, so the callback already sees the sheet
     * as not showing.
     */
    public static final void onDismissCase2(CompoundDismissListener dispatcher, DialogInterface dialogInterface) {
         (((ValueHolder7)((MixStudioFlowController)dispatcher.primary).sheetShowingState.getValue())).setValue(false);
        if ( ((Function0)dispatcher.secondary) != null) {
             ((Function0)dispatcher.secondary).invoke();
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: onDismissCase0(this, dialogInterface); break;
            case 1: onDismissCase1(this, dialogInterface); break;
            case 2: onDismissCase2(this, dialogInterface); break;
        }
    }
}
