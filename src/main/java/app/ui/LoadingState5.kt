/*
 * Loading marker whose value is always null.
 */
package app.ui

/** Represents the loading state. */
public class LoadingState5<out T> : AsyncState<T>() {
    public override val value: T? = null

    /**
     * Because value is always null, any two LoadingState5 instances compare equal and hash to 0.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState5<*>) return false
        if (value != other.value) return false
        return true
    }

    public override fun hashCode(): Int = value?.hashCode() ?: 0

    public override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Loading(value=").append(value).append(')'))
}
