package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * A callback with no arguments that returns the activity ActivityStack2 reports as current.
 */
public final class ShareDataLoader extends LambdaBase implements Function0 {
    public ShareDataLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ActivityStack2.getCurrentActivity();
    }
}
