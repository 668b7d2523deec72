/*
 * Lists where an invite from outside the room was started and converts each source to its
 * MultiGuestOutsideRoomInviteSource value or to an integer code, by switching on ordinal.
 */
package app.ui;

public enum OutsideRoomInviteSource {
   OutsideRoomInviteSourceUnknown,
   OutsideRoomInviteSourcePanel,
   OutsideRoomInviteSourceCapsule,
   OutsideRoomInviteSourceEmptyPosition;

   public static final OutsideRoomInviteSourceCompanion Companion = new OutsideRoomInviteSourceCompanion();

   /**
    * The mapping follows declaration order, so moving a constant changes what it converts to. The
    * default branch throws NoWhenBranchException and cannot be reached with these four constants.
    */
   public final MultiGuestOutsideRoomInviteSource into() {
      MultiGuestOutsideRoomInviteSource result;
      switch (this.ordinal()) {
         case 0:
            result = MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN;
            break;
         case 1:
            result = MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_PANEL;
            break;
         case 2:
            result = MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_CAPSULE;
            break;
         case 3:
            result = MultiGuestOutsideRoomInviteSource.VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_EMPTY_POSITION;
            break;
         default:
            throw new NoWhenBranchException();
      }

      return result;
   }

   /**
    * Returns the ordinal, so Unknown is 0 and EmptyPosition is 3.
    */
   public final int intoInt() {
      int value;
      switch (this.ordinal()) {
         case 0:
            value = 0;
            break;
         case 1:
            value = 1;
            break;
         case 2:
            value = 2;
            break;
         case 3:
            value = 3;
            break;
         default:
            throw new NoWhenBranchException();
      }

      return value;
   }
}
