/*
 * Listens for router results when the CA sync page opens. On success it registers, under the
 * route's scene, a callback that completes the step chain or cancels the step. The empty and open
 * events go to a shared helper; the other events are ignored.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncFragment;

public final class OpenCaSyncResultCallback implements OpenResultCallback {
    public final StepChain flow;
    public final OpenCaSyncRoute route;

    @Override // com.bytedance.router.OpenResultCallback
    public final void onActionResult(Object obj) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onEmpty() {
        OpenResultHelper.handleEmpty(this);
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onFail(String str, String str2) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onIntercept(String str) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onMatched(String str) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onMissed(String str) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onOpen(Intent intent) {
        OpenResultHelper.handleOpen(this, intent);
    }

    @Override
    public final void onSuccess(Intent intent) {
        String _pnsPageId = OpenCANeedSyncFragment._pnsPageId;
        String str = this.route.scene;
        // Registered only on success, so a failed, missed or intercepted open leaves no callback
        // for this scene.
        OpenCANeedSyncFragment.callbacks.put(str, new CaSyncCallback(this.flow));
    }

    public OpenCaSyncResultCallback(OpenCaSyncRoute openCaSyncRoute, StepChain chain) {
        this.route = openCaSyncRoute;
        this.flow = chain;
    }
}
