/*
 * Flow built from two source flows whose values are combined through a three-argument transform.
 * collect passes several things to FlowMerger2.merge: both flows, the transform wrapped in
 * CombinedFlowTransform, a NullResultFunction and the collector.
 */
package app.ui;

import kotlin.Unit;

public final class CombinedFlow implements FlowSource3 {
      public final FlowSource3 firstFlow;
      public final FlowSource3 secondFlow;
      public final ThreeArgCallback transform;

      public CombinedFlow(FlowSource3 firstFlow, FlowSource3 secondFlow, ThreeArgCallback transform) {
            this.firstFlow = firstFlow;
            this.secondFlow = secondFlow;
            this.transform = transform;
      }

      @Override
      public final Object collect(FlowCollector collector, Continuation $completion) {
            FlowSource3[] flows = {this.firstFlow, this.secondFlow};
            Object result = FlowMerger2.merge($completion, new NullResultFunction(), new CombinedFlowTransform(this.transform, null), collector, flows);
            // Passes the suspended marker back so that the caller suspends too; any other result
            // from merge is reported as Unit.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      }
}
