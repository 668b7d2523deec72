/*
 * A zero-arity lambda that creates a new NamedLogger labelled MFFeedAssem on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoggerProvider4 extends LambdaBase implements Function0 {
    public LoggerProvider4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NamedLogger("MFFeedAssem");
    }
}
