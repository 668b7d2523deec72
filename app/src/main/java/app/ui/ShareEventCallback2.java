/*
 * Callback contract through which share UI reports what happens to a share package: dialog shown
 * or dismissed, package clicked, selected or hidden, contacts shared, cancel, panel hidden and
 * extra parameters ready.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public interface ShareEventCallback2 {

    void onCancel();

    /**
     * ShareResultHandler passes null for contacts, so implementations must accept a null list.
     */
    void onContactsShared(SharePackage sharePackage, List<? extends IMContact> contacts);

    void onDialogDismissed(Dialog dialog, SharePackage sharePackage);

    void onDialogShown(Dialog dialog, SharePackage sharePackage);

    void onExtrasReady(HashMap<String, String> extras);

    void onPanelHidden();

    void onSharePackageClick(SharePackage sharePackage);

    void onSharePackageHidden(SharePackage sharePackage);

    void onSharePackageSelected(SharePackage sharePackage);
}
