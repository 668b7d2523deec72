/*
 * Continuation for the handler's getShareLink suspend call. invokeSuspend stores the resumed
 * value, flags resumption in label and calls getShareLink again with itself. Tracer begin and end
 * markers surround that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.handler.AwemePhotoShareAbilityHandler;

import X._03KS;

public final class AwemePhotoShareContinuation extends ContinuationImpl2 {
	  public int label;
	  public Object result;
	  public final AwemePhotoShareAbilityHandler handler;
	  public BaseSharePackage sharePackage;

	  @Override
	  public final Object invokeSuspend(Object obj) {
	      MethodTracer.begin("AwemePhotoShareAbilityHandler@5c98.getShareLink$1");
	      this.result = obj;
	      // Setting the sign bit follows the Kotlin coroutine convention: the re-entered function
	      // sees the flag, clears it and resumes from this continuation's saved label instead of
	      // starting over.
	      this.label |= Integer.MIN_VALUE;
	      // Null arguments are passed because the resumed call takes its state from this
	      // continuation rather than from the parameters.
	      Object shareLink = this.handler.getShareLink(null, null, this);
	      MethodTracer.end("AwemePhotoShareAbilityHandler@5c98.getShareLink$1");
	      return shareLink;
	 		  }

	  public AwemePhotoShareContinuation(AwemePhotoShareAbilityHandler awemePhotoShareAbilityHandler, _03KS<? super AwemePhotoShareContinuation> continuation) {
	      super((_03KS) continuation);
	      this.handler = awemePhotoShareAbilityHandler;
	 		  }
}
