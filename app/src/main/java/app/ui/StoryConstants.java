/*
 * Holds one shared boxed Boolean default flag, which is set to false.
 */
package app.ui;

public final class StoryConstants {
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
}
