/*
 * A two-argument suspend lambda with no captured state. Its body only opens a TraceSection, closes
 * it again and returns Unit. Each call to invoke builds a new instance and runs its body at once,
 * with Unit as the resume value. The body never suspends, so invoke returns its result directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.common.utils.UtilsExtsKt$getChatShortcutListener$1$2", f = "UtilsExts.kt", l = {}, m = "invokeSuspend")
public final class ChatShortcutListenerJob extends SuspendLambda implements Function2 {

  public ChatShortcutListenerJob(Continuation<? super
      ChatShortcutListenerJob> continuation) {
    super(2, (Continuation) continuation);
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ChatShortcutListenerJob((Continuation<? super ChatShortcutListenerJob>)continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    // Builds the new instance directly rather than through create. Like create, it ignores the
    // scope argument.
    return new ChatShortcutListenerJob((Continuation<? super ChatShortcutListenerJob>)continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("UtilsExtsKt@629.getChatShortcutListener$1$2");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    final Unit instance2 = Unit.INSTANCE;
    TraceSection.end("UtilsExtsKt@629.getChatShortcutListener$1$2");
    return instance2;
  }
}
