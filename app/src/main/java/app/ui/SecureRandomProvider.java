/*
 * Zero-argument function that builds a new SecureRandom on each call rather than sharing one.
 */
package app.ui;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecureRandomProvider extends Lambda implements Function0 {

    @Override
    public SecureRandom invoke() {
        return new SecureRandom();
    }

    public SecureRandomProvider() {
        super(0);
    }
}
