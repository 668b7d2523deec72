/*
 * Deferred no-argument action that reports the end of a first-round suggestion fetch as a JSON
 * event. The constructor captures the response, entry source and process id. invoke builds the
 * event only when it is called, stamping the current time, and swallows any failure while building
 * or sending it.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class FirstRoundSugFetchEndReporter extends LambdaBase implements Function0 {

   public final String $enterFrom;
   public final String $processId;
   public final TakoBaseResponse $response;

   public FirstRoundSugFetchEndReporter(TakoBaseResponse response, String enterFrom, String processId) {
      super(0);
      this.$response = response;
      this.$enterFrom = enterFrom;
      this.$processId = processId;
   }

   @Override
   public final Object invoke() {
      TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
      TakoBaseResponse response = this.$response;
      String enterFrom = this.$enterFrom;
      String processId = this.$processId;

      try {
         EventReporter eventReporter = TikbotMobReporter.eventLogger;
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("time_stamp", System.currentTimeMillis());
         // Status is 1 only for statusCode 0 and 2 for anything else, so a response with code 404
         // reports status 2 and error_code 404.
         jsonObject.put("status", response.statusCode == 0 ? 1 : 2);
         jsonObject.put("error_code", response.statusCode);
         jsonObject.put("error_message", response.statusMessage);
         jsonObject.put("enter_from", enterFrom);
         jsonObject.put("process_id", processId);
         eventReporter.reportJsonEvent("tikbot_fetch_first_round_sug_end", jsonObject);
         Result.constructor_impl(Unit.INSTANCE);
      } catch (Throwable throwable) {
         // Any throwable from the block, including a null response, is caught here, so invoke
         // returns Unit whether or not the event was sent.
         Result.constructor_impl(new ResultFailure(throwable));
      }

      return Unit.INSTANCE;
   }
}
