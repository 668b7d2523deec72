/*
 * Function0 bound to a receiver; invoke casts the receiver to ChoosePhotoFragment, calls
 * initChooseAlbumFragment and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitAlbumFragmentRef extends FunctionReferenceBase implements Function0 {
    public InitAlbumFragmentRef(Object obj) {
        super(0, obj, ChoosePhotoFragment.class, "initChooseAlbumFragment", "initChooseAlbumFragment()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ChoosePhotoFragment) this.receiver).initChooseAlbumFragment();
        return Unit.INSTANCE;
    }
}
