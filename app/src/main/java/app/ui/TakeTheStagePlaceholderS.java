/*
 * Empty final class, without any fields or methods.
 */
package app.ui;

public final class TakeTheStagePlaceholderS {
}
