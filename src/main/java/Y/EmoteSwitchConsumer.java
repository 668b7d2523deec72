/*
 * Routes one asynchronous result to one of two unrelated handlers chosen by dispatchIndex, and the
 * four captured fields take a different type and meaning in each. Index 0 handles a send-emote
 * response: it puts the new emote message on the public screen, tells the comment view, and logs a
 * success event with the elapsed time. Index 1 handles an enigma switch failure: it hands the
 * error to a callback, then reports the failure with a reason and a wear or remove action. The
 * casts run only inside the handlers, so the constructor arguments must match the index chosen.
 */
package Y;

import X.ChatMessageFactory;
import X.CommentSubmitState;
import X.Consumer2;
import X.EnigmaReporter;
import X.EnterRoomFailedException;
import X.IntHolder;
import X.JsonUtils9;
import X.LeaveRoomFailedException;
import X.OutreachGsonHolder;
import X.RequestBuilder4;
import X.SendEmoteEvent;
import X.ServiceLocator26;
import X.SyncUserFailedException;
import X.TraceLogger;
import X.WearEnigmaFailedException;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.chatroom.model.EmoteChatResult;
import com.bytedance.android.livesdk.model.message.EmoteChatMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class EmoteSwitchConsumer implements Consumer2 {
   /**
    * 0 runs onSendEmoteResult and 1 runs onSwitchEnigmaError; any other value makes accept do
    * nothing.
    */
   public final int dispatchIndex;
   public Object owner;
   public Object payload;
   public long flag;
   public long startTime;

   public static final void onSendEmoteResult(EmoteSwitchConsumer consumer, Object result) {
      CommentSubmitState state = (CommentSubmitState)consumer.owner;
      SendEmoteEvent event = (SendEmoteEvent)consumer.payload;
      long flag = consumer.flag;
      long startTime = consumer.startTime;
      BaseResponse response = (BaseResponse)result;
      TraceLogger.begin("CommentPresenter@1a6e.lambda$sendEmote$8$1L");
      // When there is no view or no data, the else branch only closes the trace span, so no
      // message is inserted and no event is logged.
      if (state.mView != null && response.data != null) {
         // The message is built from the room id, the event's emotes, the returned msgId, the
         // current user and the user in the response.
         EmoteChatMessage message = ChatMessageFactory.createEmoteMessage(state.room.getId(), event.emotes, ((EmoteChatResult)response.data).msgId, UserService.getInstance().user().getCurrentUser(), ((EmoteChatResult)response.data).user);
         ServiceLocator26.getService(IPublicScreenService.class).insertMessage(state.room.getId(), flag, message);
         state.mView.onEmoteChatSent((EmoteChatResult)response.data);
         String responseJson = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, response.data);
         // A null serialization becomes an empty string so the "response" key is still written.
         if (responseJson == null) {
            responseJson = "";
         }

         JSONObject params = new JSONObject();
         JsonUtils9.putString("response", responseJson, params);
         // The cost is wall-clock milliseconds since startTime, e.g. start 1000 and now 1350 gives
         // 350.
         JsonUtils9.putLong("cost", System.currentTimeMillis() - startTime, params);
         RequestBuilder4.sendEvent("subscription_send_emote_chat_succeed", params);
         TraceLogger.end("CommentPresenter@1a6e.lambda$sendEmote$8$1L");
      } else {
         TraceLogger.end("CommentPresenter@1a6e.lambda$sendEmote$8$1L");
      }
   }

   public static final void onSwitchEnigmaError(EmoteSwitchConsumer consumer, Object error) {
      TraceLogger.begin("EnigmaService@185c.switchEnigma$disposableChain$9");
      Function1 errorCallback = (Function1)consumer.owner;
      // The caller's callback gets the raw error first, before the failure is classified and
      // reported.
      errorCallback.invoke(error);
      String reason;
      String action;
      // The checks run in order and the first match wins; an error of any other type is reported
      // as "unknown".
      if (error instanceof WearEnigmaFailedException) {
         reason = "toggle_api";
      } else if (error instanceof LeaveRoomFailedException) {
         reason = "leave_room_api";
      } else if (error instanceof EnterRoomFailedException) {
         reason = "enter_room_api";
      } else if (error instanceof TimeoutException) {
         reason = "timeout";
      } else if (error instanceof SyncUserFailedException) {
         reason = "wrong_user_enigma_info";
      } else {
         reason = "unknown";
      }

      // Only 2 means wear; every other value, including 0, is reported as remove.
      if (consumer.flag == 2L) {
         action = "wear";
      } else {
         action = "remove";
      }

      // The elapsed milliseconds are cut to int, e.g. start 5000 and now 5420 gives 420; the last
      // argument is the int held in payload.
      EnigmaReporter.reportToggleStatus((int)(System.currentTimeMillis() - consumer.startTime), action, "failure", reason, ((IntHolder)consumer.payload).element);
      TraceLogger.end("EnigmaService@185c.switchEnigma$disposableChain$9");
   }

   @Override
   public final void accept(Object result) {
      // the index selects which callback uses the captured fields
      switch(this.dispatchIndex) {
         case 0:
            onSendEmoteResult(this, result);
            break;
         case 1:
            onSwitchEnigmaError(this, result);
      }

   }

   /**
    * Arguments are stored without checks, so a type mismatch shows up only as a ClassCastException
    * when accept runs.
    */
   public EmoteSwitchConsumer(Object owner, Object payload, long flag, long startTime, int dispatchIndex) {
      this.dispatchIndex = dispatchIndex;
      this.owner = owner;
      this.payload = payload;
      this.flag = flag;
      this.startTime = startTime;
   }
}
