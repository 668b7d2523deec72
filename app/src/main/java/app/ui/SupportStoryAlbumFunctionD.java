/*
 * Binds supportStoryStandaloneAlbum to a receiver and exposes it as a Function0 that returns a
 * boxed boolean. The receiver is typed Object, so a wrong type surfaces only as a
 * ClassCastException in invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SupportStoryAlbumFunctionD
        extends FunctionReferenceImpl
        implements Function0 {

    public SupportStoryAlbumFunctionD(Object owner) {
        super(0, owner, MvChoosePhotoScene.class, "supportStoryStandaloneAlbum", "supportStoryStandaloneAlbum()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).supportStoryStandaloneAlbum();
    }
}
