/*
 * Holds up to four optional functions that a send step calls with the conversation and message at
 * start, success, failure and finish; the failure function also gets an ApiError2. Any field may
 * be null, so callers check before invoking.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendCallbacks {
   public final Function2<Conversation, ChatMessage, Unit> onFinish;
   public final Function2<Conversation, ChatMessage, Unit> onStart;
   public final Function3<Conversation, ChatMessage, ApiError2, Unit> onFailure;
   public final Function2<Conversation, ChatMessage, Unit> onSuccess;

   public SendCallbacks(Function2<? super Conversation, ? super ChatMessage, Unit> onStart, Function2<? super Conversation, ? super ChatMessage, Unit> onSuccess, Function3<? super Conversation, ? super ChatMessage, ? super ApiError2, Unit> onFailure, Function2<? super Conversation, ? super ChatMessage, Unit> onFinish) {
      // These unchecked casts only change the static type; because of erasure no runtime check is
      // made.
      this.onStart = (Function2<Conversation, ChatMessage, Unit>) onStart;
      this.onSuccess = (Function2<Conversation, ChatMessage, Unit>) onSuccess;
      this.onFailure = (Function3<Conversation, ChatMessage, ApiError2, Unit>) onFailure;
      this.onFinish = (Function2<Conversation, ChatMessage, Unit>) onFinish;
   }

   // Bits of defaultsMask mark the arguments that fall back to null
   public SendCallbacks(Function2 onStart, Function2 onSuccess, Function3 onFailure, int defaultsMask) {
      // Delegates to the main constructor and always leaves onFinish null; a mask of 5 (bits 1 and
      // 4) nulls onStart and onFailure but keeps onSuccess.
      this((defaultsMask & 1) != 0 ? null : onStart, (defaultsMask & 2) != 0 ? null : onSuccess, (defaultsMask & 4) != 0 ? null : onFailure, null);
   }
}
