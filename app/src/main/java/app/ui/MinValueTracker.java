/*
 * Merges two triples (A, B, C) and (D, E, F) into a current best: the smaller of A and D, the
 * smaller of C and F, and the B or E that goes with the chosen minimum.
 */
package app.ui;

public final class MinValueTracker {
   public int valueA;
   public int valueB;
   public int valueC;
   public int valueD;
   public int valueE;
   public int valueF;
   public int bestMin;
   public int pairedValue;
   public int bestOther;

   public final boolean update() {
      // A zero in either first slot means that triple is ignored and the other is copied whole,
      // always reporting a change.
      if (this.valueA == 0) {
         this.bestMin = this.valueD;
         this.bestOther = this.valueF;
         this.pairedValue = this.valueE;
         return true;
      } else if (this.valueD == 0) {
         this.bestMin = this.valueA;
         this.bestOther = this.valueC;
         this.pairedValue = this.valueB;
         return true;
      } else {
         // Example: A=5, D=3, C=7, F=9 gives bestMin 3, bestOther 7 and pairedValue E, since the
         // minimum came from D.
         int newMin = Math.min(this.valueA, this.valueD);
         int newOther = Math.min(this.valueC, this.valueF);
         if (newMin == this.bestMin && newOther == this.bestOther) {
            return false;
         } else {
            this.bestMin = newMin;
            this.bestOther = newOther;
            // On a tie where A equals D, E is chosen. The false result arises only in this branch,
            // when both minima match the stored ones.
            this.pairedValue = newMin == this.valueD ? this.valueE : this.valueB;
            return true;
         }
      }
   }
}
