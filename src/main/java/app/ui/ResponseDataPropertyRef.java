/*
 * Shared property reference whose get returns the responseData field of the TakoOnboardingState it
 * is given. Any other argument type fails at the cast, since get performs no check of its own.
 */
package app.ui;

public final class ResponseDataPropertyRef extends PropertyGetterReference {
   public static final app.ui.ResponseDataPropertyRef INSTANCE = new app.ui.ResponseDataPropertyRef();
   
   @Override
   public final Object get(Object state) {
      return ((TakoOnboardingState)state).responseData;
   }
   
   public ResponseDataPropertyRef() {
      super(TakoOnboardingState.class, "responseData", "getResponseData()Lcom/ss/android/ugc/aweme/tako/ccl/net/TakoOnBoardingResponse;", 0);
   }
}
