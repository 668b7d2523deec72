/*
 * State reducer for preview data judged invalid: it ignores the previous state and returns
 * LoadFailure with code 1005000 and an Exception carrying the validity's error message.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewFailureStateLambda extends LambdaBase implements Function1 {
    public final SmbPreviewDataValidity validity;

    public PreviewFailureStateLambda(SmbPreviewDataValidity smbPreviewDataValidity) {
        super(1);
        this.validity = smbPreviewDataValidity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadFailure loadFailure = new LoadFailure(1005000, new Exception(validity.errorMessage));
        return new PcsServiceBioVMStateV2(loadFailure);
    }
}
