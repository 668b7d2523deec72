package app.ui;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

public final class SecureRandomProvider extends LambdaBase implements Function0 {

    /**
     * Returns a new SecureRandom on every call; nothing is cached here.
     */
    @Override
    public SecureRandom invoke() {
        return new SecureRandom();
    }

    public SecureRandomProvider() {
        super(0);
    }
}
