/*
 * A card title made of an id and a builder block that styles span text for a given context.
 * Equality and hashing use only the id, so the block is ignored.
 */
package app.ui

import android.content.Context

class CompilationTitle(
    val id: String,
    val config: SpanTextBuilder.(Context) -> Unit
) : CardTitle {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CompilationTitle::class.java) return false

        other as CompilationTitle
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "BidiFormat(id=$id, config=$config)"
}
