/*
 * Singleton property reference that reads questionText from a SecretRepliesStickerModel, so the
 * sticker view can select and observe that value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;

public final class QuestionTextProperty extends PropertyReference3 {
    public static final QuestionTextProperty INSTANCE = new QuestionTextProperty();

    public QuestionTextProperty() {
        super(SecretRepliesStickerModel.class, "questionText", "getQuestionText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a SecretRepliesStickerModel fails the cast.
        return ((SecretRepliesStickerModel) obj).getQuestionText();
    }
}
