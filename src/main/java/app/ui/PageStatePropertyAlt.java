/*
 * Second singleton reference to the same pageState property with the same descriptor; get requires
 * a PcsServiceBioVMStateV2 argument, as any other type fails the cast.
 */
package app.ui;

public final class PageStatePropertyAlt extends PropertyAccessor {
    public static final PageStatePropertyAlt INSTANCE = new PageStatePropertyAlt();

    public PageStatePropertyAlt() {
        super(PcsServiceBioVMStateV2.class, "pageState", "getPageState()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/servicebio/newui/viewmodel/PcsServiceBioVMStateV2$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsServiceBioVMStateV2) obj).pageState;
    }
}
