/*
 * Singleton reference to WelcomePageState's errorContent; get casts the state and reads the field,
 * so any other state type throws ClassCastException.
 */
package app.ui;

public final class AltErrorContentProperty extends StatePropertyReference{
   public static final AltErrorContentProperty INSTANCE = new AltErrorContentProperty();
   @Override
   public final Object get(Object state){
      return ((WelcomePageState)state).errorContent;
   }

   public AltErrorContentProperty(){
      super(WelcomePageState.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
   }
}
