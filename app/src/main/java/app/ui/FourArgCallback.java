/*
 * Callback that takes four typed arguments and returns one typed result.
 */
package app.ui;

public interface FourArgCallback<A,B,C,D,OUT> extends BillboardResult<OUT> {
    public abstract OUT invoke(A a, B b, C c, D d);
}
