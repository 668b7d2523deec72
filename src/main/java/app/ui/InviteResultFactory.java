/*
 * Two-argument function that builds an InviteResult from the first argument cast to String; the
 * second argument is ignored and the other fields are null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult;

import kotlin.jvm.functions.Function2;

public final class InviteResultFactory extends LambdaBase implements Function2 {
    public InviteResultFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String value = (String) first;
        return new InviteResult(null, value, null);
    }
}
