/*
 * Provides supportStoryStandaloneAlbum of one scene as a Kotlin Function0. The constructor accepts
 * any Object, and invoke casts it to MvChoosePhotoScene before calling the method and boxing the
 * boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SupportStoryAlbumFunctionE extends FunctionReferenceImpl implements Function0 {
    public SupportStoryAlbumFunctionE(Object receiver) {
        super(0, receiver, MvChoosePhotoScene.class, "supportStoryStandaloneAlbum", "supportStoryStandaloneAlbum()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).supportStoryStandaloneAlbum();
    }
}
