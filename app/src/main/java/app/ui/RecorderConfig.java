/*
 * Empty final configuration type with no fields or methods.
 */
package app.ui;

public final class RecorderConfig {
}
