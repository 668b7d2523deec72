/*
 * Pairs an integer style code with a non-null payload of any type.
 */
package app.ui

public data class RechargeListDataItem(
  public val style: Int,
  public val `data`: Any,
)
