/*
 * Shared configuration instance with all three adaption flags turned off.
 */
package app.ui;

public final class DefaultAdaptionConfig extends AdaptionConfig {
   public static final DefaultAdaptionConfig INSTANCE = new DefaultAdaptionConfig();

   public DefaultAdaptionConfig() {
      super(false, false, false);
   }
}
