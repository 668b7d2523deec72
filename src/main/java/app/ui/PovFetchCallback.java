/*
 * Receives the storage URI for a POV generation request and either gives up or starts the GPT
 * request. An empty URI schedules PovRequestDelayJob on the main dispatcher with onError and
 * reports a failure for the scene. Otherwise the URI, the requester's count and limit, and its two
 * text settings go to GptRequestLauncher.launchTask, and the result goes to a PovLoadMoreHandler
 * built from this callback's fields. isFetch picks the reported scene: "fetch_pov" for a first
 * fetch, "load_more_pov" otherwise.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PovFetchCallback<T> implements ValueConsumer {
   public final long requestTime;
   public final boolean isFetch;
   public final Function1<Integer, Unit> onError;
   public final Function1<PovResponse, Unit> onSuccess;

   public PovFetchCallback(long requestTime, Function1 onError, Function1 onSuccess, boolean isFetch) {
      this.requestTime = requestTime;
      this.isFetch = isFetch;
      this.onError = onError;
      this.onSuccess = onSuccess;
   }

   @Override
   public final void accept(Object value) {
      // The trace section opened here is closed at the end of accept, after either branch.
      TraceLogger.begin("PovTaskManager@581d.requestDataFromGPT$1");
      String tosUri = (String)value;
      ToolsLog.info(TextPovType.POV, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tosUri:").append(tosUri)));
      if (tosUri.length() == 0) {
         ScopeHolder scope = ScopeFactory.create(CoroutineDispatchers.MAIN);
         Function1<Integer, Unit> integerUnitFun = this.onError;
         CoroutineLauncher.launch(scope, null, null, new PovRequestDelayJob(integerUnitFun, null), 3);
         PovGptRequester requester = PovGptRequester.instance;
         long requestTime = this.requestTime;
         String scene = this.isFetch ? "fetch_pov" : "load_more_pov";
         requester.getClass();
         PovGptRequester.reportFailure(requestTime, scene);
      } else {
         // startTime marks when the GPT call is launched. PovLoadMoreHandler receives it in its
         // requestTime slot and measures the logged gptTime from it, while this.requestTime goes
         // into its timestamp slot and is used for the reported response.
         long startTime = System.currentTimeMillis();
         PovGptRequester.instance.getClass();
         int count = ((Number)PovGptRequester.requestCount.getValue()).intValue();
         int limit = ((Number)PovGptRequester.requestLimit.getValue()).intValue();
         String textC = (String)PovGptRequester.textKeyC.getValue();
         String textD = (String)PovGptRequester.textKeyD.getValue();
         Function1<Integer, Unit> integerUnitFun = this.onError;
         long requestTime = this.requestTime;
         boolean fetch = this.isFetch;
         Function1<PovResponse, Unit> responseUnitFun = this.onSuccess;
         GptRequestLauncher.launchTask(count, limit, tosUri, textC, textD, new PovLoadMoreHandler(requestTime, startTime, integerUnitFun, responseUnitFun, fetch));
      }

      TraceLogger.end("PovTaskManager@581d.requestDataFromGPT$1");
   }
}
