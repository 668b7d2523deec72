/*
 * Turns isFromEditorTab into a no-argument function bound to one scene. Each invoke reads the flag
 * anew and boxes it, and the ()Z descriptor matches that boolean result.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.jvm.functions.Function0;

/**
 * Bound function reference to {@link MvChoosePhotoScene#isFromEditorTab}.
 */
public final class IsFromEditorTabFunction
        extends FunctionReferenceBase
        implements Function0 {

    public IsFromEditorTabFunction(MvChoosePhotoScene receiver) {
        super(0, receiver, MvChoosePhotoScene.class, "isFromEditorTab",
                "isFromEditorTab()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((MvChoosePhotoScene) this.receiver).isFromEditorTab();
    }
}
