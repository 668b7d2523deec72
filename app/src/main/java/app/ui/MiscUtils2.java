/*
 * Declares the final class MiscUtils2, which has no fields or methods.
 */
package app.ui;

public final class MiscUtils2 {
}
