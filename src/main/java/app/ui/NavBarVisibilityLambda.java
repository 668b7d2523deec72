/*
 * Two-argument state-change callback that ignores the old state and casts the new one to
 * PackagePageState2. When that state is non-null and isBlocked returns true, it passes the assem's
 * container to ViewUtils.setVisible.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.TopNavigationBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavBarVisibilityLambda extends Lambda implements Function2 {
    public final TopNavigationBarAssem assem;

    public NavBarVisibilityLambda(TopNavigationBarAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object oldState, Object newState) {
        // Any non-null new state of another type throws ClassCastException here.
        PackagePageState2 state = (PackagePageState2) newState;
        if (state != null && state.isBlocked()) {
            ViewGroup container = assem.container;
            // The container is read from the assem at call time and may still be null, in which
            // case nothing changes.
            if (container != null) {
                ViewUtils.setVisible(container);
            }
        }
        return Unit.INSTANCE;
    }
}
