/*
 * Declares the final class PreviewLive2, which has no fields or methods.
 */
package app.ui;

public final class PreviewLive2 {
}
