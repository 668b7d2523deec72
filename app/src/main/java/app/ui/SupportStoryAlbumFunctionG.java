/*
 * Exposes supportStoryStandaloneAlbum of one scene as a Kotlin Function0. The typed constructor
 * keeps the receiver matching the cast in invoke, and each call returns the current boolean boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SupportStoryAlbumFunctionG
        extends FunctionReferenceImpl
        implements Function0 {

    public SupportStoryAlbumFunctionG(MvChoosePhotoScene owner) {
        super(0, owner, MvChoosePhotoScene.class, "supportStoryStandaloneAlbum", "supportStoryStandaloneAlbum()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).supportStoryStandaloneAlbum();
    }
}
