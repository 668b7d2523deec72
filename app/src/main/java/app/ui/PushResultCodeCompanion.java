/*
 * Empty class whose single instance PushResultCode exposes as its Companion field.
 */
package app.ui;

public final class PushResultCodeCompanion {
}
