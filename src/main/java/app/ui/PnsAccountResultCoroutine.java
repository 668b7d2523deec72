/*
 * Coroutine body run for an account result. Between trace begin and end markers, it hands the
 * manager's current user to onUserRemoved, then calls refreshUserSnapshot and returns Unit. create
 * copies the manager reference into a new instance for each completion. invoke creates such an
 * instance and runs it straight away.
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

@_0myo(c = "com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager$onAccountResult$2", f = "PNSUserStateManager.kt", l = {}, m = "invokeSuspend")
public final class PnsAccountResultCoroutine extends _0mlP implements Function2 {
    public final PNSUserStateManager manager;

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("PNSUserStateManager@f27e.onAccountResult$2");
        _07td.LJFF();
        _0GeD.LIZIZ(suspendResult);
        // Read once before removal, and passed to onUserRemoved even when null.
        User currentUser = this.manager.currentUser;
        if(currentUser == null) {
            currentUser = null;
        }
        this.manager.onUserRemoved(currentUser);
        // Runs only after onUserRemoved returns; if that call throws, neither the refresh nor the
        // trace end is reached.
        this.manager.refreshUserSnapshot();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PNSUserStateManager@f27e.onAccountResult$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PnsAccountResultCoroutine(PNSUserStateManager manager, _03KS<? super PnsAccountResultCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.manager = manager;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PnsAccountResultCoroutine(this.manager, (_03KS) continuation);
    }
}
