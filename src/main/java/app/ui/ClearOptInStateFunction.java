/*
 * Copies the page state with its third field set to false; under Kotlin's copy$default convention,
 * mask 251 keeps every other field as it was.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearOptInStateFunction extends LambdaBase implements Function1 {
    public ClearOptInStateFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) obj, null, false, false, false, null, false, null, null, 251);
    }
}
