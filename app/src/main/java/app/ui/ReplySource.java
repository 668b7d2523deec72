/*
 * Generic interface with no methods; implementers only fix its type argument.
 */
package app.ui;

public interface ReplySource<T> {
}
