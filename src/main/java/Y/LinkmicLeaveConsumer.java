/*
 * Handles the response to a request to leave a linked-mic battle for one of two coordinator types,
 * chosen by kind: 0 for TwoMatchCoordinator and 1 for MatchMatchingCoordinator. Both paths take
 * the same steps in the same order. They clear the coordinator's finishRequested flag, record the
 * leave result with MatchTracker, log the team battle result map, then hand the response data to
 * an optional Function1 callback. The coordinator object is shared with the caller and changed
 * here, so its flag drops back to false whenever a response arrives.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.Consumer2;
import X.ApiResponse;
import X.MatchTracker;
import X.TwoMatchCoordinator;
import X.MatchMatchingCoordinator;
import X.Logger26;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import webcast.api.battle.BattleLeaveLinkmicResponse;

public class LinkmicLeaveConsumer implements Consumer2 {
   public final int kind;
   /**
    * Cast according to kind, so it must be a TwoMatchCoordinator for kind 0 and a
    * MatchMatchingCoordinator for kind 1; a mismatch throws ClassCastException.
    */
   public Object coordinator;
   /**
    * The battle id, leave flag and session key are not read here except to pass them unchanged to
    * MatchTracker.
    */
   public long battleId;
   public boolean leaveFlag;
   public String sessionKey;
   /**
    * A Function1 that receives the response data; null skips the callback.
    */
   public Object resultCallback;

   public static final void handleTwoMatchLeave(LinkmicLeaveConsumer consumer, Object result) {
      String traceTag = "TwoMatchMatchingCoordinator@caf2.requestLinkMicLeaveApi$leaveDispose$1";
      // The flag reset comes before tracking and logging, so it is already cleared if a later step
      // throws.
      TraceLogger.begin(traceTag);
      ApiResponse response = (ApiResponse) result;
      ((TwoMatchCoordinator) consumer.coordinator).finishRequested = false;
      // The response may be null and is passed to the tracker as is.
      MatchTracker.INSTANCE.trackLeaveResult(consumer.battleId, consumer.leaveFlag, consumer.sessionKey, response);
      BattleLeaveLinkmicResponse.ResponseData data;
      Map<Long, BattleTeamResult> teamBattleResult;
      // The team map is reached only when both the response and its data are present; otherwise
      // the log reads "finish, battleResult = null".
      if (response != null && (data = (BattleLeaveLinkmicResponse.ResponseData) response.data) != null) {
         teamBattleResult = data.teamBattleResult;
      } else {
         teamBattleResult = null;
      }

      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("finish, battleResult = ").append(teamBattleResult);
      Logger26.info("TwoMatchMatchingCoordinator", StringBuilderUtils.toText(builder));
      Function1 callback = (Function1) consumer.resultCallback;
      if (callback != null) {
         // The callback gets the raw data object, or null when the response itself is null.
         callback.invoke(response != null ? response.data : null);
      }

      TraceLogger.end(traceTag);
   }

   public static final void handleMatchLeave(LinkmicLeaveConsumer consumer, Object result) {
      String traceTag = "MatchMatchingCoordinator@f28c.requestLinkMicLeaveApi$leaveDispose$1";
      // Same steps as the two-match path, but on the other coordinator type and log tag.
      TraceLogger.begin(traceTag);
      ApiResponse response = (ApiResponse) result;
      ((MatchMatchingCoordinator) consumer.coordinator).finishRequested = false;
      MatchTracker.INSTANCE.trackLeaveResult(consumer.battleId, consumer.leaveFlag, consumer.sessionKey, response);
      BattleLeaveLinkmicResponse.ResponseData data;
      Map<Long, BattleTeamResult> teamBattleResult;
      if (response != null && (data = (BattleLeaveLinkmicResponse.ResponseData) response.data) != null) {
         teamBattleResult = data.teamBattleResult;
      } else {
         teamBattleResult = null;
      }

      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("finish, battleResult = ").append(teamBattleResult);
      Logger26.info("MatchMatchingCoordinator", StringBuilderUtils.toText(builder));
      Function1 callback = (Function1) consumer.resultCallback;
      if (callback != null) {
         callback.invoke(response != null ? response.data : null);
      }

      TraceLogger.end(traceTag);
   }

   @Override
   public final void accept(Object result) {
      // Kinds other than 0 and 1 do nothing, so the coordinator's flag stays set.
      switch (this.kind) {
         case 0:
            handleTwoMatchLeave(this, result);
            return;
         case 1:
            handleMatchLeave(this, result);
            return;
         default:
            return;
      }
   }

   public LinkmicLeaveConsumer(Object coordinator, long battleId, boolean leaveFlag, String sessionKey, Object resultCallback, int kind) {
      this.kind = kind;
      this.coordinator = coordinator;
      this.battleId = battleId;
      this.leaveFlag = leaveFlag;
      this.sessionKey = sessionKey;
      this.resultCallback = resultCallback;
   }
}
