/*
 * Encoder bitrate modes with numeric codes CQ=0, VBR=1 and CBR=2.
 */
package app.ui;

public enum BitrateMode {
   /**
    * Codes do not follow declaration order, so use value, not ordinal(), for CBR and VBR.
    */
   CQ(0),
   CBR(2),
   VBR(1);

   public static final BitrateModeHelper Companion = new BitrateModeHelper();
   public final int value;

   public final int getValue() {
      return this.value;
   }

   BitrateMode(int value) {
      this.value = value;
   }
}
