/*
 * Lets callers read a scene's album common params through a Kotlin Function0. Each invoke calls
 * the getter on the bound scene anew, rather than returning a value taken at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;

/**
 * Bound function reference to {@code MvChoosePhotoScene::getAlbumCommonParams}.
 */
public final class AlbumCommonParamsFunction extends FunctionReferenceBase implements Function0 {

    public AlbumCommonParamsFunction(Object receiver) {
        // The descriptor names AlbumCommonMobParams as the return type and must match the getter
        // called in invoke.
        super(0, receiver, MvChoosePhotoScene.class,
                "getAlbumCommonParams",
                "getAlbumCommonParams()Lcom/ss/android/ugc/aweme/eventtracker/AlbumCommonMobParams;", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).getAlbumCommonParams();
    }
}
