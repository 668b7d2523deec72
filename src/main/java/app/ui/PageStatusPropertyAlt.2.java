/*
 * Singleton property accessor reading pageStatus from a ThirdPartyLinkVmState, constructed with
 * the same owner class, name and getter signature as PageStatusProperty.
 */
package app.ui;

import X._18oh;

public final class PageStatusPropertyAlt extends _18oh {

    public static final PageStatusPropertyAlt INSTANCE = new PageStatusPropertyAlt();

    public PageStatusPropertyAlt() {
        super(ThirdPartyLinkVmState.class, "pageStatus",
                "getPageStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/thirdpartylink/model/PcsThirdPartyLinkPageStatus;",
                0);
    }

    @Override
    public Object get(Object obj) {
        // Any argument of another type fails the cast with ClassCastException.
        return ((ThirdPartyLinkVmState) obj).pageStatus;
    }
}
