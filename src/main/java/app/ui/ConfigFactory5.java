/*
 * Factory function that returns a new ClickedAwemeStore on every invoke; PlayerControlRegistry
 * wraps it in sharedConfigLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFactory5 extends LambdaBase implements Function0<ClickedAwemeStore> {

    public ConfigFactory5() {
        super(0);
    }

    @Override
    public ClickedAwemeStore invoke() {
        return new ClickedAwemeStore();
    }
}
