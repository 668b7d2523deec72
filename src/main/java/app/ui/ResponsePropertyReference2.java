/*
 * A reference to BoardWordState's response property, given by owner class, name and getter
 * signature; get casts its argument and returns the field.
 */
package app.ui;

public final class ResponsePropertyReference2 extends PropertyAccessorReference {
   public static final ResponsePropertyReference2 INSTANCE = new ResponsePropertyReference2();

   public ResponsePropertyReference2() {
      super(BoardWordState.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((BoardWordState)state).response;
   }
}
