/*
 * Immutable int holder; the no-argument constructor gives a count of zero.
 */
package app.ui;

public final class Counter {
    public final int value;

    public Counter(){
        this(0);
    }

    public Counter(int value) {
        this.value = value;
    }
}
