/*
 * Declares a conversion from an upstream observable into a card observable wrapper.
 */
package app.ui;

public interface CardObservableTransformer<T, R> {
    CardObservable transformObservable(Observable4 source);
}
