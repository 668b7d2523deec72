/*
 * A one-argument state function that returns a copy of a CalendlyMeetingState with one int field
 * taken from the shared IntRef.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RefFieldUpdater extends LambdaBase implements Function1 {
  public final IntRef ref;

  public RefFieldUpdater(IntRef ref) {
    super(1);
    this.ref = ref;
  }

  @Override
  public final Object invoke(Object state) {
    // The element is read when invoked, not at construction. Mask 247 clears only bit 8, so only
    // the fourth argument is applied.
    return CalendlyMeetingState.copy$default((CalendlyMeetingState) state, null, null, 0, this.ref.element, 0, null, null, 247);
  }
}
