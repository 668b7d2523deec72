/*
 * Pairs a payload with a PublishScope dispatch path. Equality and hashing cover both fields, with
 * nulls hashing as 0, so equal messages match as map keys.
 */
package app.ui

class OuterMessage(val payload: Any?, val dispatchPath: PublishScope?) {
    override fun equals(other: Any?): Boolean = this === other || (other is OuterMessage && payload == other.payload && dispatchPath == other.dispatchPath)

    override fun hashCode(): Int = (payload?.hashCode() ?: 0) * 31 + (dispatchPath?.hashCode() ?: 0)

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.obtain().append("OuterMsg dispatchPath:").append(dispatchPath).append(" info:").append(payload))

}
