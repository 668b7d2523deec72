package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.im.chatroom.common.titlebar.serviceimpl.TitleBarService",
   f = "TitleBarService.kt",
   l = 33,
   m = "fetchTitleBarRightIconConf"
)
public final class FetchTitleBarRightIconConfContinuation extends _03Yr {
   public Object result;
   public int label;
   public final TitleBarRightIconConfLoader loader;

   public FetchTitleBarRightIconConfContinuation(TitleBarRightIconConfLoader loader, _03KS<? super FetchTitleBarRightIconConfContinuation> completion) {
      super((_03KS)completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // The trace markers bracket only the re-entry into loadConf.
      TraceLogger.begin("TitleBarService@7708.fetchTitleBarRightIconConf$1");
      this.result = outcome;
      // Setting the sign bit of label marks this call as a resume, so loadConf reuses this
      // continuation instead of starting over.
      this.label |= Integer.MIN_VALUE;
      outcome = this.loader.loadConf(0, false, this);
      TraceLogger.end("TitleBarService@7708.fetchTitleBarRightIconConf$1");
      return outcome;
   }
}
