/*
 * Generic single-method listener that receives one result value of type O.
 */
package app.ui;

public interface ResultListener8<O> {
    void onResult(O o);
}
