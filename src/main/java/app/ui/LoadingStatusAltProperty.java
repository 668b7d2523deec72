/*
 * Singleton read-only property reference. Its get casts the argument to CAStepUIStateFull and
 * returns its loadingStatus field, the same field that LoadingStatusProperty3 reads.
 */
package app.ui;

public final class LoadingStatusAltProperty extends ReadOnlyPropertyRef {
    public static final LoadingStatusAltProperty INSTANCE = new LoadingStatusAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).loadingStatus;
    }

    public LoadingStatusAltProperty() {
        super(CAStepUIStateFull.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }
}
