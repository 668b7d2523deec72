/*
 * A one-argument callback that opens the emoji game when it receives true. It sends the bound
 * session, the game info and the text, with enter_from "chat" and the stored enter method. It
 * captures the service, the view and a holder whose sessionInfo is read only when the callback
 * runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo;
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiGameClickCallback extends Lambda implements Function1 {
   public final ISocialGameService service;
   public final View view;
   public final String text;
   public final SpanDrawable bindingHolder;
   public final EmojiGameInfo info;
   public final String enterMethod;

   public EmojiGameClickCallback(ISocialGameService service, View view, String text, SpanDrawable bindingHolder, EmojiGameInfo info, String enterMethod) {
      super(1);
      this.service = service;
      this.view = view;
      this.text = text;
      this.bindingHolder = bindingHolder;
      this.info = info;
      this.enterMethod = enterMethod;
   }

   @Override
   public final Object invoke(Object success) {
      // If the result is false or there is no service, the launch is skipped, but Unit is still
      // returned. A null argument would fail when unboxed to Boolean.
      if ((Boolean) success && service != null) {
         Context context = view.getContext();
         // Read at invocation rather than at construction, so the session currently held by
         // bindingHolder is used.
         SessionInfo sessionInfo = bindingHolder.sessionInfo;
         // A null text is sent as an empty string, never as null.
         service.openEmojiGame(context,
                 text == null ? "" : text,
                 sessionInfo,
                 info, MapsKt.mapOf(new Pair[]{
                         new Pair<>("enter_from", "chat"),
                         new Pair<>("enter_method", enterMethod)
                 }));
      }
      return Unit.INSTANCE;
   }
}
