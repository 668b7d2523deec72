/*
 * Another Function1 bound to a RepostDMStickerRepository. invoke treats its only argument as the
 * Continuation for fetchRemoteStickerList and passes back whatever that returns.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FetchRemoteStickerListReferenceTwo extends FunctionReferenceBase implements Function1, FunctionMarker {
   public FetchRemoteStickerListReferenceTwo(RepostDMStickerRepository repository) {
      super(1, repository, RepostDMStickerRepository.class, "fetchRemoteStickerList", "fetchRemoteStickerList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(Object value) {
      Continuation continuation = (Continuation) value;
      return ((RepostDMStickerRepository) this.receiver).fetchRemoteStickerList(continuation);
   }
}
