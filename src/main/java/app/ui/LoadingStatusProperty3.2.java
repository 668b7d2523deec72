/*
 * A singleton property getter reading loadingStatus from a ChangePhoneState; the argument to get
 * must be that type, or the cast fails.
 */
package app.ui;

public final class LoadingStatusProperty3 extends PropertyGetter {
    public static final LoadingStatusProperty3 INSTANCE = new LoadingStatusProperty3();

    public LoadingStatusProperty3() {
        super(ChangePhoneState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).loadingStatus;
    }
}
