/*
 * Supplies the landscape profile list by forwarding each fetch to the API service, and hands out
 * one shared ProfileListOperator from getOperator.
 */
package app.ui;

public final class ProfileListDataSource implements OperatorHolder4<Object> {
   public final ProfileListOperator operator = new ProfileListOperator();

   // Page size and prefetch count are fixed at 10
   public static Object fetchProfileList(ProfileListDataSource dataSource, String primaryId, String secondaryId, long cursor, int mode, int option, String extra, SuspendContinuationImpl continuation) {
      // option is boxed to an Integer, and the continuation is forwarded to the suspending API
      // call.
      return LandscapeProfileApiProvider.apiService
         .getValue()
         .getLandscapeProfileList(primaryId, secondaryId, cursor, 10, 10, mode, extra, BoxingUtils.boxInt(option), continuation);
   }

   @Override
   public Operator2 getOperator() {
      return this.operator;
   }

   @Override
   public void release() {
   }
}
