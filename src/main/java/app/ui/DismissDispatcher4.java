/*
 * Dispatches a dialog dismissal to one of thirteen handlers, chosen by kind 0 to 12, and each
 * handler casts the shared host field to the type its case expects. The handlers fall into a few
 * groups: moving a lifecycle registry to DESTROYED; clearing an inbox search bar; handing the
 * sheet's dismiss reason to a callback; logging share-sheet dismissals through AnalyticsLogger3;
 * dismissing a boxed DialogFragment's dialog; and invoking plain callbacks. A kind outside 0 to 12
 * does nothing. The kind and host passed to the constructor must agree, because a wrong pairing
 * only fails with a ClassCastException when the dialog is dismissed.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFilterUserListFragment;
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchResultContainer;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.IMixStudioShareDMAbility;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.IRepostChannelShareAbility;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class DismissDispatcher4 implements DialogInterface.OnDismissListener {

    /**
     * Not final, so it can be swapped after construction. Whatever it holds must match the cast in
     * the handler for kind, for example a Function0 for kinds 11 and 12 or an
     * ActivityStatusSheetBuilder for kind 10.
     */
    public Object host;

    // Selects which dismiss handler runs.
    public final int kind;


    /**
     * Setting DESTROYED makes the registry dispatch the remaining down events to observers of this
     * owner, so lifecycle-aware components tied to the sheet stop once the dialog is gone.
     */
    public static final void destroySheetLifecycle(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        ((SheetLifecycleOwner) dismissDispatcher4.host).lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public DismissDispatcher4(Object host, int kind) {
        this.kind = kind;

        this.host = host;
    }


    /**
     * The fragment comes from the container's filterUserListFragment holder. Its header view is
     * looked up by id only once and then cached in fragment.headerView, so later dismissals skip
     * findViewById.
     */
    public static final void clearInboxSearchText(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        InboxSearchFilterUserListFragment fragment = (InboxSearchFilterUserListFragment) ((InboxSearchResultContainer) dismissDispatcher4.host).filterUserListFragment.getValue();
        View view = fragment.headerView;
        if (view == null) {
            View rootView = fragment.getView();
            if (rootView != null) {
                view = rootView.findViewById(R.id.k6s);
            } else {
                view = null;
            }
            fragment.headerView = (InboxSearchBarView) view;
        }
        ((InboxSearchBarView) view).getEditText().setText("");
    }


    /**
     * Passes true to the host callback only when the dismiss reason is a ShareSortPlaceholder. Any
     * other reason, including a null one, passes false, since instanceof is false for null.
     */
    public static final void notifySortPlaceholderState(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        String pageId = TuxSheet._pnsPageId;
        SheetDismissReason reason = SheetDismissUtils.getDismissReason(dialogInterface);
        ((Function1) dismissDispatcher4.host).invoke(reason instanceof ShareSortPlaceholder);
    }


    /**
     * There are two outcomes. A GroupInvitationSourceEvent reason hands its source to
     * onSourceSelected. Any other reason, null included, reports onResult(null). In either branch,
     * a request without a callback makes the dismissal a no-op.
     */
    public static final void dispatchGroupInvitation(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        String pageId = TuxSheet._pnsPageId;
        SheetDismissReason reason = SheetDismissUtils.getDismissReason(dialogInterface);
        if (reason instanceof GroupInvitationSourceEvent) {
            ConversationSelectionListener callback = ((GroupJoinRequest) dismissDispatcher4.host).getCallback();
            if (callback != null) {
                callback.onSourceSelected(((GroupInvitationSourceEvent) reason).source);
                return;
            }
            return;
        }
        ConversationSelectionListener callback2 = ((GroupJoinRequest) dismissDispatcher4.host).getCallback();
        if (callback2 != null) {
            callback2.onResult(null);
        }
    }


    /**
     * Looks up the DM share ability scoped to the fragment. If none is registered, the dismissal
     * is still logged, with a null share state.
     */
    public static final void trackMixStudioShare(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        IMixStudioShareDMAbility iMixStudioShareDMAbility = AbilityRegistry.getAbility(AbilityScope.of((MixStudioShareFragment) dismissDispatcher4.host, null), IMixStudioShareDMAbility.class, null);
        ProductListState2 shareState = iMixStudioShareDMAbility != null ? iMixStudioShareDMAbility.getDmShareConfig() : null;
        ArrayList<JSONObject> eventBuffer = AnalyticsLogger3.eventBuffer;
        AnalyticsLogger3.logSheetDismiss(((MixStudioShareFragment) dismissDispatcher4.host).sheet, shareState);
    }


    /**
     * Mirrors trackMixStudioShare but reads the repost channel ability. A missing ability likewise
     * logs with a null state.
     */
    public static final void trackRepostShare(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        IRepostChannelShareAbility iRepostChannelShareAbility = AbilityRegistry.getAbility(AbilityScope.of((RepostSharePanel) dismissDispatcher4.host, null), IRepostChannelShareAbility.class, null);
        ProductListState2 shareState = iRepostChannelShareAbility != null ? iRepostChannelShareAbility.getShareChannel() : null;
        ArrayList<JSONObject> eventBuffer = AnalyticsLogger3.eventBuffer;
        AnalyticsLogger3.logSheetDismiss(((RepostSharePanel) dismissDispatcher4.host).sheet, shareState);
    }


    /**
     * Needs no ability lookup, because the fragment itself carries the share state that is logged
     * with its sheet.
     */
    public static final void trackShareSheetPanel(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        ArrayList<JSONObject> eventBuffer = AnalyticsLogger3.eventBuffer;
        ShareSheetPanelFragment shareSheetPanelFragment = (ShareSheetPanelFragment) dismissDispatcher4.host;
        AnalyticsLogger3.logSheetDismiss(shareSheetPanelFragment.sheet, shareSheetPanelFragment.shareState);
    }


    /**
     * Here host is allowed to be null, in which case nothing happens. Otherwise the callback is
     * always told true.
     */
    public static final void onDismissContactSheet(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        ContactSheetCallback contactSheetCallback = (ContactSheetCallback) dismissDispatcher4.host;
        if (contactSheetCallback != null) {
            contactSheetCallback.onSheetDismissed(true);
        }
    }


    public static final void destroyDismissableLifecycle(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        ((DismissableLifecycleOwner) dismissDispatcher4.host).lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }


    /**
     * host is a mutable box whose element is read at dismiss time. Nothing happens when the box
     * holds no fragment or the fragment has no dialog.
     */
    public static final void releaseDialogFragment(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        ValueBox valueBox = (ValueBox) dismissDispatcher4.host;
        DialogFragment dialogFragment = (DialogFragment) valueBox.element;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                ViewClickUtils.dismissDialog(dialog);
            }
        }
    }


    /**
     * A toast appears only when the sheet was opened from the intro panel, currentValue is true
     * and no update is pending. After that, currentValue is always reported to onResult (if set)
     * and then saved through savePrivacy, so the callback sees the value before it is persisted.
     */
    public static final void onIntroPanelDismissed(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        if (((ActivityStatusSheetBuilder) dismissDispatcher4.host).sheetScene == EnterSource2.INTRO_PANEL && ((ActivityStatusSheetBuilder) dismissDispatcher4.host).currentValue && !((ActivityStatusSheetBuilder) dismissDispatcher4.host).pendingUpdate) {
            ToastBuilder6 toast = new ToastBuilder6(((ActivityStatusSheetBuilder) dismissDispatcher4.host).toggleSwitch);
            toast.setMessage(R.string.gde);
            toast.show();
        }
        Function1 onResult = ((ActivityStatusSheetBuilder) dismissDispatcher4.host).onResult;
        if (onResult != null) {
            onResult.invoke(Boolean.valueOf(((ActivityStatusSheetBuilder) dismissDispatcher4.host).currentValue));
        }
        ((ActivityStatusSheetBuilder) dismissDispatcher4.host).savePrivacy(((ActivityStatusSheetBuilder) dismissDispatcher4.host).currentValue);
    }


    /**
     * Kind 11 tolerates a null host. invokeDismissAction, used for kind 12, invokes without a
     * check and so needs a non-null Function0.
     */
    public static final void invokeNullableDismissAction(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        Function0 function0 = (Function0) dismissDispatcher4.host;
        if (function0 != null) {
            function0.invoke();
        }
    }


    public static final void invokeDismissAction(DismissDispatcher4 dismissDispatcher4, DialogInterface dialogInterface) {
        ((Function0) dismissDispatcher4.host).invoke();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every case returns right after its handler, so exactly one handler runs per dismissal.
        switch (this.kind) {
            case 0:
                destroySheetLifecycle(this, dialogInterface);
                return;
            case 1:
                clearInboxSearchText(this, dialogInterface);
                return;
            case 2:
                notifySortPlaceholderState(this, dialogInterface);
                return;
            case 3:
                dispatchGroupInvitation(this, dialogInterface);
                return;
            case 4:
                trackMixStudioShare(this, dialogInterface);
                return;
            case 5:
                trackRepostShare(this, dialogInterface);
                return;
            case 6:
                trackShareSheetPanel(this, dialogInterface);
                return;
            case 7:
                onDismissContactSheet(this, dialogInterface);
                return;
            case 8:
                destroyDismissableLifecycle(this, dialogInterface);
                return;
            case 9:
                releaseDialogFragment(this, dialogInterface);
                return;
            case 10:
                onIntroPanelDismissed(this, dialogInterface);
                return;
            case 11:
                invokeNullableDismissAction(this, dialogInterface);
                return;
            case 12:
                invokeDismissAction(this, dialogInterface);
                return;
            default:
                return;
        }
    }

}
