/*
 * Lets a Function0 consumer trigger openPrivateAlbum on the bound scene. invoke makes the call and
 * returns Unit.INSTANCE, since the target returns nothing, as the ()V descriptor records.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound function reference to {@code MvChoosePhotoScene::openPrivateAlbum}.
 */
public final class OpenPrivateAlbumFunction extends FunctionReferenceBase implements Function0 {

    public OpenPrivateAlbumFunction(Object receiver) {
        super(0, receiver, MvChoosePhotoScene.class, "openPrivateAlbum", "openPrivateAlbum()V", 0);
    }

    @Override
    public Object invoke() {
        ((MvChoosePhotoScene) this.receiver).openPrivateAlbum();
        return Unit.INSTANCE;
    }
}
