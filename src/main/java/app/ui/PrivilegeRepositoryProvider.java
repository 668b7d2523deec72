/*
 * Zero-argument function returning a new SubscribeUtils2 instance each time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivilegeRepositoryProvider extends LambdaBase implements Function0 {
    public PrivilegeRepositoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeUtils2();
    }
}
