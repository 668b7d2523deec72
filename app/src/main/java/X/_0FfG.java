package X;

/**
 * Takes one value that a stream emits.
 */
public interface _0FfG<T> {
    void accept(T value);
}
