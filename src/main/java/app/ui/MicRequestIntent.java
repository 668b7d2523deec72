/*
 * Stateless toolbar intent with no fields, exposed through one shared static instance.
 */
package app.ui;

public final class MicRequestIntent implements ToolbarIntent {
    public static final MicRequestIntent instance = new MicRequestIntent();
}
