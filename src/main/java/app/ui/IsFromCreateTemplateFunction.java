/*
 * Wraps isFromCreateTemplate of a bound scene as a Kotlin Function0. invoke calls it each time and
 * returns the boolean boxed as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;

public final class IsFromCreateTemplateFunction
        extends FunctionReferenceBase
        implements Function0 {

    public IsFromCreateTemplateFunction(MvChoosePhotoScene receiver) {
        super(0, receiver, MvChoosePhotoScene.class, "isFromCreateTemplate", "isFromCreateTemplate()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).isFromCreateTemplate();
    }
}
