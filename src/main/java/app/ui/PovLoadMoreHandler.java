/*
 * Handles the GPT response for a POV fetch or load-more and calls exactly one of onError or
 * onSuccess. A null response becomes onError(0). Otherwise the response is reported and timed, and
 * status 3019014 is passed straight to onError. A response whose item count plus block count is
 * below the "edit_text_pov_result_cnt_threshold" setting goes to onError with its status code, or
 * 0 when that is null. Anything else is cut to the configured maximum count, each item's text is
 * rewritten, and a new PovResponse is sent to onSuccess.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;
import kotlin.text.u;

public final class PovLoadMoreHandler extends BaseLambda implements Function1 {
   public final Function1<Integer, Unit> onError;
   public final long timestamp;
   public final boolean isFetch;
   public final long requestTime;
   public final Function1<PovResponse, Unit> onSuccess;

   public PovLoadMoreHandler(long timestamp, long requestTime, Function1 onError, Function1 onSuccess, boolean isFetch) {
      super(1);
      this.onError = onError;
      this.timestamp = timestamp;
      this.isFetch = isFetch;
      this.requestTime = requestTime;
      this.onSuccess = onSuccess;
   }

   @Override
   public final Object invoke(Object value) {
      PovResponse response = (PovResponse)value;
      if (response != null) {
         long timestamp = this.timestamp;
         boolean fetch = this.isFetch;
         // requestTime holds the moment the GPT call was launched, so the logged gptTime is the
         // round trip of that call.
         long requestTime = this.requestTime;
         Function1<Integer, Unit> integerUnitFun = this.onError;
         Function1<PovResponse, Unit> responseUnitFun = this.onSuccess;
         PovGptRequester requester = PovGptRequester.instance;
         String scene = fetch ? "fetch_pov" : "load_more_pov";
         requester.getClass();
         PovGptRequester.reportGptResponse(timestamp, scene, response);
         ToolsLog.info(TextPovType.POV, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("gptTime:").append(System.currentTimeMillis() - requestTime)));
         Integer statusCode = response.getStatusCode();
         if (statusCode != null && statusCode == 3019014) {
            integerUnitFun.invoke(response.getStatusCode());
         } else {
            List<PovItemInfo> povInfoList = response.getPovInfoList();
            int itemCount = povInfoList != null ? povInfoList.size() : 0;
            Integer blockCount = response.getTnsBlockCount();
            // Blocked items count toward the threshold. For example, 6 items and 4 blocked give
            // 10, which passes a threshold of 10, yet only the 6 items are delivered.
            int count = itemCount + (blockCount != null ? blockCount : 0);
            if (count < SettingsManager.getPrimaryProvider().getInt(31744, 10,
                  "edit_text_pov_result_cnt_threshold", true)) {
               Integer errorCode = response.getStatusCode();
               integerUnitFun.invoke(errorCode != null ? errorCode : 0);
            } else {
               List<?> povList = response.getPovInfoList();
               if (povList != null) {
                  // Keeps at most PovConfig.getMaxCount() items from the front of the list.
                  povList = CollectionUtils.take(ListFactory.copyOf(povList), PovConfig.getMaxCount());
               }
               if (povList != null) {
                  povList = CollectionUtils.toList((List)povList);
               }
               if (povList != null) {
                  for (Object o : (Iterable)povList) {
                     PovItemInfo info = (PovItemInfo)o;
                     String str = info.getText();
                     String nrt = null;
                     if (str != null) {
                        String result = a0.LJJJJZ("\u3002", str);
                        if (result != null) {
                           str = result;
                        } else {
                           str = null;
                        }

                        nrt = str;
                        if (str != null) {
                           nrt = str;
                           if (u.LJJIII(str, "POV:", true)) {
                              nrt = str.substring(4);
                           }
                        }
                     }

                     // setText writes back into the items taken from the response, so an item
                     // whose original text is null keeps a null text.
                     info.setText(nrt);
                  }
               }

               // The rebuilt response keeps the status code, message and extra params, carries the
               // trimmed list and passes null for the fourth field.
               responseUnitFun.invoke(new PovResponse(response.getStatusCode(), response.getStatusMessage(), (List)povList, null, response.getExtraParams()));
            }
         }
      } else {
         this.onError.invoke(0);
      }
      return Unit.INSTANCE;
   }
}
