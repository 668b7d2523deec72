/*
 * A three-argument suspend lambda that combines two lists into one count. invoke stores both lists
 * on a new instance, then the body returns the sum of their sizes, boxed as an Integer. It never
 * suspends, so the count is returned directly.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.common.data.MultipleTypingIndicatorBuffer$numMemberTypingState$1", f = "MultipleTypingIndicatorBuffer.kt", l = {}, m = "invokeSuspend")
public final class NumMemberTypingStateFn extends SuspendLambda implements ThreeArgCallback {
  public Object first;

  public Object second;

  public NumMemberTypingStateFn(Continuation<? super
      NumMemberTypingStateFn> continuation) {
    super(3, (Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object list,
      final Object list2, final Object continuation) {
    final NumMemberTypingStateFn numMemberTypingStateFn = new
        NumMemberTypingStateFn((Continuation<? super NumMemberTypingStateFn>)continuation);
    numMemberTypingStateFn.first = list;
    numMemberTypingStateFn.second = list2;
    return numMemberTypingStateFn.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("MultipleTypingIndicatorBuffer@9335.numMemberTypingState$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // Both stored values must be Lists; a value of another type fails the cast, and a null makes
    // size() throw.
    final List list = (List)this.first;
    final List list2 = (List)this.second;
    // For example, lists of 2 and 3 entries give 5, and two empty lists give 0.
    final Integer count = BoxingUtils.boxInt(list.size() + list2.size());
    TraceSection.end("MultipleTypingIndicatorBuffer@9335.numMemberTypingState$1");
    return count;
  }
}
