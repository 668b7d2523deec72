/*
 * Reads RechargeState.consultStatus through a PropertyAccessor, handing the superclass the owner
 * class, the property name and the JVM getter descriptor.
 */
package app.ui;

public final class ConsultStatusAccessor extends PropertyAccessor {
    public static final ConsultStatusAccessor INSTANCE = new ConsultStatusAccessor();

    public ConsultStatusAccessor() {
        super(RechargeState.class, "consultStatus", "getConsultStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).consultStatus;
    }
}
