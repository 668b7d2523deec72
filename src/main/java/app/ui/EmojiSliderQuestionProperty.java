/*
 * A singleton property reference that reads and writes an emoji slider sticker's question text
 * through untyped get and set. The superclass receives the owner class, the property name and the
 * getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel;

public final class EmojiSliderQuestionProperty extends MutablePropertyRef {

    public static final EmojiSliderQuestionProperty INSTANCE;

    public EmojiSliderQuestionProperty() { super(EmojiSliderStickerModel.class, "questionText", "getQuestionText()Ljava/lang/String;", 0); }

    static {
        EmojiSliderQuestionProperty emojiSliderQuestionProperty = new EmojiSliderQuestionProperty();
        INSTANCE = emojiSliderQuestionProperty;
    }

    @Override
    public Object get(Object obj) {
        // obj must be an EmojiSliderStickerModel, or the cast throws ClassCastException.
        return ((EmojiSliderStickerModel) obj).getQuestionText();
    }

    /**
     * The value is cast to String, so a value of another type throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((EmojiSliderStickerModel) obj).setQuestionText((String) obj2);
    }
}
