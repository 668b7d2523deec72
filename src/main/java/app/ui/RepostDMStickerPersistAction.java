/*
 * Suspend lambda that saves a sticker list for the repost sticker repository. It serializes the
 * list to JSON with the repository's Gson and stores it, with the current time, in Keva.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.upvote.detail.interaction.RepostDMStickerRepository$persistStickerRecords$1",
   f = "RepostDMStickerRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RepostDMStickerPersistAction extends SuspendLambda implements Function2 {
   public final List<SetSticker> $stickers;

   public RepostDMStickerPersistAction(List<SetSticker> stickers, Continuation<? super RepostDMStickerPersistAction> completion) {
      super(2, (Continuation) completion);
      this.$stickers = stickers;
   }

   // Builds a fresh instance that shares the same sticker list. invoke then runs invokeSuspend on
   // it once with Unit.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RepostDMStickerPersistAction(this.$stickers, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RepostDMStickerPersistAction) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs to completion without suspending. throwOnFailure rethrows when the incoming result
      // holds a failure.
      TraceSection.begin("RepostDMStickerRepository@38f1.persistStickerRecords$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      String json = GsonProtectorUtils.toJson((Gson) RepostDMStickerRepository.gson.getValue(), this.$stickers);
      // Stores the records under keyOf("sticker_records") first, then the update time under
      // keyOf("last_update_time"). This way the timestamp is written only after the records.
      LazyValue keva = RepostDMStickerRepository.keva;
      ((Keva) keva.getValue()).storeString(RepostDMStickerRepository.keyOf("sticker_records"), json);
      ((Keva) keva.getValue()).storeLong(RepostDMStickerRepository.keyOf("last_update_time"), RepostDMStickerRepository.currentTime());
      Unit unit = Unit.INSTANCE;
      TraceSection.end("RepostDMStickerRepository@38f1.persistStickerRecords$1");
      return unit;
   }
}
