/*
 * Empty final class; it declares no constants, fields or methods.
 */
package app.ui;

public final class PushConstants {
}
