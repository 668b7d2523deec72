/*
 * Shared reference reading errorContent from a PipoAuthState; the constructor hands owner class,
 * field name and getter signature to StatePropertyReference.
 */
package app.ui;

public final class AuthErrorContentProperty extends StatePropertyReference{
   public static final AuthErrorContentProperty INSTANCE = new AuthErrorContentProperty();
   @Override
   public final Object get(Object state){
      return ((PipoAuthState)state).errorContent;
   }

   public AuthErrorContentProperty(){
      super(PipoAuthState.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
   }
}
