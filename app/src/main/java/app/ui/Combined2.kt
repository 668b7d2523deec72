/*
 * Immutable pair compared by value. SubscribeUtils.subscribeTwo emits one per state so that both
 * selected properties arrive together.
 */
package app.ui

public class Combined2<A, B>(
  @JvmField
  public val first: A,
  @JvmField
  public val second: B,
) {
  public override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Combined2<*, *>) return false
    if (first != other.first) return false
    if (second != other.second) return false
    return true
  }

  public override fun hashCode(): kotlin.Int {
    // A null field hashes to 0, and Combined2(1, 2) gives 31 * 1 + 2 = 33.
    var result = first.hashCode()
    result = 31 * result + second.hashCode()
    return result
  }

  public override fun toString(): kotlin.String = "Tuple2(a=$first, b=$second)"
}
