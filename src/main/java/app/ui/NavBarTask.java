/*
 * A task that fetches the top title config through FetchTopTitleLambda on an IO-dispatcher scope.
 * It is runnable only in input optimize mode two. It ranks HIGH until the cached navBarList is
 * non-empty, then LOW.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem;

import java.util.List;

import X._0nC6;

public final class NavBarTask implements Task3 {
    @Override // app.ui.Task3
    public final Priority2 getPriority() {
        TakoPrefs.INSTANCE.getClass();
        List<NewActionBarItem> list = TakoPrefs.getTopTitleConfigResponse().navBarList;
        if (!(list == null || list.isEmpty())) {
            return Priority2.LOW;
        }
        return Priority2.HIGH;
    }

    @Override // app.ui.Task3
    public final boolean isRunnable() {
        TakoInputOptimizeConfig.INSTANCE.getClass();
        return TakoInputOptimizeConfig.isOptimizeModeTwo();
    }

    @Override // app.ui.Task3
    public final void run() {
        _0nC6.LIZLLL(CoroutineScopeFactory2.create(DispatchersHelper.ioDispatcher), null, null, new FetchTopTitleLambda(null), 3);
    }
}
