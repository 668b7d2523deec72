/*
 * State reducer that copies the meeting view-model state with loadStatus set to LOAD_SUCCESS and
 * its extra field carried over.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadSuccessReducer extends LambdaBase implements Function1 {
   public LoadSuccessReducer() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      CalendlyMeetingDmVmState current = (CalendlyMeetingDmVmState) state;
      return new CalendlyMeetingDmVmState(MeetingLoadStatus.LOAD_SUCCESS, current.extra);
   }
}
