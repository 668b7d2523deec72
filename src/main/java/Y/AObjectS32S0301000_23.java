/*
 * Re-invokes one of two composable functions with the arguments captured at construction, chosen
 * by kind; invoke takes a Composer and an Integer. Kind 0 renders content from a Function0, a
 * callback holder and a Function2. Kind 1 observes a lifecycle owner with a Function1. Other kinds
 * return null.
 */
package Y;

import app.ui.ActionCallbackHolder3;
import app.ui.ChangedFlags;
import app.ui.Composer;
import app.ui.ComposeStateFunctions;
import app.ui.LifecycleEffects;
import app.ui.LifecycleOwnerWrapper;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS32S0301000_23 implements Function2 {
  public final int kind;
  public Object first;
  public Object second;
  public Object third;
  public int changed;

  public AObjectS32S0301000_23(Object first, Object second, Object third, int changed, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        ((Integer) obj2).intValue();
        Function0 function0 = (Function0) this.first;
        ActionCallbackHolder3 actionCallbackHolder3 = (ActionCallbackHolder3) this.second;
        Function2 function2 = (Function2) this.third;
        int changedFlags = this.changed;
        // The low bit is forced on before markChanged, so stored flags of 6 are passed as 7; the
        // changed field itself is never modified.
        ComposeStateFunctions.renderContent(function0, actionCallbackHolder3, function2, (Composer) obj, ChangedFlags.markChanged(changedFlags | 1));
        return Unit.INSTANCE;
      case 1:
        // In this kind, third holds the callback, and it is passed after the owner and the
        // wrapper.
        Function1 function1 = (Function1) this.third;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) this.second;
        ((Integer) obj2).intValue();
        int changedFlags2 = this.changed;
        LifecycleEffects.observeLifecycle(lifecycleOwner, lifecycleOwnerWrapper, function1, (Composer) obj, ChangedFlags.markChanged(changedFlags2 | 1));
        return Unit.INSTANCE;
      default:
        return null;
    }
  }
}
