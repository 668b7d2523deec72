/*
 * Function wrapper bound to an OpenLinkShareMainActivity that forwards an ErrorStatus to the
 * activity's onError only when its errorCode is non-zero; a zero code is ignored. The wrapper
 * always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to OpenLinkShareMainActivity.onError.
 */
public final class OpenLinkShareErrorHandler extends FunctionReferenceBase implements Function1 {
    public OpenLinkShareErrorHandler(OpenLinkShareMainActivity receiver) {
        super(1, receiver, OpenLinkShareMainActivity.class, "onError", "onError(Lcom/ss/android/ugc/aweme/constants/DYOpenConstants$ErrorStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorStatus error = (ErrorStatus) obj;
        OpenLinkShareMainActivity receiver = (OpenLinkShareMainActivity) this.receiver;
        receiver.getClass();
        if (error.errorCode != 0) {
            receiver.onError(error);
        }
        return Unit.INSTANCE;
    }
}
