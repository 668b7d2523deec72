/*
 * Declares the listener that share code notifies as a share proceeds. Every method takes the
 * SharePackage concerned except onCancel and the three map hooks, and only isShareAllowed returns
 * a value.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public interface ShareCallback7 {
    boolean isShareAllowed(SharePackage sharePackage);

    void onShareTarget(SharePackage sharePackage, String targetUid);

    void onShareSuccess(SharePackage sharePackage);

    void onDialogShare(Dialog dialog, SharePackage sharePackage);
    void onDialogDismiss(Dialog dialog, SharePackage sharePackage);

    void onSharePrepare(SharePackage sharePackage);

    void onContactsSelected(SharePackage sharePackage);
    void onContactsPicked(SharePackage sharePackage);
    void onShareFinish(SharePackage sharePackage);

    void onCancel();

    /**
     * The forwarders in this package pass their map argument through unchanged.
     */
    void onShareParams(HashMap<String, String> map);

    void onPanelParams(HashMap<String, String> map);

    void onExtraParams(HashMap<String, String> map);
}
