/*
 * Exposes supportStoryStandaloneAlbum of a bound scene as a Kotlin Function0. invoke calls it on
 * the receiver each time and returns the boolean boxed as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound function reference to {@code MvChoosePhotoScene::supportStoryStandaloneAlbum}.
 */
public final class SupportStoryAlbumFunction
        extends FunctionReferenceImpl
        implements Function0 {

    public SupportStoryAlbumFunction(MvChoosePhotoScene receiver) {
        // The constructor takes an MvChoosePhotoScene, so the later cast in invoke matches the
        // type accepted here.
        super(0, receiver, MvChoosePhotoScene.class, "supportStoryStandaloneAlbum",
                "supportStoryStandaloneAlbum()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).supportStoryStandaloneAlbum();
    }
}
