/*
 * Singleton property reference to VideoListState2.loadingTimeOver, passing owner, name and getter
 * signature to _18oh and reading the field from a receiver cast to VideoListState2.
 */
package app.ui;

import X._18oh;

public final class LoadingTimeOverProperty2 extends _18oh {
    public static final LoadingTimeOverProperty2 INSTANCE = new LoadingTimeOverProperty2();

    public LoadingTimeOverProperty2() {
        super(VideoListState2.class, "loadingTimeOver", "getLoadingTimeOver()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a VideoListState2 throws ClassCastException; the int field is
        // boxed on return.
        return ((VideoListState2)receiver).loadingTimeOver;
    }
}
