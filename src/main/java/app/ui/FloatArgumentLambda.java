/*
 * Captures a float, and when invoked casts its argument to ContentHolder2 and returns copyWithMask
 * with that float and mask 47.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FloatArgumentLambda extends ArityLambda implements Function1 {
    public final float arg1;

    public FloatArgumentLambda(float f) {
        super(1);
        this.arg1 = f;
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentHolder2.copyWithMask((ContentHolder2) obj, null, null, null, this.arg1, null, 47);
    }
}
