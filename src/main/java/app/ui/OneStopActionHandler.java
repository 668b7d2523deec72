/*
 * Consumes a pending OneShot action for a UI assem and carries it out: opening a URI through the
 * action handler service, closing the hosting sheet, or popping the sheet host's fragment, with
 * the playbook case passing a callback to the parent fragment manager first. A null shot, or one
 * whose consume returns null, ends with Unit and no effect.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneStopActionHandler extends ArityLambda implements Function2 {
    public OneStopActionHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object assem, Object oneShot) {
        UIAssem us = (UIAssem) assem;
        OneShot shot = (OneShot) oneShot;
        if (shot == null) {
            return Unit.INSTANCE;
        }
        OneStopAction action = (OneStopAction) shot.consume();
        if (action == null) {
            return Unit.INSTANCE;
        }

        // OpenUriAction hands its uri to the action handler service together with the assem's
        // context.
        if (action instanceof OpenUriAction) {
            ServiceLocator26.getService(IActionHandlerService.class)
                    .handle(us.getAssemContext(), ((OpenUriAction) action).uri);
        } else if (action instanceof CloseSheetAction2) {
            // Closing applies only when the assem's fragment is a LiveSheetFragment; any other
            // fragment, or none, leaves the action with no effect.
            Fragment fragment = FragmentUtils2.getFragment(us);
            if (fragment instanceof LiveSheetFragment) {
                LiveSheetFragment sf = (LiveSheetFragment) fragment;
                if (sf != null) sf.close();
            }
        } else if (action instanceof DismissSheetAction2) {
            Fragment fragment = FragmentUtils2.getFragment(us);
            if (fragment instanceof LiveSheetFragment) {
                LiveSheetFragment sf = (LiveSheetFragment) fragment;
                if (sf != null) {
                    // Dismiss pops the fragment held by the sheet's host rather than closing the
                    // sheet; nothing happens when sheetHost is null.
                    FragmentTransaction2 ft = sf.sheetHost;
                    if (ft != null) FragmentNavigator3.popFragment(ft.fragment);
                }
            }
        } else if (action instanceof CloseSheetAndOpenPlaybook) {
            Fragment fragment = FragmentUtils2.getFragment(us);
            if (fragment != null) {
                FragmentManager fm = fragment.getParentFragmentManager();
                // For CloseSheetAndOpenPlaybook, a SheetActionCallback carrying the assem and the
                // action is passed with false to LJZL on the parent fragment manager before the
                // pop below.
                if (fm != null) fm.LJZL(new SheetActionCallback(us, action), false);
            }
            // The fragment is looked up again, and the pop runs even when the fragment manager
            // step was skipped.
            Fragment fragment2 = FragmentUtils2.getFragment(us);
            if (fragment2 instanceof LiveSheetFragment) {
                LiveSheetFragment sf = (LiveSheetFragment) fragment2;
                if (sf != null) {
                    FragmentTransaction2 ft = sf.sheetHost;
                    if (ft != null) FragmentNavigator3.popFragment(ft.fragment);
                }
            }
        } else {
            // Any other OneStopAction subclass throws NoWhenBranchException, so each new subclass
            // needs its own branch here.
            throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
