/*
 * Singleton property reference returning the authResult field of a PipoAuthState passed to get;
 * another state type fails the cast with ClassCastException.
 */
package app.ui;

public final class AuthResultProperty extends StatePropertyReference{
   public static final AuthResultProperty INSTANCE = new AuthResultProperty();
   @Override
   public final Object get(Object state){
      return ((PipoAuthState)state).authResult;
   }

   public AuthResultProperty(){
      super(PipoAuthState.class, "authResult", "getAuthResult()Lcom/ss/android/ugc/aweme/pipo/auth/PipoAuthResponse;", 0);
   }
}
