/*
 * Handles the GPT response for a PovTask's first fetch, with the same checks and text cleanup as
 * the load-more path, gated by the task's state. The response is logged and reported under
 * "fetch_pov". Status 3019014 and results below the count threshold go to onError. A kept list is
 * cut to the configured maximum and its texts are rewritten. The rebuilt response reaches
 * onSuccess only if the task is not cancelled, and a null response reaches onError(0) under the
 * same condition. After either of these two outcomes the task's loading flag is cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;
import kotlin.text.u;

public final class PovResultHandler extends BaseLambda implements Function1 {
   public final PovTask state;
   public final long sentAt;
   public final long startTime;
   public final Function1<Integer, Unit> onError;
   public final Function1<PovResponse, Unit> onSuccess;

   public PovResultHandler(PovTask state, long sentAt, long startTime, Function1<? super Integer, Unit> onError, Function1<? super PovResponse, Unit> onSuccess) {
      super(1);
      this.state = state;
      this.sentAt = sentAt;
      this.startTime = startTime;
      this.onError = (Function1<Integer, Unit>) onError;
      this.onSuccess = (Function1<PovResponse, Unit>) onSuccess;
   }

   @Override
   public final Object invoke(Object value) {
      PovResponse response = (PovResponse)value;
      if (response != null) {
         long sentAt = this.sentAt;
         long startTime = this.startTime;
         Function1<Integer, Unit> intUnitFun = this.onError;
         PovTask task = this.state;
         Function1<PovResponse, Unit> povRespUnitFun = this.onSuccess;
         // sentAt is when the GPT call was launched, so gptTime measures that call. startTime is
         // the earlier moment passed in by the caller, and it is used for the report.
         ToolsLog.info(TextPovType.POV, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gptTime:")
            .append(System.currentTimeMillis() - sentAt)));
         PovGptRequester.instance.getClass();
         PovGptRequester.reportGptResponse(startTime, "fetch_pov", response);
         Integer statusCode = response.getStatusCode();
         if (statusCode != null && statusCode == 3019014) {
            intUnitFun.invoke(response.getStatusCode());
         } else {
            List<PovItemInfo> povInfoList = response.getPovInfoList();
            int itemCount = povInfoList != null ? povInfoList.size() : 0;
            Integer blockCount = response.getTnsBlockCount();
            // For example, with a threshold of 10, 7 items and no block count give 7, so onError
            // receives the status code, or 0 when it is null.
            int count = itemCount + (blockCount != null ? blockCount : 0);
            if (count < SettingsManager.getPrimaryProvider().getInt(31744, 10,
                  "edit_text_pov_result_cnt_threshold", true)) {
               Integer errorCode = response.getStatusCode();
               intUnitFun.invoke(errorCode != null ? errorCode : 0);
            } else {
               List<?> povList = response.getPovInfoList();
               if (povList != null) {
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
                           // The first four characters, the length of "POV:", are dropped only
                           // when u.LJJIII accepts the "POV:" argument.
                           if (u.LJJIII(str, "POV:", true)) {
                              nrt = str.substring(4);
                           }
                        }
                     }

                     info.setText(nrt);
                  }
               }

               PovResponse finalResponse = new PovResponse(response.getStatusCode(), response.getStatusMessage(), (List)povList, null, response.getExtraParams());
               // The cleaned response is built even for a cancelled task. Cancellation only
               // suppresses delivery, and loading is cleared either way.
               if (!task.cancelled) {
                  povRespUnitFun.invoke(finalResponse);
               }

               this.state.loading = false;
            }
         }
      } else {
         PovTask task = this.state;
         Function1<Integer, Unit> intUnitFun = this.onError;
         if (!task.cancelled) {
            intUnitFun.invoke(0);
         }
         this.state.loading = false;
      }
      return Unit.INSTANCE;
   }
}
