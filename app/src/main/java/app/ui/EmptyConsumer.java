/*
 * Consumer that ignores every value it receives; toString returns a fixed name for identification.
 */
package app.ui;

public final class EmptyConsumer implements Consumer2<Object> {
    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final String toString() {
        return "EmptyConsumer";
    }
}
