/*
 * Forwards share panel events from the long-press flow to the presenter of the given widget:
 * dialog shown and dismissed, contacts chosen, package clicked and selected, and share parameters.
 * onStart, onCancel and onSharePackageHidden are ignored. Compared with SharePanelCallback2 on the
 * same interface, this one also passes dialog and parameter events through.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class LongPressPanelCallback implements ShareEventCallback2 {

    /**
     * Read on every event, so the widget's current presenter gets each call.
     */
    public final LongPressShareWidget widget;

    public LongPressPanelCallback(LongPressShareWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage sharePackage) {
        this.widget.presenter.onDialogShare(dialog, sharePackage);
    }

    @Override
    public final void onContactsChosen(SharePackage sharePackage, List<? extends IMContact> list) {
        // Only the package reaches the presenter; the chosen contact list is dropped here.
        this.widget.presenter.onContactsSelected(sharePackage);
    }

    @Override
    public final void onSharePackageClick(SharePackage sharePackage) {
        this.widget.presenter.onSharePrepare(sharePackage);
    }

    @Override
    public final void onDialogDismissed(Dialog dialog, SharePackage sharePackage) {
        this.widget.presenter.onDialogDismiss(dialog, sharePackage);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShareParams(HashMap<String, String> params) {
        this.widget.presenter.onShareParams(params);
    }

    @Override
    public final void onSharePackageHidden(SharePackage sharePackage) {
    }

    @Override
    public final void onSharePackageSelected(SharePackage sharePackage) {
        this.widget.presenter.onShareSuccess(sharePackage);
    }
}
