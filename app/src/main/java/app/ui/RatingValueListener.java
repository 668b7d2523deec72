/*
 * Empty marker type that RatingInputView accepts and returns, but which declares no methods.
 */
package app.ui;

public interface RatingValueListener {
}
