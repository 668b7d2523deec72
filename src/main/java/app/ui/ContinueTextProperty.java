/*
 * Singleton reference to the continueText property of TakoNovelBotState; get casts its argument
 * and reads the field directly.
 */
package app.ui;

public final class ContinueTextProperty extends StatePropertyReference {
    public static final ContinueTextProperty INSTANCE = new ContinueTextProperty();

    public ContinueTextProperty() {
        super(TakoNovelBotState.class, "continueText", "getContinueText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoNovelBotState) obj).continueText;
    }
}
