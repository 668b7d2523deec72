/*
 * A two-argument suspend lambda that records one inbox-banner outreach with the frequency service
 * of the bound InboxPlatformBannerAssem. invoke builds a new copy through create and runs its body
 * directly with Unit. The body checks the incoming result, gets the frequency service, and passes
 * it a cache key built from the banner info together with an OutreachInfo holding the INBOX_BANNER
 * type name and the banner key.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo;
import com.ss.android.ugc.aweme.notification.banner.protocol.InboxPlatformBannerAssem;
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency;
import com.ss.android.ugc.aweme.report.OutreachInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.notification.banner.protocol.InboxPlatformBannerAssem$reportFrequency$1", f = "InboxPlatformBannerAssem.kt", l = {}, m = "invokeSuspend")
public final class InboxBannerFrequencyReporter extends SuspendLambda implements Function2 {
    public final InboxPlatformBannerAssem assem;

    public InboxBannerFrequencyReporter(InboxPlatformBannerAssem inboxPlatformBannerAssem, Continuation<? super InboxBannerFrequencyReporter> continuation) {
        // The arity of 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.assem = inboxPlatformBannerAssem;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same assem, so a run never reuses the state
        // of another run.
        InboxBannerFrequencyReporter copy = new InboxBannerFrequencyReporter(this.assem, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        TraceLogger.begin("InboxPlatformBannerAssem@51e0.reportFrequency$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result is rethrown here, before anything is recorded.
        ResultUtils.throwOnFailure(result);
        IOutreachFrequency frequency = (IOutreachFrequency) this.assem.outreachFrequencyLazy.getValue();
        // If the lazily resolved service is null, nothing is recorded and Unit is still returned.
        if (frequency != null) {
            InboxBannerInfo bannerInfo = this.assem.getBannerInfo();
            InboxOutreachRecordCacheKey cacheKey = new InboxOutreachRecordCacheKey(bannerInfo);
            CardType cardType = CardType.INBOX_BANNER;
            String bannerType = cardType.getTypeName();
            InboxBannerInfo bannerInfo1 = this.assem.getBannerInfo();
            String bannerKey = "";
            // bannerKey becomes "" both when the banner info is missing and when its bannerKey is
            // null, so OutreachInfo never receives a null key.
            if (bannerInfo1 != null && (bannerKey = bannerInfo1.bannerKey) == null) {
                bannerKey = "";
            }
            OutreachInfo outreachInfo = new OutreachInfo(bannerType, bannerKey, null);
            frequency.recordOutreach(cacheKey, outreachInfo);
        }
        unit = Unit.INSTANCE;
        TraceLogger.end("InboxPlatformBannerAssem@51e0.reportFrequency$1");
        return unit;
    }
}
