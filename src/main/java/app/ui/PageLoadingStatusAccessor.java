/*
 * Reads RechargeState.pageLoadingStatus, a PipoLoadingStatus, through PropertyAccessor with the
 * owner class, property name and getter descriptor.
 */
package app.ui;

public final class PageLoadingStatusAccessor extends PropertyAccessor {
    public static final PageLoadingStatusAccessor INSTANCE = new PageLoadingStatusAccessor();

    public PageLoadingStatusAccessor() {
        super(RechargeState.class, "pageLoadingStatus", "getPageLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).pageLoadingStatus;
    }
}
