/*
 * Single-value wrapper with value equality whose hash is that of a (0 when a is null).
 * subscribeOne emits one per state.
 */
package app.ui

public class Tuple1<A>(
  @JvmField
  public val a: A,
) {
  public override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Tuple1<*>) return false
    if (a != other.a) return false
    return true
  }

  public override fun hashCode(): kotlin.Int {
    val result = a.hashCode()
    return result
  }

  public override fun toString(): kotlin.String = "Tuple1(a=$a)"
}
