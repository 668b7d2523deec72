/*
 * Enum of link-mic timer kinds with two conversions: into returns the matching
 * LinkMicTimerTypeProto constant, and intoInt returns its wire number. Both switches map the
 * eleven constants to the numbers 0 to 10 used by the proto enum. Adding or renumbering a kind
 * therefore means updating both switches and LinkMicTimerTypeProto together.
 */
package app.ui;

public enum LinkTimerType {
   Apply,
   Invite,
   FirstFrameInner,
   FirstFrameCross,
   CompensateIm,
   AudienceStart,
   ForwardStream,
   AuxStream,
   StateAggregate,
   PreviewCountDown,
   WaitCrossData;

   /**
    * Single shared companion instance; its members live in LinkTimerTypeCompanion.
    */
   public static final LinkTimerTypeCompanion Companion = new LinkTimerTypeCompanion();

   /**
    * Maps by name, not by position: FirstFrameCross becomes
    * VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_CROSS, whose value is 3.
    */
   public final LinkMicTimerTypeProto into() {
      LinkMicTimerTypeProto proto;
      switch(this) {
      case Apply:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_APPLY;
         break;
      case Invite:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_INVITE;
         break;
      case FirstFrameInner:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_INNER;
         break;
      case FirstFrameCross:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_FIRST_FRAME_CROSS;
         break;
      case CompensateIm:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_COMPENSATE_IM;
         break;
      case AudienceStart:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_AUDIENCE_START;
         break;
      case ForwardStream:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_FORWARD_STREAM;
         break;
      case AuxStream:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_AUX_STREAM;
         break;
      case StateAggregate:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_STATE_AGGREGATE;
         break;
      case PreviewCountDown:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_PREVIEW_COUNT_DOWN;
         break;
      case WaitCrossData:
         proto = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_WAIT_CROSS_DATA;
         break;
      // Unreachable for the declared constants; NoWhenBranchException makes any unmapped constant
      // fail here instead of returning null.
      default:
         throw new NoWhenBranchException();
      }

      return proto;
   }

   /**
    * Returns the same number as into().getValue() for every constant; WaitCrossData gives 10. The
    * numbers match declaration order, but ordinal() is not used, so reordering constants leaves
    * these numbers unchanged.
    */
   public final int intoInt() {
      int value;
      switch(this) {
      case Apply:
         value = 0;
         break;
      case Invite:
         value = 1;
         break;
      case FirstFrameInner:
         value = 2;
         break;
      case FirstFrameCross:
         value = 3;
         break;
      case CompensateIm:
         value = 4;
         break;
      case AudienceStart:
         value = 5;
         break;
      case ForwardStream:
         value = 6;
         break;
      case AuxStream:
         value = 7;
         break;
      case StateAggregate:
         value = 8;
         break;
      case PreviewCountDown:
         value = 9;
         break;
      case WaitCrossData:
         value = 10;
         break;
      default:
         throw new NoWhenBranchException();
      }

      return value;
   }
}
