/*
 * Names the response property of BoardWordState by class, name and getter signature. get reads the
 * field from the argument, which must be a BoardWordState.
 */
package app.ui;

public final class ResponsePropertyReference22 extends PropertyAccessorReference {
   public static final ResponsePropertyReference22 INSTANCE = new ResponsePropertyReference22();

   public ResponsePropertyReference22() {
      super(BoardWordState.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((BoardWordState)state).response;
   }
}
