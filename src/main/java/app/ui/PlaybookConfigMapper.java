/*
 * Converts a RootFlow into a RootFlowDto. Each FlowRange becomes a FlowSpan with the same flow id
 * and start and end index, and each State is mapped by PlaybookStateMapper2, keeping input order.
 * startAtFlowId and revision are passed through unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PlaybookConfigMapper {
   public static final RootFlowDto toStateSummary(RootFlow flow) {
      long startAtFlowId = flow.startAtFlowId;
      long revision = flow.revision;
      List<FlowRange> ranges = flow.ranges;
      ArrayList flowSpans = new ArrayList<>(CollectionUtils2.sizeOrDefault(ranges, 10));
      for (FlowRange range : ranges) {
         flowSpans.add(new FlowSpan(range.flowId, range.startIndex, range.endIndex));
      }

      List<State> states = flow.states;
      ArrayList stateModels = new ArrayList<>(CollectionUtils2.sizeOrDefault(states, 10));
      for (State state : states) {
         stateModels.add(PlaybookStateMapper2.toStateModel(state));
      }

      return new RootFlowDto(flowSpans, stateModels, startAtFlowId, revision);
   }
}
