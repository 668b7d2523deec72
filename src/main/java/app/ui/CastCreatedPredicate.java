/*
 * Stateless predicate that ignores its argument and reports whether the foreground mirror cast
 * service has been created.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.service.ForegroundMirrorCastService;

public final class CastCreatedPredicate<T> implements ValuePredicate {

    /**
     * The class holds no state, so this one shared instance serves all callers.
     */
    public static final CastCreatedPredicate INSTANCE = new CastCreatedPredicate();

    @Override
    public final boolean test(Object obj) {
        return ForegroundMirrorCastService.isCreate();
    }
}
