/*
 * No-argument callback that launches PnsUserStateRefreshCoroutine on a scope built by _03Ki.LIZ
 * from _0RIO.LIZ. It returns Unit without waiting for that coroutine.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager;

import X._03Ki;
import X._0RIO;
import X._0mlQ;
import X._0nC6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PnsUserStateRefreshAction extends _0mlQ implements Function0 {

    public final PNSUserStateManager manager;

    public PnsUserStateRefreshAction(PNSUserStateManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        PNSUserStateManager manager = this.manager;
        // Throws NullPointerException before anything is launched if manager is null.
        manager.getClass();
        _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZ), null, null, new PnsUserStateRefreshCoroutine(null), 3);
        return Unit.INSTANCE;
    }
}
