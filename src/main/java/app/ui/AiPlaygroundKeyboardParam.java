/*
 * Immutable value that pairs a keyboard state with a keyboard height and compares by both fields;
 * the no-argument and int constructors both give CLOSE with height 0.
 */
package app.ui;

public final class AiPlaygroundKeyboardParam {
   public final KeyboardState state;
   public final int keyboardHeight;

   public AiPlaygroundKeyboardParam() {
      this(0);
   }

   public AiPlaygroundKeyboardParam(KeyboardState state, int keyboardHeight) {
      this.state = state;
      this.keyboardHeight = keyboardHeight;
   }

   /**
    * The argument is ignored, so any value yields the CLOSE, 0 default.
    */
   public AiPlaygroundKeyboardParam(int defaults) {
      this(KeyboardState.CLOSE, 0);
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal at once; otherwise the type, the state reference and the height
      // must all match.
      if(!(this == other)) {
         if(!(other instanceof AiPlaygroundKeyboardParam)) {
            return false;
         }

         AiPlaygroundKeyboardParam param = (AiPlaygroundKeyboardParam)other;
         if(this.state != param.state) {
            return false;
         }

         boolean sameHeight;
         if(this.keyboardHeight == param.keyboardHeight) {
            sameHeight = true;
         } else {
            sameHeight = false;
         }

         if(!sameHeight) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Expects a non-null state. Example: a state hashing to 7 with height 300 gives 7 * 31 + 300
      // = 517.
      return this.state.hashCode() * 31 + this.keyboardHeight;
   }

   @Override
   public final String toString() {
      // The builder is taken from a pool and handed back through release, whose result is the
      // returned string.
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append("AIPlaygroundKeyBoardParam(state=");
      builder.append(this.state);
      builder.append(", keyboardHeight=");
      builder.append(this.keyboardHeight);
      builder.append(')');
      return StringBuilderPool.release(builder);
   }
}
