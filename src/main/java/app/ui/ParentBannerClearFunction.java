/*
 * Zero-argument function bound to a ParentInboxBannerAssem under the name clearWidget. invoke sets
 * the banner state to DISMISS with no payload and stores close_once as true in the
 * vpc_parent_inbox_banner_go_rule Keva repo.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.compliance.business.banner.ParentInboxBannerAssem;
import com.ss.android.ugc.aweme.inbox.banner.InboxBannerAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParentBannerClearFunction extends FunctionReferenceBase implements Function0 {
    public ParentBannerClearFunction(Object delegate) {
        super(0, delegate, ParentInboxBannerAssem.class, "clearWidget", "clearWidget()V", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver is cast to the InboxBannerAssem base type, because bannerState is reached
        // through that class.
        InboxBannerAssem inboxBannerAssem = (InboxBannerAssem)this.receiver;
        inboxBannerAssem.getClass();
        inboxBannerAssem.bannerState.setValue(new Pair(BannerDisplayMode.DISMISS, (Object) null));
        // The flag is written to the Keva store, so it is kept in addition to the change made to
        // the in-memory banner state.
        KevaImpl.getRepo("vpc_parent_inbox_banner_go_rule", 0).storeBoolean("close_once", true);
        return Unit.INSTANCE;
    }
}
