/*
 * Continuation for the handler's preHandleShare suspend call. invokeSuspend records the resumed
 * value, marks resumption by setting the sign bit of label, and calls preHandleShare again with
 * itself. Tracer begin and end markers surround that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.handler.LongPressShareButtonHandler;

import X._03KS;

public final class LongPressPreHandleContinuation extends ContinuationImpl2 {
	  /**
	   * This class itself never reads or writes the data, extra, channel or sharePackage slots.
	   */
	  public Object data;
	  public Object extra;
	  public final LongPressShareButtonHandler handler;
	  public int label;
	  public ShareChannel3 channel;
	  public Object result;
	  public BaseSharePackage sharePackage;

	  @Override
	  public final Object invokeSuspend(Object obj) {
	      MethodTracer.begin("LongPressShareButtonHandler@f385.preHandleShare$1");
	      this.result = obj;
	      this.label |= Integer.MIN_VALUE;
	      // The four nulls stand in for the arguments; the resumed call continues from the state
	      // saved in this continuation.
	      Object preHandleResult = this.handler.preHandleShare(null, null, null, null, this);
	      MethodTracer.end("LongPressShareButtonHandler@f385.preHandleShare$1");
	      return preHandleResult;
	 		  }

	  public LongPressPreHandleContinuation(LongPressShareButtonHandler longPressShareButtonHandler, _03KS<? super LongPressPreHandleContinuation> continuation) {
	      super((_03KS) continuation);
	      this.handler = longPressShareButtonHandler;
	 		  }
}
