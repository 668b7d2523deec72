package app.ui;

/**
 * A key of a {@link ChatResolver} entry; its type argument is the type of the value stored under it.
 */
public interface TypedKey<T> {
}
