/*
 * Singleton accessor for the pageStatus field of ThirdPartyLinkVmState, registered with the
 * superclass by owner class, property name and JVM getter signature.
 */
package app.ui;

import X._18oh;

public final class PageStatusProperty extends _18oh {

    public static final PageStatusProperty INSTANCE = new PageStatusProperty();

    public PageStatusProperty() {
        super(ThirdPartyLinkVmState.class, "pageStatus",
                "getPageStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/thirdpartylink/model/PcsThirdPartyLinkPageStatus;",
                0);
    }

    @Override
    public Object get(Object obj) {
        // The cast throws ClassCastException when the argument is not a ThirdPartyLinkVmState.
        return ((ThirdPartyLinkVmState) obj).pageStatus;
    }
}
