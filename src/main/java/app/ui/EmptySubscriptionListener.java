/*
 * Privilege-detail listener whose three callbacks all have empty bodies, so every response,
 * success and error passed to it is dropped.
 */
package app.ui;

import com.google.gson.n;

public final class EmptySubscriptionListener implements PrivilegeDetailListener {
   @Override
   public final void onResponse(ApiResponse<n> response) {
   }

   @Override
   public final void onSuccess(PrivilegeDetailSuccessResult result, boolean fromCache) {
   }

   @Override
   public final void onError(PrivilegeDetailErrorResult result) {
   }
}
