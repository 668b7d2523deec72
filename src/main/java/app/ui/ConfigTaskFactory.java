/*
 * No-argument function whose invoke builds a new OutreachManager on each call. It passes 0 to
 * LambdaBase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigTaskFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new OutreachManager();
    }

    public ConfigTaskFactory() {
        super(0);
    }
}
