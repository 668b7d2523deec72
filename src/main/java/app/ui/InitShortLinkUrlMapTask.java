/*
 * Runs a short-link cache preload once as a two-argument suspend lambda, wrapped in a named trace
 * section, and completes with Unit. The task carries no state beyond its _03KS completion.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinLynxPreloadManager$initCustomShortLinkUrlMap$1",
   f = "BulletinLynxPreloadManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitShortLinkUrlMapTask extends _0mlP implements Function2 {
   public InitShortLinkUrlMapTask(final _03KS<? super InitShortLinkUrlMapTask> $completion) {
      super(2, (_03KS)$completion);
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      // The value argument is ignored; the copy holds only the completion.
      return (_03KS)(new InitShortLinkUrlMapTask((_03KS)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds the instance directly instead of through create; the outcome is the same, a fresh
      // task holding only the completion.
      return new InitShortLinkUrlMapTask((_03KS)completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("BulletinLynxPreloadManager@6926.initCustomShortLinkUrlMap$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      LynxShortLinkCache.preloadLinks();
      Unit unit = Unit.INSTANCE;
      TraceSection.end("BulletinLynxPreloadManager@6926.initCustomShortLinkUrlMap$1");
      return unit;
   }
}
