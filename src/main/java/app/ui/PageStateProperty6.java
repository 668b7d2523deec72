/*
 * Singleton property reference for PcsServiceBioVMStateV2.pageState, given by owner class, name
 * and JVM getter signature; get casts its argument to that state and returns the field.
 */
package app.ui;

public final class PageStateProperty6 extends PropertyAccessor {
    public static final PageStateProperty6 INSTANCE = new PageStateProperty6();

    public PageStateProperty6() {
        super(PcsServiceBioVMStateV2.class, "pageState", "getPageState()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/servicebio/newui/viewmodel/PcsServiceBioVMStateV2$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsServiceBioVMStateV2) obj).pageState;
    }
}
