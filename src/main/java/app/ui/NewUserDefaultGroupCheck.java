/*
 * A Function0 whose invoke is true only when LazyFlags2.firstLazyFlag, read as an int, equals 3; a
 * value that is not a Number throws on the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewUserDefaultGroupCheck extends LambdaBase implements Function0<Object> {
    public NewUserDefaultGroupCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((Number) LazyFlags2.firstLazyFlag.getValue()).intValue() == 3;
    }
}
