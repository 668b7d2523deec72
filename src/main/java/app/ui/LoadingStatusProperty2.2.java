/*
 * A singleton getter for a ChangePhoneState's loadingStatus, registered with its getter signature;
 * a non-ChangePhoneState argument makes get throw ClassCastException.
 */
package app.ui;

public final class LoadingStatusProperty2 extends PropertyGetter {
    public static final LoadingStatusProperty2 INSTANCE = new LoadingStatusProperty2();

    public LoadingStatusProperty2() {
        super(ChangePhoneState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).loadingStatus;
    }
}
