/*
 * Adapts handlePhotoPickerResult into a one-argument Kotlin function bound to a scene.
 * MvPhotoActivityResultListener builds one for each result and passes either the selected Uri list
 * or an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bound function reference to {@link MvChoosePhotoScene#handlePhotoPickerResult(List)}.
 */
public final class PhotoPickerResultFunction extends FunctionReferenceBase implements Function1 {

    public PhotoPickerResultFunction(MvChoosePhotoScene owner) {
        // Arity 1 and the descriptor (Ljava/util/List;)V record one List argument and no result.
        super(1, owner, MvChoosePhotoScene.class, "handlePhotoPickerResult", "handlePhotoPickerResult(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast is unchecked: a non-List argument throws here, and element types are not
        // checked.
        List p1Cast = (List) p1;
        ((MvChoosePhotoScene) this.receiver).handlePhotoPickerResult(p1Cast);
        return Unit.INSTANCE;
    }
}
