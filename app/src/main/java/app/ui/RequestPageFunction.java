/*
 * Wraps a bound reference to MultiLiveAsAnchorListDialogV2.getRequestPageNotNone as a Kotlin
 * zero-argument function, so the dialog's request page string can be read through Function0.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RequestPageFunction extends FunctionReferenceImpl implements Function0 {
    public RequestPageFunction(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        super(0, multiLiveAsAnchorListDialogV2, MultiLiveAsAnchorListDialogV2.class, "getRequestPageNotNone", "getRequestPageNotNone()Ljava/lang/String;", 0);
    }


    @Override
    public final Object invoke() {
        // The receiver is the dialog passed to the constructor, and each invoke calls the getter
        // again rather than returning a stored result.
        return ((MultiLiveAsAnchorListDialogV2) this.receiver).getRequestPageNotNone();
    }
}
