/*
 * Continuation object for the suspending claimExpansionVoucher call: it stores the resumed value
 * and, when invoked, flags itself as resumed and re-enters that call inside a trace section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.api.ClaimVoucherApi$Companion", f = "ClaimVoucherApi.kt", l = 119, m = "claimExpansionVoucher")
public final class ClaimExpansionVoucherContinuation extends SuspendContinuationImpl {

  /**
   * Value the coroutine was resumed with.
   */
  public Object result;

  /**
   * State-machine label; the sign bit marks a resumed call.
   */
  public int label;

  public final Companion companion;

  public ClaimExpansionVoucherContinuation(Companion companion, MagicContinuation<? super ClaimExpansionVoucherContinuation> completion) {
    super((MagicContinuation) completion);
    this.companion = companion;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("ClaimVoucherApi$Companion@9bd5.claimExpansionVoucher$1");
    result = obj;
    // This must run before the re-entry, so the callee sees the sign bit and continues with this
    // object's stored state.
    label |= Integer.MIN_VALUE;
    Object result = companion.claimExpansionVoucher(null, this);
    TraceLogger.end("ClaimVoucherApi$Companion@9bd5.claimExpansionVoucher$1");
    return result;
  }
}
