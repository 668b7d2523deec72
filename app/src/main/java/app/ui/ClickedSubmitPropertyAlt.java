package app.ui;

public final class ClickedSubmitPropertyAlt extends PropertyReference {
   public static final ClickedSubmitPropertyAlt INSTANCE = new ClickedSubmitPropertyAlt();

   public ClickedSubmitPropertyAlt() {
      super(PcsFormPageState.class, "hasClickedSubmit", "getHasClickedSubmit()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads hasClickedSubmit directly; state must be a PcsFormPageState, or the cast throws.
      return ((PcsFormPageState)state).hasClickedSubmit;
   }
}
