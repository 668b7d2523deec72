/*
 * Callback that takes five typed arguments and returns one typed result.
 */
package app.ui;

public interface FiveArgCallback<A,B,C,D,E,OUT> extends BillboardResult<OUT> {
    public abstract OUT invoke(A a, B b, C c, D d, E e);
}
