/*
 * Holds the outcome of a suggest-prompts request: the prompts, an optional default prompt, a
 * success flag, an optional status code and message, and an upload duration. Equality, hashing and
 * the string form are written out by hand over all six fields, so two results are equal only when
 * every field matches.
 */
package app.ui

class SuggestPromptsResult {

    val prompts: List<PromptItem>

    val defaultPrompt: PromptItem?

    val isSuccess: Boolean

    val statusCode: Int?

    val statusMsg: String?

    val uploadDuration: Long

    /**
     * Compares the six fields in declaration order, and prompts uses list equality, so the same
     * prompts in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestPromptsResult) return false
        if (prompts != other.prompts) return false
        if (defaultPrompt != other.defaultPrompt) return false
        if (isSuccess != other.isSuccess) return false
        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false
        if (uploadDuration != other.uploadDuration) return false
        return true
    }

    /**
     * Folds each field in with the usual 31 multiplier and uses 0 for a null field, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = prompts.hashCode()
        result = 31 * result + (defaultPrompt?.hashCode() ?: 0)
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        result = 31 * result + uploadDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuggestPrompts(prompts=$prompts, defaultPrompt=$defaultPrompt, isSuccess=$isSuccess, statusCode=$statusCode, statusMsg=$statusMsg, uploadDuration=$uploadDuration)"
    }

    /**
     * Any omitted argument gives isSuccess true, a null status code and message, and zero upload
     * duration.
     */
    constructor(
        prompts: List<PromptItem>,
        defaultPrompt: PromptItem?,
        isSuccess: Boolean = true,
        statusCode: Int? = null,
        statusMsg: String? = null,
        uploadDuration: Long = 0L
    ) {
        this.prompts = prompts
        this.defaultPrompt = defaultPrompt
        this.isSuccess = isSuccess
        this.statusCode = statusCode
        this.statusMsg = statusMsg
        this.uploadDuration = uploadDuration
    }
}
