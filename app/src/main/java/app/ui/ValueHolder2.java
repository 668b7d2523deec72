package app.ui;

/** Holds a value of type T, such as a loaded font or a number that a provider gives. */
public interface ValueHolder2<T> {
    T getValue();
}
