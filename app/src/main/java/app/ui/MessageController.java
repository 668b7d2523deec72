/*
 * Declares the final class MessageController, which has no fields or methods.
 */
package app.ui;

public final class MessageController {
}
