/*
 * Enum of link-mic timer kinds, where each constant carries the integer used on the wire. The
 * static ADAPTER lets Wire encode through getValue and decode through fromValue. The numbers in
 * the constant declarations and the cases in fromValue must stay in step, or a round trip would
 * yield a different constant.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicTimerTypeProto implements WireEnum {
   VAR_LINK_MIC_TIMER_TYPE_APPLY(0),
   VAR_LINK_MIC_TIMER_TYPE_INVITE(1),
   VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_INNER(2),
   VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_CROSS(3),
   VAR_LINK_MIC_TIMER_TYPE_COMPENSATE_IM(4),
   VAR_LINK_MIC_TIMER_TYPE_AUDIENCE_START(5),
   VAR_LINK_MIC_TIMER_TYPE_FORWARD_STREAM(6),
   VAR_LINK_MIC_TIMER_TYPE_AUX_STREAM(7),
   VAR_LINK_MIC_TIMER_TYPE_STATE_AGGREGATE(8),
   VAR_LINK_MIC_TIMER_TYPE_PREVIEW_COUNT_DOWN(9),
   VAR_LINK_MIC_TIMER_TYPE_WAIT_CROSS_DATA(10);

   public static final ProtoAdapter<LinkMicTimerTypeProto> ADAPTER;
   /**
    * Wire number of this constant; getValue returns it when encoding.
    */
   public final int value;

   static {
      // Created in the static initializer, after every constant exists, because the adapter's
      // constructor hands this enum class to EnumAdapter.
      ADAPTER = new LinkMicTimerTypeAdapter();
   }

   LinkMicTimerTypeProto(int value) {
      this.value = value;
   }

   public static LinkMicTimerTypeProto fromValue(int value) {
      LinkMicTimerTypeProto result;
      switch(value) {
      case 0:
         result = VAR_LINK_MIC_TIMER_TYPE_APPLY;
         break;
      case 1:
         result = VAR_LINK_MIC_TIMER_TYPE_INVITE;
         break;
      case 2:
         result = VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_INNER;
         break;
      case 3:
         result = VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_CROSS;
         break;
      case 4:
         result = VAR_LINK_MIC_TIMER_TYPE_COMPENSATE_IM;
         break;
      case 5:
         result = VAR_LINK_MIC_TIMER_TYPE_AUDIENCE_START;
         break;
      case 6:
         result = VAR_LINK_MIC_TIMER_TYPE_FORWARD_STREAM;
         break;
      case 7:
         result = VAR_LINK_MIC_TIMER_TYPE_AUX_STREAM;
         break;
      case 8:
         result = VAR_LINK_MIC_TIMER_TYPE_STATE_AGGREGATE;
         break;
      case 9:
         result = VAR_LINK_MIC_TIMER_TYPE_PREVIEW_COUNT_DOWN;
         break;
      case 10:
         result = VAR_LINK_MIC_TIMER_TYPE_WAIT_CROSS_DATA;
         break;
      // Numbers outside 0 to 10 give null instead of throwing, so fromValue(11) returns null and
      // callers must handle a missing constant.
      default:
         result = null;
      }

      return result;
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
