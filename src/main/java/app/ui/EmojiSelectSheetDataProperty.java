/*
 * A property reference to BulletinEmojiSelectViewModel's emojiSelectSheetData, whose getter
 * descriptor names an EmojiSelectSheetData return type; it is shared through INSTANCE.
 */
package app.ui;

public final class EmojiSelectSheetDataProperty extends PropertyReference1Impl {
    public static final EmojiSelectSheetDataProperty INSTANCE = new EmojiSelectSheetDataProperty();

    public EmojiSelectSheetDataProperty() {
        super(BulletinEmojiSelectViewModel.class, "emojiSelectSheetData", "getEmojiSelectSheetData()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/EmojiSelectSheetData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight off the cast view model.
        return ((BulletinEmojiSelectViewModel) obj).emojiSelectSheetData;
    }
}
