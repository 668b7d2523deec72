/*
 * Binds initChooseAlbumFragmentAfterPermission to a receiver passed as Object and exposes it as a
 * Kotlin Function0. invoke casts the receiver to MvChoosePhotoScene, calls the method and hands
 * back Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InitChooseAlbumFunctionD
        extends FunctionReferenceImpl
        implements Function0 {

    public InitChooseAlbumFunctionD(Object receiver) {
        super(0, receiver, MvChoosePhotoScene.class, "initChooseAlbumFragmentAfterPermission", "initChooseAlbumFragmentAfterPermission()V", 0);
    }

    @Override
    public Object invoke() {
        ((MvChoosePhotoScene) this.receiver).initChooseAlbumFragmentAfterPermission();
        return Unit.INSTANCE;
    }
}
