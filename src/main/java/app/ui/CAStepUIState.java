/*
 * Immutable view state pairing a LoadingStatus3 with a loadingModeIsFirst flag. The no-argument
 * and int constructors both yield LOADING with the flag true, and withLoadingStatus builds a copy
 * that changes only the status. equals, hashCode and toString compare, hash and print both fields
 * in value-class style.
 */
package app.ui;

public final class CAStepUIState implements ViewState {
   public final LoadingStatus3 loadingStatus;
   public final boolean loadingModeIsFirst;

   public CAStepUIState() {
      this(0);
   }

   public CAStepUIState(LoadingStatus3 loadingStatus, boolean loadingModeIsFirst) {
      this.loadingStatus = loadingStatus;
      this.loadingModeIsFirst = loadingModeIsFirst;
   }

   /**
    * The int argument is ignored; every call yields LOADING with loadingModeIsFirst true.
    */
   public CAStepUIState(int defaults) {
      this(LoadingStatus3.LOADING, true);
   }

   /**
    * Keeps the flag of the given state, which must be non-null, and swaps in the new status.
    */
   public static CAStepUIState withLoadingStatus(CAStepUIState state, LoadingStatus3 loadingStatus) {
      boolean loadingModeIsFirst = state.loadingModeIsFirst;
      return new CAStepUIState(loadingStatus, loadingModeIsFirst);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CAStepUIState)) {
         return false;
      } else {
         CAStepUIState state = (CAStepUIState)other;
         if (this.loadingStatus != state.loadingStatus) {
            return false;
         } else {
            return this.loadingModeIsFirst == state.loadingModeIsFirst;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Status hash times 31 plus the boolean hash; loadingStatus must be non-null here or this
      // throws NullPointerException.
      return this.loadingStatus.hashCode() * 31 + ViewUtils5.hashBoolean(this.loadingModeIsFirst);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("CAStepUIState(loadingStatus=").append(this.loadingStatus).append(", loadingModeIsFirst=").append(this.loadingModeIsFirst).append(')'));
   }
}
