/*
 * State reducer that returns BoardTextSelectFontStyleState.copy of the given state, with a new
 * OneShot holding Boolean.TRUE as the second argument. Each call creates a fresh OneShot.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoldFontLambda extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return BoardTextSelectFontStyleState.copy((BoardTextSelectFontStyleState)obj,
            null,
            new OneShot(Boolean.TRUE),
            null,
            null,
            29);
    }

    public BoldFontLambda() {
        super(1);
    }
}
