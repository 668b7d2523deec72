/*
 * Runs the UI refresh after a quota change as a coroutine body with no suspension points. It
 * stores the new max and remain values on the fragment and logs them, then recomputes the empty
 * state, whether the send button is enabled and whether the quota hint is shown. create copies the
 * captured fragment and values into a fresh instance, and invoke runs that copy's body at once
 * with Unit.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tools.entry.anchor.AiChatSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import coroutines.SuspendBody;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.entry.anchor.AiChatSheetFragment$quotaRefreshListener$1$onChanged$1", f = "AiChatSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class QuotaRefreshCoroutine extends SuspendLambda implements Function2 {
  public final AiChatSheetFragment fragment;
  public final int max;
  public final int remain;
  public QuotaRefreshCoroutine(AiChatSheetFragment fragment, int max, int remain, Continuation<? super QuotaRefreshCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = fragment;
    this.max = max;
    this.remain = remain;
  }
  @Override
  public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new QuotaRefreshCoroutine(this.fragment, this.max, this.remain, (Continuation) continuation);
  }
  @Override
  public Object invoke(Object obj, Object obj2) {
    return ((SuspendBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
  @Override
  public Object invokeSuspend(Object result) {
    TraceLogger.begin("AiChatSheetFragment@3bdc.quotaRefreshListener$1$onChanged$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    // The quota fields are written before the UI checks below, because those checks read
    // fragment.remainQuota and not the captured value.
    this.fragment.maxQuota = this.max;
    this.fragment.remainQuota = this.remain;
    AiChatLogger2.log("VisualPoetSheetFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("refresh UI on quota changed, max: ").append(this.max).append(", remain: ").append(this.remain)));
    this.fragment.updateEmptyState();
    TextLimitInputView inputView = this.fragment.inputView;
    String text = inputView != null ? inputView.getCurrentContent() : null;
    String trimmed = text != null ? StringsKt.trim(text).toString() : null;
    // Blank input counts as empty: a missing view, null text, or text that trims to nothing, such
    // as two spaces, sets newState to true.
    boolean newState = trimmed == null || trimmed.length() == 0;
    ActionButton button = this.fragment.button;
    if (button != null) {
      // The button is enabled only with non-blank text and some quota left; with remain 0 and the
      // text "hi", it stays disabled.
      button.setEnabled(!newState && this.fragment.remainQuota > 0);
    }
    TuxTextView quotaHintView = this.fragment.quotaHintView;
    if (quotaHintView != null) {
      // Hint is shown only while no quota remains
      ViewExt.setVisibility(quotaHintView, this.fragment.remainQuota <= 0 ? 0 : 8);
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("AiChatSheetFragment@3bdc.quotaRefreshListener$1$onChanged$1");
    return unit;
  }
}
