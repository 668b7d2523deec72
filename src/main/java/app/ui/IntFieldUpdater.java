/*
 * A one-argument state function that returns a copy of a CalendlyMeetingState with one int field
 * set to the stored value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntFieldUpdater extends LambdaBase implements Function1 {
  public final int value;

  public IntFieldUpdater(int value) {
    super(1);
    this.value = value;
  }

  @Override
  public final Object invoke(Object state) {
    // In Kotlin's copy$default a set mask bit keeps the current field; 239 clears only bit 16, so
    // only the fifth argument, the stored value, is applied.
    return CalendlyMeetingState.copy$default((CalendlyMeetingState) state, null, null, 0, 0, this.value, null, null, 239);
  }
}
