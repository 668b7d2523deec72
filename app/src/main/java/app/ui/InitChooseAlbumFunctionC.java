/*
 * Turns the scene's initChooseAlbumFragmentAfterPermission into a Kotlin Function0 bound to one
 * receiver. The receiver is taken as Object, so a wrong type fails only when invoke casts it, not
 * at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InitChooseAlbumFunctionC
        extends FunctionReferenceImpl
        implements Function0 {

    public InitChooseAlbumFunctionC(Object receiver) {
        super(0, receiver, MvChoosePhotoScene.class,
                "initChooseAlbumFragmentAfterPermission", "initChooseAlbumFragmentAfterPermission()V", 0);
    }

    @Override
    public Object invoke() {
        ((MvChoosePhotoScene) this.receiver).initChooseAlbumFragmentAfterPermission();
        return Unit.INSTANCE;
    }
}
