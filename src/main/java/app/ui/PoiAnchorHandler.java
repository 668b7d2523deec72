/*
 * Popup callback that, when its popup is shown, asks PoiPermissionManager to request permission
 * for a POI detail page and then dismisses the popup through the state machine. Source and anchor
 * type are fixed to poi and anchor; the other arguments come from the constructor.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.cert.token.TokenCert;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

public final class PoiAnchorHandler implements PoiPopupCallback {
    public final Context context;
    public final Fragment fragment;
    public final String source;
    public final String anchorType;
    public final TokenCert tokenCert;
    public final PoiDetailParams actionArgs;
    public final PoiPermissionManager repository;

    @Override
    public final void onPopup(PopupStateMachine stateMachine) {
        this.repository.requestPermission(
                this.context,
                this.fragment,
                this.source,
                this.anchorType,
                this.tokenCert,
                this.actionArgs
        );
        // Dismiss is called once requestPermission returns, whatever that request did.
        stateMachine.dismiss();
    }

    /**
     * The context is taken as a HostActivity and the fragment as a PoiDetailSlashFragment, which
     * narrows the general Context and Fragment fields to those hosts.
     */
    public PoiAnchorHandler(PoiPermissionManager repository, HostActivity context, PoiDetailSlashFragment fragment, TokenCert tokenCert, PoiDetailParams args) {
        this.repository = repository;
        this.context = context;
        this.fragment = fragment;
        this.source = "poi";
        this.anchorType = "anchor";
        this.tokenCert = tokenCert;
        this.actionArgs = args;
    }
}
