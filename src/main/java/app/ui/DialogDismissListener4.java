/*
 * Routes a dialog's dismissal to one of eleven handlers chosen by the integer tag fixed at
 * construction. Each handler acts on the single owner object. Each handler casts the owner to the
 * class it expects, so the tag and the owner's runtime type must be paired correctly or dismissal
 * throws ClassCastException. Most handlers clear a showing flag, reset view or lifecycle state,
 * run an optional dismiss callback, or tell an auto-play ability which panel closed. Tags 0 and 1
 * finish the host activity.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ellipsis.EcSearchBarEllipsisAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.SearchTop1CardToolbarAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframePanelFragment;
import com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.ui.SearchBarEllipsisAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ui.VisualSearchHistoryFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogDismissListener4 implements DialogInterface.OnDismissListener {
    /**
     * Selects the handler in onDismiss; values 0 through 10 are handled and any other value makes
     * dismissal a no-op.
     */
    public final int tag;
    /**
     * Receiver of the chosen handler; its runtime type must match what that handler casts to, for
     * example tag 8 needs a SearchStateViewModel.
     */
    public Object owner;

    public DialogDismissListener4(Object obj, int i) {
        this.tag = i;
        this.owner = obj;
    }

    /**
     * Tag 0 finishes the owning HostActivity, so dismissing the dialog also closes that screen;
     * tag 1 does exactly the same.
     */
    public static final void onDismiss$0(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((HostActivity) listener.owner).finish();
    }

    /**
     * Tag 10 marks the panel hidden and clears the ellipsis list's state by updating it with null.
     * That reset happens only when both the cell view and its state exist. The container lifecycle
     * then moves back to RESUMED.
     */
    public static final void onDismiss$10(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((EcSearchBarEllipsisAssem) listener.owner).isPanelShowing = false;
        PowerList powerList = ((EcSearchBarEllipsisAssem) listener.owner).ellipsisCellView;
        if (powerList != null) {
            ListState11<ListItemState> state = powerList.getState();
            if (state != null) {
                state.update(null);
            }
        }
        ((EcSearchBarEllipsisAssem) listener.owner).setContainerState(Lifecycle.State.RESUMED);
    }

    /**
     * Tag 3 sets panel state 4, then picks an exit reason from how the sheet was dismissed.
     * EmptySheetState reports EXIT_BY_BUTTON. Any other state, including a null result, reports
     * EXIT_BY_VIDEO. A DefaultSheetState reports nothing.
     */
    public static final void onDismiss$3(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((SearchDetailKeyframePanelFragment) listener.owner).setPanelState(4);
        SearchDetailKeyframePanelFragment searchDetailKeyframePanelFragment = (SearchDetailKeyframePanelFragment) listener.owner;
        String str = TuxSheet._pnsPageId;
        SheetState8 sheetState = SheetHelper.getDismissCallback(dialogInterface);
        if (!(sheetState instanceof DefaultSheetState)) {
            if (!(sheetState instanceof EmptySheetState)) {
                searchDetailKeyframePanelFragment.applyImmersionBar().onExit(KeyframeExitReason.EXIT_BY_VIDEO, null, null);
                return;
            }
            searchDetailKeyframePanelFragment.applyImmersionBar().onExit(KeyframeExitReason.EXIT_BY_BUTTON, null, null);
        }
    }

    /**
     * Tag 5 does the same reset as tag 10 but also clears the ellipsis view model's panelShowing
     * flag. It expects the cell view and its state to be non-null.
     */
    public static final void onDismiss$5(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((SearchBarEllipsisAssem) listener.owner).isPanelShowing = false;
        ((SearchBarEllipsisAssem) listener.owner).getEllipsisViewModel().panelShowing = false;
        ((SearchBarEllipsisAssem) listener.owner).ellipsisCellView.getState().update(null);
        ((SearchBarEllipsisAssem) listener.owner).setContainerState(Lifecycle.State.RESUMED);
    }

    public static final void onDismiss$6(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        // The auto-play ability is looked up in the fragment's scope. When none is registered this
        // dismissal has no effect; otherwise the player is bound with CLOSE_HISTORY.
        IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility = AbilityRegistry.getAbility(AbilityScope.findForFragment((VisualSearchHistoryFragment) listener.owner, null), IVisualSearchAutoPlayAbility.class, null);
        if (iVisualSearchAutoPlayAbility != null) {
            iVisualSearchAutoPlayAbility.bindPlayer(FeedbackAction.CLOSE_HISTORY);
        }
    }

    /**
     * Tag 7 runs the view model's dismiss callback only if both exist, then clears the card
     * holder's dialog-showing flag. It then signals CLOSE_FEEDBACK to the auto-play ability found
     * from this assem's own scope.
     */
    public static final void onDismiss$7(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        Function0<Unit> function0;
        SearchInnerFlowViewConfig viewModel = ((SearchTop1CardLabelAssem) listener.owner).getViewModel();
        if (viewModel != null && (function0 = viewModel.onDismissAction) != null) {
            function0.invoke();
        }
        ((SearchTop1CardLabelAssem) listener.owner).getCardHolder().setDialogShowing(false);
        IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility = AbilityRegistry.getAbility(AbilityRegistry.scopeOf((SearchTop1CardLabelAssem) listener.owner), IVisualSearchAutoPlayAbility.class, null);
        if (iVisualSearchAutoPlayAbility != null) {
            iVisualSearchAutoPlayAbility.bindPlayer(FeedbackAction.CLOSE_FEEDBACK);
        }
    }

    /**
     * Tag 9 hands the dismissal on to the owner's own dismiss().
     */
    public static final void onDismiss$9(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((PopupStateMachine) listener.owner).dismiss();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Handlers are declared out of numeric order, but dispatch depends only on the tag; each
        // case returns, so exactly one handler runs per dismissal.
        switch (this.tag) {
            case 0:
                onDismiss$0(this, dialogInterface);
                return;
            case 1:
                onDismiss$1(this, dialogInterface);
                return;
            case 2:
                onDismiss$2(this, dialogInterface);
                return;
            case 3:
                onDismiss$3(this, dialogInterface);
                return;
            case 4:
                onDismiss$4(this, dialogInterface);
                return;
            case 5:
                onDismiss$5(this, dialogInterface);
                return;
            case 6:
                onDismiss$6(this, dialogInterface);
                return;
            case 7:
                onDismiss$7(this, dialogInterface);
                return;
            case 8:
                onDismiss$8(this, dialogInterface);
                return;
            case 9:
                onDismiss$9(this, dialogInterface);
                return;
            case 10:
                onDismiss$10(this, dialogInterface);
                return;
            default:
                return;
        }
    }

    public static final void onDismiss$1(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((HostActivity) listener.owner).finish();
    }

    /**
     * Tag 2 works like tag 7: it runs the optional dismiss callback first, then clears the
     * dialog-showing flag on the toolbar assem's loading-state view model.
     */
    public static final void onDismiss$2(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        Function0<Unit> function0;
        SearchViewConfig viewModel = ((SearchTop1CardToolbarAssem) listener.owner).getViewModel();
        if (viewModel != null && (function0 = viewModel.onDismissAction) != null) {
            function0.invoke();
        }
        ((LoadingStateViewModel) ((SearchTop1CardToolbarAssem) listener.owner).loadingState.getValue()).setDialogShowing(false);
    }

    /**
     * Tag 4 only clears the dialog-showing flag; the loadingState value must be a
     * LoadingStateViewModel.
     */
    public static final void onDismiss$4(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((LoadingStateViewModel) ((SearchNimbleContainerCardAssem) listener.owner).loadingState.getValue()).setDialogShowing(false);
    }

    /**
     * Tag 8 turns off the owner's showing-filters flag.
     */
    public static final void onDismiss$8(DialogDismissListener4 listener, DialogInterface dialogInterface) {
        ((SearchStateViewModel) listener.owner).setShowingFilters(false);
    }
}
