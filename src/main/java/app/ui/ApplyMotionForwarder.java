/*
 * Bound two-argument function reference that casts a motion model and a caption template and
 * passes them to applyMotion on the TextStickerPanel given to the constructor, returning Unit.
 * Swapping the two arguments makes the first cast throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyMotionForwarder extends FunctionReferenceBase implements Function2 {

    @Override
    public final Object invoke(Object o, Object o2) {
        TextMotionModel motionModel = (TextMotionModel) o;
        CaptionTemplateModel captionModel = (CaptionTemplateModel) o2;
        ((TextStickerPanel) this.receiver).applyMotion(motionModel, captionModel);
        return Unit.INSTANCE;
    }

    public ApplyMotionForwarder(TextStickerPanel impl) {
        // Arity 2 matches Function2, and the descriptor names applyMotion with its two model
        // parameters for Kotlin reflection.
        super(2, impl, TextStickerPanel.class, "applyMotion", "applyMotion(Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/TextMotionModel;Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/CaptionTemplateModel;)V", 0);
    }
}
