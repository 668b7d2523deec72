/*
 * Wraps an optional JSONObject of config params; equality and hashing are those of JSONObject
 * itself, and a null configParams equals only another null and hashes to 0.
 */
package app.ui

import org.json.JSONObject

class LocationParams(
  val configParams: JSONObject? = null,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationParams) return false

    if (configParams != other.configParams) return false

    return true
  }

  override fun hashCode(): Int {
    return configParams?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "LocationParams(configParams=$configParams)"
  }

}
