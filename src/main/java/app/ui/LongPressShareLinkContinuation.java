/*
 * Continuation that resumes the long-press handler's getShareLink. Each invokeSuspend stores the
 * incoming value, sets the resume flag in label and re-enters getShareLink with itself, with
 * tracer markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.handler.LongPressShareButtonHandler;

import X._03KS;

public final class LongPressShareLinkContinuation extends ContinuationImpl2 {
	  public final LongPressShareButtonHandler handler;
	  public int label;
	  public Object result;
	  public BaseSharePackage sharePackage;

	  @Override
	  public final Object invokeSuspend(Object obj) {
	      MethodTracer.begin("LongPressShareButtonHandler@f385.getShareLink$1");
	      this.result = obj;
	      // The sign bit tells getShareLink that this continuation is being resumed, so it reuses
	      // the saved label and fields instead of allocating a fresh continuation.
	      this.label |= Integer.MIN_VALUE;
	      Object shareLink = this.handler.getShareLink(null, null, this);
	      MethodTracer.end("LongPressShareButtonHandler@f385.getShareLink$1");
	      return shareLink;
	 		  }

	  public LongPressShareLinkContinuation(LongPressShareButtonHandler longPressShareButtonHandler, _03KS<? super LongPressShareLinkContinuation> continuation) {
	      super((_03KS) continuation);
	      this.handler = longPressShareButtonHandler;
	 		  }
}
