/*
 * Converts a layout context's spot positions into PosIdentity values and reports them, with the
 * layout id, to the linker's rtcClient.onPositionsChanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class PositionUpdateAction extends LambdaBase implements Function1 {
   public final RustLinkerBiz room;
   public final LinkMicLayoutContext layoutContext;

   @Override
   public final Object invoke(Object arg) {
      // The callback argument is ignored, and nothing is sent if no rtcClient is set.
      LinkEventListener listener = this.room.rtcClient;
      if (listener != null) {
         LinkMicLayoutContext context = this.layoutContext;
         String layoutId = context.layoutId;
         List<SpotPosition> positions = context.positions;
         // The list is presized from positions with 10 as the fallback, and the mapped identities
         // keep the order of the positions.
         ArrayList<PosIdentity> identities = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(positions, 10));
         for (SpotPosition position : positions) {
            identities.add(LinkMicMapper.toPosIdentity(position));
         }

         listener.onPositionsChanged(layoutId, identities);
      }

      return Unit.INSTANCE;
   }

   public PositionUpdateAction(RustLinkerBiz room, LinkMicLayoutContext layoutContext) {
      super(1);
      this.room = room;
      this.layoutContext = layoutContext;
   }
}
