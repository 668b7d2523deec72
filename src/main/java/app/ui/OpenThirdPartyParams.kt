/*
 * Bundles the context, schema string, click method and ability host for opening a third-party
 * target, with hand-written equality. The lazy holder is kept out of equals, hashCode and
 * toString.
 */
package app.ui

import android.content.Context

class OpenThirdPartyParams(
  @get:JvmName("getContext")
  val context: Context,
  @get:JvmName("getSchema")
  val schema: String,
  @get:JvmName("getClickMethod")
  val clickMethod: ButtonPosition2? = null,
  @get:JvmName("getVScope")
  val vScope: AbilityHost? = null
) {
  /**
   * Set from a helper in the body, not by callers. It is compared and hashed as a map, so entry
   * order does not matter.
   */
  @get:JvmName("getAdditionalParams")
  val additionalParams: Map<String, String> = MapUtils5.emptyMap()

  /**
   * Built during construction from a lookup that is given this instance.
   */
  val lazyHolder: LazyValue = LazyFactory2.lazy(DefaultSourceLookupE(this))

  override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenThirdPartyParams) {
            return false
        }

        if (context != other.context) {
            return false
        }
        if (schema != other.schema) {
            return false
        }
        if (additionalParams != other.additionalParams) {
            return false
        }
        // The click method must be the identical reference, while schema and vScope use equals.
        if (clickMethod !== other.clickMethod) {
            return false
        }
        if (vScope != other.vScope) {
            return false
        }
        return true
    }
  /**
   * The schema and the map are non-null and are hashed directly. Nullable fields add 0, and each
   * step multiplies by 31.
   */
  override fun hashCode(): Int {
        var hash = context.hashCode()
        hash = 31 * hash + schema.hashCode()
        hash = 31 * hash + additionalParams.hashCode()
        hash = 31 * hash + (clickMethod?.hashCode() ?: 0)
        hash = 31 * hash + (vScope?.hashCode() ?: 0)
        return hash
    }
  override fun toString(): String {
        return buildString {
            append("OpenThirdPartyParams(")
            append("context=").append(context).append(", ")
            append("schema=").append(schema).append(", ")
            append("additionalParams=").append(additionalParams).append(", ")
            append("clickMethod=").append(clickMethod).append(", ")
            append("vScope=").append(vScope)
            append(")")
        }
    }
}
