/*
 * Reads authStatus from a PipoAuthState through one shared INSTANCE; the base class receives the
 * owner type, property name and getter signature.
 */
package app.ui;

public final class AuthStatusProperty extends StatePropertyReference{
   public static final AuthStatusProperty INSTANCE = new AuthStatusProperty();
   @Override
   public final Object get(Object state){
      return ((PipoAuthState)state).authStatus;
   }

   public AuthStatusProperty(){
      super(PipoAuthState.class, "authStatus", "getAuthStatus()Lcom/ss/android/ugc/aweme/pipo/auth/LoadingStatus;", 0);
   }
}
