/*
 * Effect update result reporting a successful edit, with its name and the URI of the new image, if
 * any.
 */
package app.ui

import android.net.Uri

class EditSuccess(val newImageUri: Uri?, val name: String) : EffectUpdateResult() {
    /**
     * Equal when name and URI match; a null URI equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditSuccess) return false
        return name == other.name && newImageUri == other.newImageUri
    }

    /**
     * A null URI contributes 0, consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (newImageUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "EditSuccess(name=$name, newImageUri=$newImageUri)"
}
