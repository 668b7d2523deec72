/*
 * Coroutine body that passes the captured user to the manager's onUserChanged while holding the
 * PNSUserStateManager class lock, between trace begin and end markers, and returns Unit. create
 * copies manager and user into a fresh instance per completion. invoke builds one and runs it at
 * once.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager;
import com.ss.android.ugc.aweme.profile.model.User;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager$onChanged$1", f = "PNSUserStateManager.kt", l = {}, m = "invokeSuspend")
public final class PnsUserChangedCoroutine extends _0mlP implements Function2 {
    public final PNSUserStateManager manager;
    public final User user;

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("PNSUserStateManager@f27e.onChanged$1");
        _07td.LJFF();
        _0GeD.LIZIZ(suspendResult);
        // Locks on the class object rather than the instance, so onUserChanged calls are
        // serialised across every manager instance and with any other code synchronised on
        // PNSUserStateManager.class.
        synchronized(PNSUserStateManager.class) {
            this.manager.onUserChanged(this.user);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PNSUserStateManager@f27e.onChanged$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PnsUserChangedCoroutine(PNSUserStateManager manager, User user, _03KS<? super PnsUserChangedCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.manager = manager;
        this.user = user;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PnsUserChangedCoroutine(this.manager, this.user, (_03KS) continuation);
    }
}
