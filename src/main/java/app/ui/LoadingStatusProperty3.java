/*
 * Singleton read-only property reference. Its get casts the argument to CAStepUIStateFull and
 * returns its loadingStatus field, as LoadingStatusAltProperty also does.
 */
package app.ui;

public final class LoadingStatusProperty3 extends ReadOnlyPropertyRef {
    public static final LoadingStatusProperty3 INSTANCE = new LoadingStatusProperty3();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).loadingStatus;
    }

    public LoadingStatusProperty3() {
        super(CAStepUIStateFull.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }
}
