/*
 * A singleton property getter that returns a ChangePhoneState's loadingStatus, described by field
 * name and getter signature; get casts its argument.
 */
package app.ui;

public final class LoadingStatusProperty extends PropertyGetter {
    public static final LoadingStatusProperty INSTANCE = new LoadingStatusProperty();

    public LoadingStatusProperty() {
        super(ChangePhoneState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).loadingStatus;
    }
}
