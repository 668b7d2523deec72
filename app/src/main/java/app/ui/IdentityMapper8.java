/*
 * One-argument lambda that hands back the very object it receives, including null, unchanged.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Identity lambda: returns arg unchanged.
 */
public final class IdentityMapper8 extends Lambda implements Function1 {
    public IdentityMapper8() { super(1); }
    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}
