/*
 * Holds a nullable cloud identifier with a map of string keys to string values.
 */
package app.ui

data class BlockStoreIdentityData(
  val cloudId: String?,
  val cloudKeys: Map<String, String>
)
