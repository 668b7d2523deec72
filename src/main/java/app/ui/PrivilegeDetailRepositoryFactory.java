/*
 * Zero-argument function that returns a new PrivilegeDetailRepository on each invoke, never
 * reusing an earlier instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivilegeDetailRepositoryFactory extends LambdaBase implements Function0 {
    public PrivilegeDetailRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PrivilegeDetailRepository();
    }
}
