/*
 * Supplies the chat page's analytics extras as a map of enter_from, enter_method, process_id and
 * message_id. The values are read again on every call from the enter params and the fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;

import java.util.Map;

import kotlin.Pair;

public final class ChatMobExtraParams extends MobExtraParamsProvider {
   
   public final TakoBaseFragment fragment;
   
   public final TakoEnterParams enterParams;
   
   public ChatMobExtraParams(TakoEnterParams enterParams, TakoBaseFragment fragment) {
      this.enterParams = enterParams;
      this.fragment = fragment;
   }
   
   @Override
   public final Map<String, String> mobExtraParams() {
      // enterParams must be non-null. Its three values go into the map unchanged, including nulls.
      String enterFrom = this.enterParams.getEnterFrom();
      String enterMethod = this.enterParams.getEnterMethod();
      String processId = this.enterParams.getProcessId();
      String messageId = this.fragment.messageId;
      // The message id comes from the fragment's own value. If that is null it comes from the chat
      // ability's title, and otherwise it is an empty string.
      if (messageId == null) {
         // Fall back to the chat UI ability registered for this fragment
         TakoChatUIAbility ability = AbilityRegistry.getAbility(AbilityScope.of(this.fragment, null), TakoChatUIAbility.class, null);
         if (ability != null) {
            messageId = ability.getChatTitle();
            if (messageId == null) {
               messageId = "";
            }
         } else {
            messageId = "";
         }
      }
      
      return MapUtilsKt.mapOfPairs(new Pair[]{new Pair("enter_from", enterFrom), new Pair("enter_method", enterMethod), new Pair("process_id", processId), new Pair("message_id", messageId)});
   }
}
