/*
 * State reducer that copies the font style state, putting new OneShot wrappers that hold null in
 * the first and third positions. Each call creates fresh wrappers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullFontLambda extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return BoardTextSelectFontStyleState.copy((BoardTextSelectFontStyleState)obj,
            new OneShot(null),
            null,
            new OneShot(null),
            null,
            22);
    }

    public NullFontLambda() {
        super(1);
    }
}
