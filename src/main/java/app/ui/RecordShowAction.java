/*
 * Records that an inbox banner was shown, as a coroutine body that runs through without
 * suspending. invoke builds a fresh instance and runs invokeSuspend between trace markers, after a
 * failed prior result has been rethrown. When the lazily obtained frequency service exists, it
 * records a scene for the current banner. Separately, a show record is added through
 * OutreachRecorder whether or not that service exists.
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

@_0myo(c = "com.ss.android.ugc.aweme.notification.banner.protocol.InboxPlatformBannerAssem$recordFrequencyShow$1", f = "InboxPlatformBannerAssem.kt", l = {}, m = "invokeSuspend")
public final class RecordShowAction extends _0mlP implements Function2 {
   public final InboxPlatformBannerAssem assem;

   public RecordShowAction(InboxPlatformBannerAssem assem, _03KS<? super RecordShowAction> completion) {
      super(2, (_03KS) completion);
      this.assem = assem;
   }

   @Override
   public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
      // Builds a new instance that shares the same assem; the first argument is ignored.
      return (_03KS<Unit>) (_03KS) new RecordShowAction(this.assem, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((a) (Object) this.create(p1, (_03KS) p2)).invokeSuspend(Unit.LIZ);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("InboxPlatformBannerAssem@51e0.recordFrequencyShow$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      IOutreachFrequency frequency = (IOutreachFrequency) this.assem.frequencyLazy.getValue();
      // showKey starts empty and is replaced only by a non-null banner key read further down.
      String showKey = "";
      if (frequency != null) {
         InboxBannerInfo info = this.assem.getBannerInfo();
         InboxOutreachRecordCacheKey cacheKey = new InboxOutreachRecordCacheKey(info);
         String typeName = OutreachType.INBOX_BANNER.getTypeName();
         InboxBannerInfo currentInfo = this.assem.getBannerInfo();
         String bannerKey;
         // A null banner info or key falls back to an empty string.
         if (currentInfo == null || (bannerKey = currentInfo.bannerKey) == null) {
            bannerKey = "";
         }
         // Unlike the click action, this records a scene with no action string.
         frequency.recordOutreachScene(cacheKey, new OutreachInfo(typeName, bannerKey, null), "inbox");
      }

      // This part runs even when frequency is null, so every pass that gets past the failure check
      // adds one show record.
      OutreachType type = OutreachType.INBOX_BANNER;
      InboxBannerInfo info = this.assem.getBannerInfo();
      if (info != null) {
         String bannerKey = info.bannerKey;
         if (bannerKey != null) {
            showKey = bannerKey;
         }
      }

      // Passes "inbox" as the scene and null for both remaining optional arguments.
      OutreachRecorder.addOutreachShowRecord(type, showKey, null, "inbox", null);
      Unit unit = Unit.LIZ;
      TraceLogger.end("InboxPlatformBannerAssem@51e0.recordFrequencyShow$1");
      return unit;
   }
}
