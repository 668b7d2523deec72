/*
 * Stateless toolbar intent with no fields, exposed through one shared static instance.
 */
package app.ui;

public final class MicStopIntent implements ToolbarIntent {
    public static final MicStopIntent instance = new MicStopIntent();
}
