/*
 * Singleton MixSection subtype with no fields, reused through its shared INSTANCE.
 */
package app.ui;

public final class IdleSection extends MixSection {
   public static final IdleSection INSTANCE = new IdleSection();
}
