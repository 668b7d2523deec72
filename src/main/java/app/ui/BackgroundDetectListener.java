/*
 * Reacts to style changes by handing a new BackgroundStyleChangedJob, carrying the flag and the
 * shared state, to _0nC6.LIZLLL with the stored scope; onReady does nothing.
 */
package app.ui;

import X._02mF;
import X._03Z1;
import X._0nC6;

public final class BackgroundDetectListener implements ThemeCallback {
    public final _02mF $scope;
    public final _03Z1<Boolean> $state;

    public BackgroundDetectListener(_02mF coroutineScope2, _03Z1<Boolean> state) {
        super();
        this.$scope = coroutineScope2;
        this.$state = state;
    }

    @Override
    public final void onStyleChanged(boolean darkStyle) {
        _0nC6.LIZLLL($scope, null, null, new BackgroundStyleChangedJob(darkStyle, $state, null), 3);
    }

    @Override
    public final void onReady() {
    }
}
