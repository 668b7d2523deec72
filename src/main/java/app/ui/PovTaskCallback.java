/*
 * Receives the storage URI for a PovTask's first POV fetch and either abandons or starts the GPT
 * request. An empty URI launches PovDataRequestJob on the main dispatcher with the task and
 * onError, then reports a "fetch_pov" failure. A non-empty URI is sent to
 * GptRequestLauncher.launchTask together with the requester's count, limit and two text settings.
 * The response goes to a PovResultHandler that shares the same task, so its cancelled and loading
 * flags govern delivery.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PovTaskCallback<T> implements ValueConsumer {
   public final long startTime;
   public final GptRequestLauncher launcher;
   public final PovTask task;
   public final Function1<Integer, Unit> onError;
   public final Function1<PovResponse, Unit> onSuccess;

   public PovTaskCallback(long startTime, PovTask task, Function1 onError, Function1 onSuccess) {
      // The launcher is read from PovGptRequester when the callback is created, not when accept
      // runs.
      GptRequestLauncher launcher = PovGptRequester.launcher;
      this.startTime = startTime;
      this.launcher = launcher;
      this.task = task;
      this.onError = onError;
      this.onSuccess = onSuccess;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("PovTask@b799.requestPovData$1");
      String tosUri = (String)value;
      ToolsLog.info(TextPovType.POV, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tosUri:").append(tosUri)));
      if (tosUri.length() == 0) {
         CoroutineLauncher.launch(ScopeFactory.create(CoroutineDispatchers.MAIN), null, null, new PovDataRequestJob(this.task, this.onError, null), 3);
         PovGptRequester requester = PovGptRequester.instance;
         long startTime = this.startTime;
         requester.getClass();
         PovGptRequester.reportFailure(startTime, "fetch_pov");
      } else {
         // requestStart becomes the handler's sentAt, which gptTime is measured from. startTime,
         // taken by the caller, stays the reported start.
         long requestStart = System.currentTimeMillis();
         GptRequestLauncher launcher = this.launcher;
         PovGptRequester.instance.getClass();
         int count = ((Number)PovGptRequester.requestCount.getValue()).intValue();
         int limit = ((Number)PovGptRequester.requestLimit.getValue()).intValue();
         String textC = (String)PovGptRequester.textKeyC.getValue();
         String textD = (String)PovGptRequester.textKeyD.getValue();
         PovResultHandler func = new PovResultHandler(this.task, requestStart, this.startTime, this.onError, this.onSuccess);
         launcher.getClass();
         GptRequestLauncher.launchTask(count, limit, tosUri, textC, textD, func);
      }

      TraceLogger.end("PovTask@b799.requestPovData$1");
   }
}
