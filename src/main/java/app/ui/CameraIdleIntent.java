/*
 * Stateless toolbar intent with no fields, exposed through one shared static instance.
 */
package app.ui;

public final class CameraIdleIntent implements ToolbarIntent {
    public static final CameraIdleIntent instance = new CameraIdleIntent();
}
