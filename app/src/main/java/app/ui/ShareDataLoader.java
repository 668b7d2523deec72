package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A callback with no arguments that returns the activity ActivityStack2 reports as current.
 */
public final class ShareDataLoader extends Lambda implements Function0 {
    public ShareDataLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ActivityStack2.getCurrentActivity();
    }
}
