/*
 * Shared accessor built on _18oh for hideTranslateMessageUuid of an IMMessageListTranslationState.
 */
package app.ui;

import X._18oh;

public final class HideTranslateMessageUuidProperty extends _18oh {
    public static final HideTranslateMessageUuidProperty instance = new HideTranslateMessageUuidProperty();

    public HideTranslateMessageUuidProperty() {
        super(IMMessageListTranslationState.class, "hideTranslateMessageUuid", "getHideTranslateMessageUuid()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly instead of calling the getter named in the descriptor; null or
        // another type throws.
        return ((IMMessageListTranslationState) obj).hideTranslateMessageUuid;
    }
}
