/*
 * Declares the final class InputMessageManager, which has no fields or methods.
 */
package app.ui;

public final class InputMessageManager {

}
