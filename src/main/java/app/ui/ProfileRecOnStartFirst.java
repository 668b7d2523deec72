/*
 * Coroutine lambda: invokeSuspend opens a trace section, runs _07td.LJFF and _0GeD.LIZIZ on the
 * incoming result, calls sync on the PlayerManager2 instance, then closes the section with the
 * same label and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;

// Coroutine body launched from ProfileRecFragment.onStart: syncs the player manager inside a trace section.
public final class ProfileRecOnStartFirst extends _0mlP implements Function2 {

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("ProfileRecFragment@2b20.onStart$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        PlayerManager2.getInstance().sync();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileRecFragment@2b20.onStart$1$1");
        return unit;
    }

    @Override
    public final _03KS<Unit> create(java.lang.Object value, _03KS<?> completion) {
        // Each create builds a fresh instance tied to the given completion; value is ignored.
        return (_03KS<Unit>) (_03KS) new ProfileRecOnStartFirst((_03KS) completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        _03KS it = (_03KS) p2;
        // invoke ignores p1, builds an instance with p2 as completion and runs its body at once
        // with Unit as the result.
        return new ProfileRecOnStartFirst(it).invokeSuspend(Unit.INSTANCE);
    }

    public ProfileRecOnStartFirst(_03KS<? super ProfileRecOnStartFirst> $completion) {
        super(2, (_03KS) $completion);
    }

}
