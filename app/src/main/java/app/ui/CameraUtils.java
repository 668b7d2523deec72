/*
 * Final utility class that declares no members.
 */
package app.ui;

public final class CameraUtils {
}
