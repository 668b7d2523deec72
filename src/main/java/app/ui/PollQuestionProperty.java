/*
 * Exposes the question text of a PollStickerModel as a readable and writable property object, with
 * get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollQuestionProperty extends MutablePropertyRef {

    public static final PollQuestionProperty INSTANCE = new PollQuestionProperty();

    public PollQuestionProperty() {
        super(PollStickerModel.class, "question", "getQuestion()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getQuestion();
    }

    /**
     * The value is cast to String, and a non-String value throws ClassCastException, while null
     * passes.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((PollStickerModel) receiver).setQuestion((String) value);
    }
}
