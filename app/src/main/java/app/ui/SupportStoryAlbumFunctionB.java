/*
 * Calls supportStoryStandaloneAlbum on the scene passed in, through the Function0 interface. The
 * primitive boolean result is autoboxed because invoke must return Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound function reference to {@code MvChoosePhotoScene::supportStoryStandaloneAlbum}.
 */
public final class SupportStoryAlbumFunctionB
        extends FunctionReferenceImpl
        implements Function0 {

    public SupportStoryAlbumFunctionB(MvChoosePhotoScene receiver) {
        // Name and descriptor ()Z, a no-argument method returning boolean, describe the target and
        // must match invoke.
        super(0, receiver, MvChoosePhotoScene.class,
                "supportStoryStandaloneAlbum", "supportStoryStandaloneAlbum()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).supportStoryStandaloneAlbum();
    }
}
