/*
 * Continuation holder for PayResultPreCache.getPayResultAndCache. Its fields keep the saved locals
 * and the resume state, and invokeSuspend re-enters that method with this object.
 */
package app.ui;

//
//  (Kotlin) com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayResultPreCache
//
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayResultPreCache", f = "PayResultPreCache.kt", l = { 101 }, m = "getPayResultAndCache$ecommerce_transaction_release")
public final class PayResultPreCacheContinuation extends ContinuationImpl2
{
	public final PayResultPreCache owner;

	public Object cachedValue;

	public Object payId;

	public Object payResult;

	public int resumeState;

	public  PayResultPreCacheContinuation(PayResultPreCache owner, Continuation<? super PayResultPreCacheContinuation> completion)
	{
		super((Continuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("PayResultPreCache@afe5.getPayResultAndCache$3");
		this.cachedValue = result;
		// Sets the top bit of resumeState before re-entering. In the usual coroutine state-machine
		// layout, this flag tells the callee it is resuming with this continuation, which is why
		// null is passed for the other arguments.
		this.resumeState |= 0x80000000;
		Object suspended = this.owner.getPayResultAndCache(null, null, null, this);
		TraceSection.end("PayResultPreCache@afe5.getPayResultAndCache$3");
		return suspended;
	}
}
