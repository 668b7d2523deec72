/*
 * Kotlin property reference that reads emojiTypesList from a LayoutStateHolder; the shared
 * instance lets callers pass that field as a property accessor.
 */
package app.ui;

public final class EmojiTypesListProperty extends PropertyReference1Impl {
    public static final EmojiTypesListProperty instance = new EmojiTypesListProperty();

    @Override
    public final Object get(Object holder) {
        return ((LayoutStateHolder) holder).emojiTypesList;
    }

    public EmojiTypesListProperty() {
        super(LayoutStateHolder.class, "emojiTypesList", "getEmojiTypesList()Ljava/util/List;", 0);
    }
}
