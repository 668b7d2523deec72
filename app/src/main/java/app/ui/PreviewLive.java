/*
 * Declares the final class PreviewLive, which has no fields or methods.
 */
package app.ui;

public final class PreviewLive {
}
