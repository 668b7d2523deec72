/*
 * Callback contract that a share dialog's owner implements to hear about the dialog being shown or
 * ready, a share package moving through its stages, retries, extra parameters and per-contact
 * results. Every method returns nothing, so callers can only notify through it.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public interface ShareDialogListener2 {
    void onDialogShown(Dialog dialog, SharePackage sharePackage);

    void onExtraParams(HashMap<String, String> hashMap);

    void onRetry();

    void onPackageReady(SharePackage sharePackage);

    void onPackageSent(SharePackage sharePackage);

    void onDialogReady(Dialog dialog, SharePackage sharePackage);

    void onFinish();

    void onPackageQueued(SharePackage sharePackage);

    void onPackageCanceled(SharePackage sharePackage);

    void onContactResult(IMContact iMContact, int i, boolean z);
}
