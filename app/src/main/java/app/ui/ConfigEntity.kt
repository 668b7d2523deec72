/*
 * Carries no state: any two ConfigEntity instances compare equal, hashCode is always 0 to match,
 * and toString returns one fixed string of default field values.
 */
package app.ui

class ConfigEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfigEntity) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "ConfigEntity(id=0, conversationId=null, messageCursor=0, showedDisclaimerPopup=false, acceptedDisclaimerPopup=false, disclaimerPopupType=0, showedMemoryGuidePopup=false, switchStatus=null, userSend=false, botId=0, botSource=0, showedLanguageStyleGuidePopup=false)"
}
