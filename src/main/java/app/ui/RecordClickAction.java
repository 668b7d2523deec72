/*
 * Records a banner click with the outreach frequency service, as a coroutine body that runs
 * through without suspending. invoke builds a fresh instance through create and runs its
 * invokeSuspend. That method wraps its work in trace begin and end markers and rethrows a failed
 * prior result. When the frequency service is available, it records the click detail for the
 * current banner, keyed by that banner's info and carrying the stored action string.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo;
import com.ss.android.ugc.aweme.notification.banner.protocol.InboxPlatformBannerAssem;
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency;
import com.ss.android.ugc.aweme.report.OutreachInfo;

import X._03KS;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.notification.banner.protocol.InboxPlatformBannerAssem$recordFrequencyClick$1", f = "InboxPlatformBannerAssem.kt", l = {}, m = "invokeSuspend")
public final class RecordClickAction extends _0mlP implements Function2 {
   public final InboxPlatformBannerAssem assem;
   public final String action;

   public RecordClickAction(InboxPlatformBannerAssem assem, String action, _03KS<? super RecordClickAction> completion) {
      super(2, (_03KS) completion);
      this.assem = assem;
      this.action = action;
   }

   @Override
   public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
      // Builds a new instance that shares the same assem and action; the first argument is
      // ignored.
      return (_03KS<Unit>) (_03KS) new RecordClickAction(this.assem, this.action, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((a) (Object) this.create(p1, (_03KS) p2)).invokeSuspend(Unit.LIZ);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("InboxPlatformBannerAssem@51e0.recordFrequencyClick$1");
      // The value returned here is ignored, because the body never suspends.
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // The frequency service comes lazily from the assem and may be null, in which case nothing
      // is recorded.
      IOutreachFrequency frequency = (IOutreachFrequency) this.assem.frequencyLazy.getValue();
      if (frequency != null) {
         InboxBannerInfo info = this.assem.getBannerInfo();
         InboxOutreachRecordCacheKey cacheKey = new InboxOutreachRecordCacheKey(info);
         String typeName = OutreachType.INBOX_BANNER.getTypeName();
         // The banner info is read twice, once for the cache key and once for the banner key; a
         // null info or key falls back to an empty string.
         InboxBannerInfo currentInfo = this.assem.getBannerInfo();
         String bannerKey;
         if (currentInfo == null || (bannerKey = currentInfo.bannerKey) == null) {
            bannerKey = "";
         }
         // Records under the scene "inbox", with this.action as the detail and an empty final
         // argument.
         frequency.recordOutreachDetail(cacheKey, new OutreachInfo(typeName, bannerKey, null), "inbox", this.action, "");
      }

      Unit unit = Unit.LIZ;
      TraceLogger.end("InboxPlatformBannerAssem@51e0.recordFrequencyClick$1");
      return unit;
   }
}
