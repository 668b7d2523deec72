/*
 * Lets a Function0 consumer trigger initChooseAlbumFragmentAfterPermission on the scene given at
 * construction. Each invoke repeats the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound function reference to {@code MvChoosePhotoScene::initChooseAlbumFragmentAfterPermission}.
 */
public final class InitChooseAlbumFunctionB extends FunctionReferenceImpl
        implements Function0 {

    public InitChooseAlbumFunctionB(Object owner) {
        // Arity 0 and the descriptor ()V say the target takes no arguments and returns nothing,
        // and they must stay in step with the call in invoke.
        super(0, owner, MvChoosePhotoScene.class,
                "initChooseAlbumFragmentAfterPermission",
                "initChooseAlbumFragmentAfterPermission()V", 0);
    }

    @Override
    public Object invoke() {
        ((MvChoosePhotoScene) this.receiver).initChooseAlbumFragmentAfterPermission();
        // Unit.INSTANCE fills Function0's Object result for a void target.
        return Unit.INSTANCE;
    }
}
