/*
 * Abstract self-typed layer over MutableRequestBuilder that adds no members of its own.
 */
package app.ui;

public abstract class BaseMutableBuilder<T extends MutableRequestBuilder<T>> extends MutableRequestBuilder<T> {
}
