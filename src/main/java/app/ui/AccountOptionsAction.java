/*
 * Builds the option items for an account flow step and hands them to the UI thread for display.
 * show collects up to two items. A submit item is added when the phoneCodeEnabled flag in
 * AccountFlowUtils is set. A later item is added when the constructor's showLater flag is true.
 * When neither applies nothing is posted; otherwise a ShowActionsRunnable carrying the fragment,
 * the text view and the list runs on the fragment's activity.
 */
package app.ui;

import callbacks.LaterClickListener;
import callbacks.ShowActionsRunnable;

import android.app.Activity;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountOptionsAction implements AccountOptionsProvider {
    public final BaseAccountFlowFragment fragment;
    public final TuxTextView textView;
    public final String flowKey;
    public final Function0<Unit> onSubmit;
    public final boolean showLater;
    public final Function0<Unit> onLater;

    @Override
    public final void show(boolean enabled) {
        ArrayList arrayList = new ArrayList<>();
        if (AccountFlowUtils.phoneCodeEnabled) {
            // The submit item is built from this action's flow key together with the fragment's
            // own flow key and sub key, and it gets the onSubmit callback.
            arrayList.add(AccountFlowUtils.createSubmitItem(this.fragment, this.flowKey, this.fragment.getFlowKey(), this.fragment.getFlowSubKey(), this.onSubmit));
        }
        if (this.showLater) {
            BattleBase laterItem = new Promotion();
            laterItem.setTitle(R.string.v7);
            // The click listener is built from the onLater callback and the constant 10.
            laterItem.onClickListener = new LaterClickListener(this.onLater, 10);
            arrayList.add(laterItem);
        }
        // An empty list means neither item applies, so no UI work is scheduled.
        if (arrayList.isEmpty()) {
            return;
        }
        // getActivity returns null while the fragment is not attached; the items are then dropped
        // without being shown.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowActionsRunnable(this.fragment, this.textView, arrayList, 1));
        }
    }

    public AccountOptionsAction(BaseAccountFlowFragment baseAccountFlowFragment, String flowKey, Function0<Unit> onSubmit, boolean showLater,
                                Function0<Unit> onLater, TuxTextView tuxTextView) {
        this.fragment = baseAccountFlowFragment;
        this.flowKey = flowKey;
        this.onSubmit = onSubmit;
        this.showLater = showLater;
        this.onLater = onLater;
        this.textView = tuxTextView;
    }
}
