/*
 * Turns the outcome of a camera permission request into a CameraPermissionResult and hands it to
 * the bridge CompletionBlock. The constructor supplies the result model, the
 * CameraPermissionMethod, its params and the block, and none of them change afterwards. Each path
 * writes one permission string into the result and passes the same string, with the params, to the
 * static reportStatus and then reportResult. It then calls block.onSuccess with an empty message.
 * A grant gives granted, THIS_OPERATION_NOT_PERMITTED or DENIED_PERMANENT gives denied, and
 * cancellation gives undecided.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.NoWhenBranchMatchedException;

/**
 * 相机权限申请回调：把申请结果写入 [CameraPermissionResult]、上报后通过 CompletionBlock 返回。
 */
public final class CameraPermissionCallback2 implements PermissionCallback2 {
    /**
     * Both callbacks change this model in place and then pass it to block, so the caller sees the
     * last permission string written.
     */
    public final CameraPermissionResult result;
    public final CameraPermissionMethod method;
    public final CameraPermissionParams params;
    public final CompletionBlock<CameraPermissionResult> block;

    public CameraPermissionCallback2(CameraPermissionResult cameraPermissionResult, CameraPermissionMethod cameraPermissionMethod, CameraPermissionParams cameraPermissionParams, CompletionBlock<CameraPermissionResult> completionBlock) {
        this.result = cameraPermissionResult;
        this.method = cameraPermissionMethod;
        this.params = cameraPermissionParams;
        this.block = completionBlock;
    }

    @Override
    public final void onPermissionResult(PermissionResult2... permissionResult2Arr) {
        // Each entry overwrites the permission string, so when there are several entries the last
        // one decides. An empty array leaves the result unchanged, but block.onSuccess is still
        // called.
        for (PermissionResult2 permissionResult2 : permissionResult2Arr) {
            switch (permissionResult2.state) {
                case GRANTED: {
                    this.result.setPermission("granted");
                    CameraPermissionMethod cameraPermissionMethod = this.method;
                    CameraPermissionParams cameraPermissionParams = this.params;
                    // The getClass call throws NullPointerException if method is null, before the
                    // static report calls run.
                    cameraPermissionMethod.getClass();
                    CameraPermissionMethod.reportStatus(cameraPermissionParams, "granted");
                    CameraPermissionMethod cameraPermissionMethod2 = this.method;
                    CameraPermissionParams cameraPermissionParams2 = this.params;
                    cameraPermissionMethod2.getClass();
                    CameraPermissionMethod.reportResult(cameraPermissionParams2, "granted");
                    break;
                }
                case THIS_OPERATION_NOT_PERMITTED:
                case DENIED_PERMANENT: {
                    this.result.setPermission("denied");
                    CameraPermissionMethod cameraPermissionMethod3 = this.method;
                    CameraPermissionParams cameraPermissionParams3 = this.params;
                    cameraPermissionMethod3.getClass();
                    CameraPermissionMethod.reportStatus(cameraPermissionParams3, "denied");
                    CameraPermissionMethod cameraPermissionMethod4 = this.method;
                    CameraPermissionParams cameraPermissionParams4 = this.params;
                    cameraPermissionMethod4.getClass();
                    CameraPermissionMethod.reportResult(cameraPermissionParams4, "denied");
                    break;
                }
                // Any other state throws NoWhenBranchMatchedException, and in that case block is
                // never called.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // This runs once after the loop, not once per entry.
        this.block.onSuccess(this.result, "");
    }

    @Override
    public final void onCanceled() {
        // Cancellation skips the state loop and reports undecided, keeping the same order of
        // status first, then result.
        this.result.setPermission("undecided");
        CameraPermissionMethod cameraPermissionMethod = this.method;
        CameraPermissionParams cameraPermissionParams = this.params;
        cameraPermissionMethod.getClass();
        CameraPermissionMethod.reportStatus(cameraPermissionParams, "undecided");
        CameraPermissionMethod cameraPermissionMethod2 = this.method;
        CameraPermissionParams cameraPermissionParams2 = this.params;
        cameraPermissionMethod2.getClass();
        CameraPermissionMethod.reportResult(cameraPermissionParams2, "undecided");
        this.block.onSuccess(this.result, "");
    }
}
