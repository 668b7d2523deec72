package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function returning one constant message on every call.
 */
public final class GetTopPageMessage extends LambdaBase<Object> implements Function0<Object> {
    public GetTopPageMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Get top page";
    }
}
