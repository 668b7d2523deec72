/*
 * Returns the shared ColdBootRequestOrderHolder.requestOrder value rather than building a new
 * ColdBootRequestOrder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootRequestOrderGetter extends LambdaBase implements Function0 {
    public ColdBootRequestOrderGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ColdBootRequestOrderHolder.requestOrder.getValue();
    }
}
