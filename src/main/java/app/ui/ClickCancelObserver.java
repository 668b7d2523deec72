/*
 * Shared LiveData observer that ignores the value it receives. On every change it reports a
 * click_cancel event and then clears the parameters held by ShareParamsFactory.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ClickCancelObserver<T> implements Observer {

    public static final ClickCancelObserver INSTANCE = new ClickCancelObserver<>();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ShareErrorReporter.INSTANCE.reportEvent("click_cancel");
        int logLevel = LogConfig.level;
        ShareParamsFactory.INSTANCE.clear();
    }
}
