package app.ui;

/** Takes the value that a request or a stream delivers (a success value, or an error). */
public interface Consumer2<T> {
    void accept(T value);
}
