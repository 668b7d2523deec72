/*
 * Adapts isFromMvTab of one scene to a Kotlin Function0. invoke casts the stored receiver, calls
 * the method and returns the boolean boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;

/**
 * Bound function reference to {@code MvChoosePhotoScene::isFromMvTab}.
 */
public final class IsFromMvTabFunction extends FunctionReferenceBase
        implements Function0 {

    public IsFromMvTabFunction(MvChoosePhotoScene receiver) {
        super(0, receiver, MvChoosePhotoScene.class, "isFromMvTab", "isFromMvTab()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).isFromMvTab();
    }
}
