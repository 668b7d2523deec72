/*
 * Pairs an aid with a cid; the hash covers both strings, in order.
 */
package app.ui

data class AidCidPair(
  val aid: String,
  val cid: String
) {
  override fun hashCode(): Int = arrayOf(aid, cid).contentHashCode()
}
