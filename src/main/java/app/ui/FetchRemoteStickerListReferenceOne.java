/*
 * Function1 bound to one RepostDMStickerRepository that calls its fetchRemoteStickerList. invoke
 * casts the single argument to a Continuation and returns the call's result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FetchRemoteStickerListReferenceOne extends FunctionReferenceBase implements Function1, FunctionMarker {
   public FetchRemoteStickerListReferenceOne(RepostDMStickerRepository repository) {
      super(1, repository, RepostDMStickerRepository.class, "fetchRemoteStickerList", "fetchRemoteStickerList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(Object value) {
      Continuation continuation = (Continuation) value;
      return ((RepostDMStickerRepository) this.receiver).fetchRemoteStickerList(continuation);
   }
}
