/*
 * Wraps a response body, exposed as a TypedInput, together with a transcode flag, and compares
 * results by both.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedInput

class HookStreamResult(
    body: ResponseBody2,
    val isTranscode: Boolean
) {
    /**
     * The ResponseBody2 argument is stored under the TypedInput type, so readers get only the
     * TypedInput view.
     */
    val body: TypedInput = body

    /**
     * Body comparison uses the body object's own equals, so the result depends on the TypedInput
     * implementation.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherHookStreamResult = other as? HookStreamResult ?: return false
        if (body != otherHookStreamResult.body) {
            return false
        }
        if (isTranscode != otherHookStreamResult.isTranscode) {
            return false
        }
        return true
    }

    override
    fun hashCode(): Int =
        body.hashCode() *
                31 +
                isTranscode.hashCode()

    override
    fun toString(): String =
        "HookStreamResult(" +
                "body=$body, " +
                "isTranscode=$isTranscode)"
}
