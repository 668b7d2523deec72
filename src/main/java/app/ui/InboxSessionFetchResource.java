/*
 * Suspend block run when the session list is entered: it dispatches ENTER_SESSION_LIST to the IM
 * core proxy, refreshes the common channel manager, then preloads the sticker store only when a
 * prefetch setting equals 1. Nothing is captured, so create and invoke each make a new instance,
 * and the body runs without suspending and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.sessionrefactor.mediator.InboxSessionMediator$fetchResource$1",
   f = "InboxSessionMediator.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InboxSessionFetchResource extends SuspendLambda implements Function2 {
   public InboxSessionFetchResource(Continuation<? super InboxSessionFetchResource> $completion) {
      super(2, (Continuation) $completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is not stored; only the completion continuation is kept.
      return (Continuation<Unit>)(Continuation)(new InboxSessionFetchResource((Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation completion = (Continuation) continuation;
      return new InboxSessionFetchResource(completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("InboxSessionMediator@f2ca.fetchResource$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      ((IMCoreProxyImpl) IMCoreServiceHelper.getProxy(IMCoreServiceHelper.INSTANCE)).dispatch(SessionEventType.ENTER_SESSION_LIST);
      ServiceManager.get().getService(IDMGeckoCommonChannelManager.class).refresh();
      // Exact match only: a setting of 0 or 2 skips the preload.
      if (((Number) StickerPrefetchSetting.value.getValue()).intValue() == 1) {
         IMStickerApi.instance.getApi().getImStickerStoreService().preload();
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("InboxSessionMediator@f2ca.fetchResource$1");
      return unit;
   }
}
