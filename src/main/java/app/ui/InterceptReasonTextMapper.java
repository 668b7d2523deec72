/*
 * Maps an InterceptReason to its reasonText; the disclaimer dialog coroutine uses it to join the
 * reasons into its message.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.InterceptReason;

public final class InterceptReasonTextMapper extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((InterceptReason) obj).reasonText;
    }

    public InterceptReasonTextMapper() {
        super(1);
    }
}
