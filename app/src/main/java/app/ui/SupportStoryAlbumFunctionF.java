/*
 * Adapts supportStoryStandaloneAlbum into a no-argument Kotlin function bound to one owner. invoke
 * performs a fresh call each time and returns the boxed boolean, and the Object-typed owner is
 * cast only then.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SupportStoryAlbumFunctionF
        extends FunctionReferenceImpl
        implements Function0 {

    public SupportStoryAlbumFunctionF(Object owner) {
        super(0, owner, MvChoosePhotoScene.class, "supportStoryStandaloneAlbum",
                "supportStoryStandaloneAlbum()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).supportStoryStandaloneAlbum();
    }
}
