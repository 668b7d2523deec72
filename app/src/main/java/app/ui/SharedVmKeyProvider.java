/*
 * Supplies a fixed string key through a zero-argument Kotlin function object; invoking it reads no
 * state and always returns the same literal.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * [Function0] returning the shared-feed entrance view model key:
 * `"vibe_feed_entrance_shared_vm"`
 */
public final class SharedVmKeyProvider extends Lambda implements Function0 {

    /**
     * Zero matches the arity passed to the Lambda constructor and the no-argument invoke below.
     */
    public static final int ARITY = 0;

    static {
        new SharedVmKeyProvider();
    }

    public SharedVmKeyProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "vibe_feed_entrance_shared_vm";
    }
}
