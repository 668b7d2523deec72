/*
 * Stateless shared predicate that ignores its argument and answers whether
 * ForegroundMirrorCastService.isCreate() currently reports true.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.service.ForegroundMirrorCastService;

public final class ForegroundCastPredicate<T> implements Predicate2 {
    public static final ForegroundCastPredicate INSTANCE = new ForegroundCastPredicate<>();

    @Override
    public final boolean test(Object obj) {
        return ForegroundMirrorCastService.isCreate();
    }
}
