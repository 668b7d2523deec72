/*
 * Turns a StateResponse into at most one callback: onSuccess on success, otherwise onError with a
 * constructed Throwable. A null callback is simply skipped.
 */
package app.ui;

import com.bytedance.android.live.network.response.RequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseDispatcher {

   // Passes the data of a successful response that meets the condition to onSuccess, otherwise reports an error to onError.
   public static final <T> void dispatch(StateResponse<T> response, Function1<? super T, Boolean> condition,
         Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
      // A null condition always matches. Otherwise the condition runs on any non-null data, even
      // when statusCode is not 0.
      boolean conditionMatched = condition == null
            || (response != null && response.data != null && condition.invoke(response.data).booleanValue());
      Throwable error = null;
      if(response != null) {
         if(response.statusCode == 0 && response.data != null && conditionMatched) {
            if(onSuccess != null) {
               onSuccess.invoke(response.data);
            }
            return;
         }

         RequestError requestError = response.error;
         if(requestError != null && requestError.message != null) {
            error = new Throwable(requestError.message);
         }
      }

      // Without a server message, the text is built from the status. For example, status 0 with a
      // failed condition gives "change state failed: 0 , condition not match", and a null response
      // prints null as the status.
      if(error == null) {
         error = new Throwable(StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("change state failed: ")
               .append(response != null ? Integer.valueOf(response.statusCode) : null).append(' ')
               .append(!conditionMatched ? ", condition not match" : "")));
      }

      if(onError != null) {
         onError.invoke(error);
      }
   }
}
