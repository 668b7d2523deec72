/*
 * Abstract generic handler base whose three constructors take nothing, an int or an Object, and
 * keep none of them.
 */
package app.ui;

public abstract class BridgeHandler<T> {
    public BridgeHandler() {
    }

    public BridgeHandler(int value) {
    }

    public BridgeHandler(Object value) {
    }
}
