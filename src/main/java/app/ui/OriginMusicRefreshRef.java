/*
 * Function0 reference that calls refresh on an OriginMusicListViewModel when invoked. It delegates
 * to the real method, unlike the consume references that edit state directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OriginMusicRefreshRef extends FunctionReferenceBase implements Function0 {
    public OriginMusicRefreshRef(OriginMusicListViewModel vm) {
        // Arity 0 matches Function0. The method name and its descriptor are given to the base.
        super(0, vm, OriginMusicListViewModel.class, "refresh", "refresh()V", 0);
    }

    @Override
    public final Object invoke() {
        ((OriginMusicListViewModel) receiver).refresh();
        // Function0 must return an object, so the void call yields Unit.
        return Unit.INSTANCE;
    }
}
