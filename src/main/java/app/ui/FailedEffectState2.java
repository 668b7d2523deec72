package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

/**
 * Failure GreenScreenResult that pairs another GreenScreenResult, stored as source, with the
 * effect manager's ExceptionResult; both are fixed at construction.
 */
public final class FailedEffectState2 extends GreenScreenResult {
   public final GreenScreenResult source;
   public final ExceptionResult exceptionResult;

   public FailedEffectState2(GreenScreenResult source, ExceptionResult exceptionResult) {
      this.source = source;
      this.exceptionResult = exceptionResult;
   }
}
