package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseProvider extends LambdaBase implements Function0 {
    public AlwaysFalseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Constant false; backs isNewUserNonujFeedAdvanceEnabled.
        return Boolean.FALSE;
    }
}
