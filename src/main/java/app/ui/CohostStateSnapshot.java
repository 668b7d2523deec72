/*
 * Captures a map of cohost user infos and six ValueBox holders, and when invoked with a listener
 * passes them all to LinkEventListener.onFullStateSync in one call. The boxes are read through
 * their element field only at invoke time, not in the constructor, so a value put into a box after
 * construction is what the listener receives. The map is passed on as the same reference it was
 * given.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.CohostUserInfo;
import alrelin.linkmic.common.GuestUserInfo;

import webcast.im.P2PGroupChangeContent;

import X._0mlQ;

public final class CohostStateSnapshot extends _0mlQ implements Function1 {
   /**
    * Passed to the listener as is, unlike the other fields, which are unwrapped from their boxes.
    */
   public final Map<Long, CohostUserInfo> cohostUserInfos;
   public final ValueBox<P2PGroupChangeContent> p2pGroupChangeRef;
   /**
    * Its element is a String that lands in the third argument of onFullStateSync, between the P2P
    * group change and the waiting users.
    */
   public final ValueBox<String> stringRef;
   public final ValueBox<List<VirtualWaitingUser>> virtualWaitingUsersRef;
   public final ValueBox<Map<Long, CohostABInfo>> cohostAbInfosRef;
   public final ValueBox<GamePlayContent> gamePlayContentRef;
   public final ValueBox<Map<Long, GuestUserInfo>> guestUserInfosRef;

   public CohostStateSnapshot(Map<Long, CohostUserInfo> cohostUserInfos, ValueBox<P2PGroupChangeContent> p2pGroupChangeRef, ValueBox<String> stringRef, ValueBox<List<VirtualWaitingUser>> virtualWaitingUsersRef, ValueBox<Map<Long, CohostABInfo>> cohostAbInfosRef, ValueBox<GamePlayContent> gamePlayContentRef, ValueBox<Map<Long, GuestUserInfo>> guestUserInfosRef) {
      super(1);
      this.cohostUserInfos = cohostUserInfos;
      this.p2pGroupChangeRef = p2pGroupChangeRef;
      this.stringRef = stringRef;
      this.virtualWaitingUsersRef = virtualWaitingUsersRef;
      this.cohostAbInfosRef = cohostAbInfosRef;
      this.gamePlayContentRef = gamePlayContentRef;
      this.guestUserInfosRef = guestUserInfosRef;
   }

   // Hands the collected cohost state to the given listener.
   @Override
   public final Object invoke(Object listener) {
      ((LinkEventListener)listener).onFullStateSync(this.cohostUserInfos, this.p2pGroupChangeRef.element, this.stringRef.element, this.virtualWaitingUsersRef.element, this.cohostAbInfosRef.element, this.gamePlayContentRef.element, this.guestUserInfosRef.element);
      // Function1 must return an object, so Unit.INSTANCE stands in for the absent result.
      return Unit.INSTANCE;
   }
}
