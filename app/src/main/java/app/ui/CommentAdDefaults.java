/*
 * Holds one public integer constant, zero, kept as a shared default value.
 */
package app.ui;

public final class CommentAdDefaults {
   public static final int DEFAULT_VALUE = 0;
}
