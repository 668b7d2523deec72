/*
 * Immutable holder that pairs a LiveCountDownEditView with a LiveCountDownDialog.
 */
package app.ui;

public final class CountDownPair {
   public final LiveCountDownEditView first;
   public final LiveCountDownDialog second;

   public CountDownPair(LiveCountDownEditView first, LiveCountDownDialog second) {
      this.first = first;
      this.second = second;
   }
}
