/*
 * Turns the outcome of a microphone permission request into a MicPermissionResult and delivers it
 * through the bridge CompletionBlock. The result, the MicrophonePermissionMethod, its params and
 * the block are fixed at construction. Each outcome writes one permission string and passes the
 * same string with the params to the static reportStatus and then reportResult. It then calls
 * block.onSuccess with an empty message. GRANTED gives granted, THIS_OPERATION_NOT_PERMITTED or
 * DENIED_PERMANENT gives denied, and cancellation gives undecided.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.NoWhenBranchMatchedException;

public final class MicPermissionCallback2 implements PermissionCallback2 {
    /**
     * Both callbacks change this model in place before handing it to block, so the caller sees the
     * last string written.
     */
    public final MicPermissionResult result;
    public final MicrophonePermissionMethod method;
    public final MicrophonePermissionParams params;
    public final CompletionBlock<MicPermissionResult> block;

    public MicPermissionCallback2(MicPermissionResult micPermissionResult, MicrophonePermissionMethod microphonePermissionMethod, MicrophonePermissionParams microphonePermissionParams, CompletionBlock<MicPermissionResult> completionBlock) {
        this.result = micPermissionResult;
        this.method = microphonePermissionMethod;
        this.params = microphonePermissionParams;
        this.block = completionBlock;
    }

    @Override
    public final void onPermissionResult(PermissionResult2... permissionResult2Arr) {
        // Each entry overwrites the permission string, so with several entries the last one wins.
        // For example, granted followed by DENIED_PERMANENT ends as denied. An empty array writes
        // nothing, but block is still called.
        for (PermissionResult2 permissionResult2 : permissionResult2Arr) {
            switch (permissionResult2.state) {
                case GRANTED: {
                    this.result.setPermission("granted");
                    MicrophonePermissionMethod microphonePermissionMethod = this.method;
                    MicrophonePermissionParams microphonePermissionParams = this.params;
                    // The getClass call throws NullPointerException when method is null, before
                    // either static report call runs.
                    microphonePermissionMethod.getClass();
                    MicrophonePermissionMethod.reportStatus(microphonePermissionParams, "granted");
                    MicrophonePermissionMethod microphonePermissionMethod2 = this.method;
                    MicrophonePermissionParams microphonePermissionParams2 = this.params;
                    microphonePermissionMethod2.getClass();
                    MicrophonePermissionMethod.reportResult(microphonePermissionParams2, "granted");
                    break;
                }
                case THIS_OPERATION_NOT_PERMITTED:
                case DENIED_PERMANENT: {
                    this.result.setPermission("denied");
                    MicrophonePermissionMethod microphonePermissionMethod3 = this.method;
                    MicrophonePermissionParams microphonePermissionParams3 = this.params;
                    microphonePermissionMethod3.getClass();
                    MicrophonePermissionMethod.reportStatus(microphonePermissionParams3, "denied");
                    MicrophonePermissionMethod microphonePermissionMethod4 = this.method;
                    MicrophonePermissionParams microphonePermissionParams4 = this.params;
                    microphonePermissionMethod4.getClass();
                    MicrophonePermissionMethod.reportResult(microphonePermissionParams4, "denied");
                    break;
                }
                // Any other state throws NoWhenBranchMatchedException, so block never receives a
                // result for that call.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // This runs once after all entries are processed.
        this.block.onSuccess(this.result, "");
    }

    @Override
    public final void onCanceled() {
        // Cancellation ignores any state and reports undecided, keeping the order of status first,
        // then result.
        this.result.setPermission("undecided");
        MicrophonePermissionMethod microphonePermissionMethod = this.method;
        MicrophonePermissionParams microphonePermissionParams = this.params;
        microphonePermissionMethod.getClass();
        MicrophonePermissionMethod.reportStatus(microphonePermissionParams, "undecided");
        MicrophonePermissionMethod microphonePermissionMethod2 = this.method;
        MicrophonePermissionParams microphonePermissionParams2 = this.params;
        microphonePermissionMethod2.getClass();
        MicrophonePermissionMethod.reportResult(microphonePermissionParams2, "undecided");
        this.block.onSuccess(this.result, "");
    }
}
