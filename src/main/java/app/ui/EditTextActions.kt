/*
 * Holds the six callbacks the prompt editor fires, for album, configure, generate, IME back,
 * prompt change and click reporting. AICreatePanelPresenter hands them out through a factory. Two
 * instances are equal only when every callback compares equal under its own equals.
 */
package app.ui

data class EditTextActions(
    val clickAlbum: () -> Unit,
    val clickConfigure: () -> Unit,
    val generateRequest: () -> Unit,
    val onBackPressedFromIme: () -> Unit,
    val onPromptChanged: (String) -> Unit,
    val mobClickEditFunction: (EditClickEvent) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EditTextActions) {
            return false
        }
        if (clickAlbum != other.clickAlbum) {
            return false
        }
        if (clickConfigure != other.clickConfigure) {
            return false
        }
        if (generateRequest != other.generateRequest) {
            return false
        }
        if (onPromptChanged != other.onPromptChanged) {
            return false
        }
        if (mobClickEditFunction != other.mobClickEditFunction) {
            return false
        }
        if (onBackPressedFromIme != other.onBackPressedFromIme) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The fields are combined with the usual 31-multiplier scheme in the order clickAlbum,
        // clickConfigure, generateRequest, onPromptChanged, mobClickEditFunction,
        // onBackPressedFromIme. This order differs from the constructor's, but it uses the same
        // six fields equals checks, so equal instances hash alike.
        var hashCode = (clickAlbum.hashCode() * 31 + clickConfigure.hashCode()) * 31
        return (((hashCode + generateRequest.hashCode()) * 31 +
                onPromptChanged.hashCode()) * 31 +
                mobClickEditFunction.hashCode()) * 31 +
                onBackPressedFromIme.hashCode()
    }

    override fun toString(): String {
        // The printed label is "EPAICreateEditTextActions" rather than the class name. Fields
        // appear in the same order used by hashCode.
        return StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("EPAICreateEditTextActions(clickAlbum=")
                .append(clickAlbum)
                .append(", clickConfigure=")
                .append(clickConfigure)
                .append(", generateRequest=")
                .append(generateRequest)
                .append(", onPromptChanged=")
                .append(onPromptChanged)
                .append(", mobClickEditFunction=")
                .append(mobClickEditFunction)
                .append(", onBackPressedFromIme=")
                .append(onBackPressedFromIme)
                .append(')')
        )
    }
}
