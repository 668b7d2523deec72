/*
 * Zero-argument function that, when invoked, asks the IAppWidgetService from ServiceManager to
 * refresh widgets and then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAppWidgetService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppWidgetRefreshTask extends Lambda implements Function0 {

    public AppWidgetRefreshTask(HostActivity hostActivity) {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceManager.get().getService(IAppWidgetService.class).refreshWidgets();
        return Unit.INSTANCE;
    }
}
