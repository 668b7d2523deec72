/*
 * Runs one chosen callback when invoked with no arguments, then may flip a shared boolean and
 * report it. The choice depends on which fields are null and on useDisabledCheck. Without
 * enabledCheck, the enabled action runs. With it, useDisabledCheck true runs the enabled action
 * only under the state tests below, and false runs the disabled action instead. The two Function2
 * fields are only tested for null and are never called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalToggleAction implements Function0 {
  public final Function2 enabledCheck;

  public final Function0 enabledAction;

  public final boolean useDisabledCheck;

  public final Function0 disabledCheck;

  public final Function0 disabledAction;

  public final Function2 toggleCheck;

  public final MutableValueHolder toggleState;

  public final Function1 onToggle;

  public final MutableValueHolder enabledState;

  public ConditionalToggleAction(Function2 enabledCheck, Function0 enabledAction, boolean useDisabledCheck, Function0 disabledCheck, Function0 disabledAction, Function2 toggleCheck, MutableValueHolder toggleState, Function1 onToggle, MutableValueHolder enabledState) {
    this.enabledCheck = enabledCheck;
    this.enabledAction = enabledAction;
    this.useDisabledCheck = useDisabledCheck;
    this.disabledCheck = disabledCheck;
    this.disabledAction = disabledAction;
    this.toggleCheck = toggleCheck;
    this.toggleState = toggleState;
    this.onToggle = onToggle;
    this.enabledState = enabledState;
  }

  @Override
  public final Object invoke() {
    if (enabledCheck == null) {
      if (enabledAction != null) {
        enabledAction.invoke();
      }
    } else if (useDisabledCheck) {
      // The enabled action runs only if enabledState holds true and disabledCheck is either absent
      // or returns false.
      if ((Boolean) enabledState.getValue() && (disabledCheck == null || !(Boolean) disabledCheck.invoke()) && enabledAction != null) {
        enabledAction.invoke();
      }
    } else if (disabledAction != null) {
      disabledAction.invoke();
    }
    if (toggleCheck != null) {
      // The value flips before onToggle runs, so the listener gets the new value: a stored false
      // becomes true, and true is passed.
      toggleState.setValue(!(Boolean) toggleState.getValue());
      if (onToggle != null) {
        onToggle.invoke(toggleState.getValue());
      }
    }
    return Unit.INSTANCE;
  }
}
