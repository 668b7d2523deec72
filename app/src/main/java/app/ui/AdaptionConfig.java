/*
 * Holds three immutable boolean flags that each concrete adaption configuration sets once through
 * this constructor.
 */
package app.ui;

public abstract class AdaptionConfig {
   public final boolean flagA;
   public final boolean flagB;
   public final boolean flagC;

   public AdaptionConfig(boolean flagA, boolean flagB, boolean flagC) {
      this.flagA = flagA;
      this.flagB = flagB;
      this.flagC = flagC;
   }
}
