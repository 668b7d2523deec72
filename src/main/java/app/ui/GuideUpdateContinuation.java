/*
 * Carries resume state for the adapter's updateUIFromRemote. invokeSuspend stores the incoming
 * result and sets the sign bit of label (Integer.MIN_VALUE) while keeping its other bits. It then
 * calls updateUIFromRemote again with three nulls and this object, returning whatever that call
 * returns. Each call is bracketed by trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;

@DebugMetadata(
   c = "com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter",
   f = "LiveAdminSettingGuideAdapter.kt",
   l = 848,
   m = "updateUIFromRemote"
)
public final class GuideUpdateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Object savedState;
   public ScalableTextView savedTextView;
   public Object savedValue;
   public final LiveAdminSettingGuideAdapter adapter;

   public GuideUpdateContinuation(LiveAdminSettingGuideAdapter adapter, Continuation<? super GuideUpdateContinuation> completion) {
      super((Continuation) completion);
      this.adapter = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.updateUIFromRemote$1");
      this.result = result;
      this.label |= -2147483648;
      Object outcome = this.adapter.updateUIFromRemote(null, null, null, this);
      TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.updateUIFromRemote$1");
      return outcome;
   }
}
