/*
 * One-argument function that casts its argument to Fragment and calls the static
 * PreloadServiceImpl.preloadForFragment with it and the stored tag, then returns Unit.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.preload.services.PreloadServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadFragmentAction extends _0mlQ implements Function1 {
    public final PreloadServiceImpl this$0;
    public final String $tag;

    public PreloadFragmentAction(PreloadServiceImpl preloadService, String str) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.this$0 = preloadService;
        this.$tag = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Fragment argument throws ClassCastException; null passes the cast and goes on to
        // preloadForFragment.
        Fragment fragment = (Fragment) obj;
        PreloadServiceImpl.preloadForFragment(fragment, this.$tag);
        return Unit.INSTANCE;
    }
}
