/*
 * Starts a combined image-and-video permission request when the given activity is a HostActivity.
 * The caller's lambdas are wired into a MediaChooserCallback, and block into a
 * TrueCallbackAdapter, before the work is delegated to
 * MediaPermissionChecker.doRequestMediaPermission.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.cert.token.TokenCert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaPermissionRequester {

    public final void requestPermissions(
            Activity sceneHost,
            TokenCert certToken,
            Function0<Unit> onAllGranted,
            Function0<Unit> onRationale,
            Function0<Unit> onCancel,
            boolean useMtd,
            Function2<? super Boolean, ? super PermissionResult, Unit> block
    ) {
        if (sceneHost != null && sceneHost instanceof HostActivity) {
            HostActivity activity = (HostActivity) sceneHost;
            MediaChooserCallback callback = new MediaChooserCallback(this, activity, onRationale, onCancel, useMtd, block, onAllGranted);
            TrueCallbackAdapter wrapper = new TrueCallbackAdapter(block);
            MediaPermissionChecker.doRequestMediaPermission(
                    sceneHost,
                    certToken,
                    MediaKind.IMAGE_AND_VIDEO,
                    callback,
                    wrapper);
        } else if (block != null) {
            block.invoke(Boolean.FALSE, null);
        }
    }
}
