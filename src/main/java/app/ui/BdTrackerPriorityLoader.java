/*
 * Function0 that reads a boolean flag from Keva storage, returning false instead of throwing when
 * the read fails.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class BdTrackerPriorityLoader extends _0mlQ implements Function0 {
    public BdTrackerPriorityLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        try {
            // Key open_bdtracker_event_priority in repo ab_repo_cold_boot; an absent key yields
            // the default false.
            obj = Boolean.valueOf(Keva.getRepo("ab_repo_cold_boot").getBoolean("open_bdtracker_event_priority", false));
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            // Any throwable from the read is wrapped in _00x9 instead of propagating.
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        // A failed read counts as disabled
        return _01ih.exceptionOrNull_impl(obj) != null ? Boolean.FALSE : obj;
    }
}
