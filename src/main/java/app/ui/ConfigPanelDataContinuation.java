/*
 * Serves as the continuation object for the suspend function ShareStreakUtil.configPanelData. Its
 * fields keep that function's arguments and locals across suspension points. invokeSuspend stores
 * the awaited result, flags the label and re-enters configPanelData with itself, so the function
 * resumes at the recorded step.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.streak.impl.pet.share.ShareStreakUtil",
   f = "StreakShareUtil.kt",
   l = {149, 158},
   m = "configPanelData"
)
public final class ConfigPanelDataContinuation extends SuspendContinuationImpl {
   public Object context;
   public Object scene;
   public Object sharePackage;
   public StreakPanelOpenRecordData streakInfo;
   public Object channelKey;
   public boolean flag;
   public Object result;
   // Records the suspension step to resume at; configPanelData reads it together with the flag set
   // below.
   public int label;

   public final ShareStreakUtil shareStreakUtil;

   public ConfigPanelDataContinuation(ShareStreakUtil shareStreakUtil, CoroutineCallback<? super ConfigPanelDataContinuation> continuation) {
      super((CoroutineCallback) continuation);
      this.shareStreakUtil = shareStreakUtil;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("ShareStreakUtil@bf84.configPanelData$1");
      // The outcome of the awaited call is stored before re-entry so the state machine can pick it
      // up.
      this.result = outcome;
      // sign bit marks a resumed call for the suspend state machine
      this.label |= -2147483648;
      // The value returned is either the function's final result or the suspension marker if it
      // suspends again.
      Object value = this.shareStreakUtil.configPanelData(null, null, null, null, false, null, this);
      TraceLogger.end("ShareStreakUtil@bf84.configPanelData$1");
      return value;
   }
}
