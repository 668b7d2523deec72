/*
 * Three-argument function on Boolean inputs that returns true exactly when the first two are true
 * and the third is false.
 */
package app.ui;

public final class FirstAndSecondNotThird<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override // TriFunction
    public final R apply(T1 t1, T2 t2, T3 t3) {
        Boolean third = (Boolean) t3;
        Boolean second = (Boolean) t2;
        return (R) Boolean.valueOf(((Boolean) t1).booleanValue() && second.booleanValue() && !third.booleanValue());
    }
}
