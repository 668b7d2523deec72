/*
 * Lambda that returns a float in [0, 1) from a new SecureRandom built on each invoke, boxed as a
 * Float, so no generator is shared between calls.
 */
package app.ui;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecureRandomFloatProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        SecureRandom secureRandom;
        secureRandom = new SecureRandom();
        return Float.valueOf(secureRandom.nextFloat());
    }

    public SecureRandomFloatProvider() {
        super(0);
    }
}
