/*
 * Converts per-conversation settings between the MessageConfig2 API object and the stored
 * ConversationConfigEntity, copying the same eleven fields both ways. Values the entity lacks are
 * filled in by toMessageConfig from its argument or fixed constants, so a round trip keeps those
 * eleven fields and nothing else.
 */
package app.ui;

import unnamed.MessageConfig2;

public final class ConversationSettingMapper {
    /**
     * Copies conversationId, version, the four popup fields, switchStatus, userSend, botId,
     * botSource and the language-style flag in the constructor's positional order; swapping two
     * same-typed arguments would compile silently.
     */
    public static ConversationConfigEntity toUserSetting(
            MessageConfig2 config
    ) {
        String conversationId = config.conversationId;
        long version = config.version;
        boolean disclaimerShown = config.showedDisclaimerPopup;
        boolean isAccepted = config.acceptedDisclaimerPopup;
        int popupType = config.disclaimerPopupType;
        boolean canShowMemoryGuidePopup = config.showedMemoryGuidePopup;
        String switchStatus = config.switchStatus;
        boolean isPromptSend = config.userSend;
        long botId = config.botId;
        int botSource = config.botSource;
        boolean languageStyleGuideShown = config.showedLanguageStyleGuidePopup;
        return new ConversationConfigEntity(
                conversationId,
                version,
                disclaimerShown,
                isAccepted,
                popupType,
                canShowMemoryGuidePopup,
                switchStatus,
                isPromptSend,
                botId,
                botSource,
                languageStyleGuideShown
        );
    }

    /**
     * The argument order here differs from the entity's: the language-style flag precedes
     * isPromptSend and switchStatus comes after a false literal, so edits must follow the
     * MessageConfig2 constructor exactly.
     */
    public static MessageConfig2 toMessageConfig(
            ConversationConfigEntity entity,
            long maxLatestServerVersion
    ) {
        String conversationId = entity.conversationId;
        long version = entity.version;
        boolean disclaimerShown = entity.showedDisclaimerPopup;
        boolean isAccepted = entity.acceptedDisclaimerPopup;
        int popupType = entity.disclaimerPopupType;
        boolean canShowMemoryGuidePopup = entity.showedMemoryGuidePopup;
        String switchStatus = entity.switchStatus;
        boolean isPromptSend = entity.userSend;
        long botId = entity.botId;
        int botSource = entity.botSource;
        boolean languageStyleGuideShown = entity.showedLanguageStyleGuidePopup;

        // maxLatestServerVersion comes from the caller while version comes from the stored entity;
        // the leading true, the null, the false and the trailing 2064 are fixed for every
        // conversion.
        return new MessageConfig2(
                true,
                conversationId,
                version,
                maxLatestServerVersion,
                null,
                disclaimerShown,
                isAccepted,
                popupType,
                canShowMemoryGuidePopup,
                languageStyleGuideShown,
                isPromptSend,
                false,
                switchStatus,
                botId,
                botSource,
                2064
        );
    }

    /**
     * Private constructor so the class only exposes its static conversions.
     */
    private ConversationSettingMapper() {
    }
}
