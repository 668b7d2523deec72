package app.ui;

public final class DefaultAdaptionConfigWithFlags extends AdaptionConfig {
   public DefaultAdaptionConfigWithFlags(boolean flagB, boolean flagC, int reserved, int defaultsMask) {
      // A set bit in defaultsMask resets the matching flag to false.
      super(true, (defaultsMask & 1) != 0 ? false : flagB, (defaultsMask & 2) != 0 ? false : flagC);
   }

   /**
    * Mask 7 resets both flags, so flagA is true and flagB and flagC are false.
    */
   public DefaultAdaptionConfigWithFlags() {
      this(false, false, 0, 7);
   }
}
