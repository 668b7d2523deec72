/*
 * Exposes one shared instance through INSTANCE; the class holds no state.
 */
package app.ui;

public final class MentionEmptyHolder {
   public static final MentionEmptyHolder INSTANCE = new MentionEmptyHolder();
}
