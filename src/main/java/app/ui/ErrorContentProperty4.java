/*
 * Singleton reference to StellarPageState's errorContent; get casts the state and returns the
 * string field, throwing ClassCastException otherwise.
 */
package app.ui;

public final class ErrorContentProperty4 extends StatePropertyReference{
   public static final ErrorContentProperty4 INSTANCE = new ErrorContentProperty4();
   @Override
   public final Object get(Object state){
      return ((StellarPageState)state).errorContent;
   }

   public ErrorContentProperty4(){
      super(StellarPageState.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
   }
}
