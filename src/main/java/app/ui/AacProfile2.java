/*
 * AAC profile choices, each pairing a numeric profile (1, 3 or 4) with a short text tag.
 */
package app.ui;

public enum AacProfile2 {
   LC(1, "LC"),
   HEv1(3, "HE"),
   HEv2(4, "HEv2");

   public static final ReservedA2 Companion = new ReservedA2();
   public final int profile;
   public final String tag;

   public final int getProfile() {
      return this.profile;
   }

   public final String getTag() {
      return this.tag;
   }

   AacProfile2(int profile, String tag) {
      this.profile = profile;
      this.tag = tag;
   }
}
