/*
 * Abstract base for share callbacks that ignore most share-dialog events. The methods listed here
 * are final no-ops, so subclasses cannot override them and only have to supply the remaining
 * ShareEventCallback2 methods.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public abstract class EmptyShareCallback2 implements ShareEventCallback2 {

    @Override
    public final void onEventLog(HashMap<String, String> eventLog) {}

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage sharePackage) {}

    @Override
    public final void onSharePackageSelected(SharePackage sharePackage) {}

    /**
     * Confirmation is ignored as well, including the list of chosen contacts.
     */
    @Override
    public final void onSharePackageConfirmed(SharePackage sharePackage, List<? extends IMContact> chosenList) {}

    @Override
    public final void onSharePackageHidden(SharePackage sharePackage) {}

    @Override
    public final void onDialogDismissed(Dialog dialog, SharePackage sharePackage) {}

    @Override
    public final void onCancel() {}
}
