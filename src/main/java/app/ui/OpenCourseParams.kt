/*
 * Bundles the context, course item, click method and ability host for opening a course, with
 * hand-written equality. The lazy holder is left out of equals, hashCode and text output.
 */
package app.ui

import android.content.Context

class OpenCourseParams(
  @get:JvmName("getContext")
  val context: Context,
  @get:JvmName("getItem")
  val item: CourseItem,
  @get:JvmName("getClickMethod")
  val clickMethod: ButtonPosition2? = null,
  @get:JvmName("getVScope")
  val vScope: AbilityHost? = null
) {
  /**
   * It has no constructor parameter and starts as null, so every instance carries null here. That
   * null still feeds equals, hashCode and toString.
   */
  @get:JvmName("getShowEntrance")
  val showEntrance: String? = null

  /**
   * Created at construction from a lookup that receives this instance before the remaining fields
   * are set.
   */
  val lazyHolder: LazyValue = LazyFactory2.lazy(DefaultSourceLookupB(this))

  override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenCourseParams) {
            return false
        }

        if (context != other.context) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (showEntrance != other.showEntrance) {
            return false
        }
        // Unlike the other fields, the click method must be the same reference. The two objects'
        // equal hash codes follow from that.
        if (clickMethod !== other.clickMethod) {
            return false
        }
        if (vScope != other.vScope) {
            return false
        }
        return true
    }
  /**
   * Combines fields in a fixed order with factor 31; a null field contributes 0.
   */
  override fun hashCode(): Int {
        var hash = context.hashCode()
        hash = 31 * hash + item.hashCode()
        hash = 31 * hash + (showEntrance?.hashCode() ?: 0)
        hash = 31 * hash + (clickMethod?.hashCode() ?: 0)
        hash = 31 * hash + (vScope?.hashCode() ?: 0)
        return hash
    }
  override fun toString(): String {
        return buildString {
            append("OpenCourseParams(")
            append("context=").append(context).append(", ")
            append("item=").append(item).append(", ")
            append("showEntrance=").append(showEntrance).append(", ")
            append("clickMethod=").append(clickMethod).append(", ")
            append("vScope=").append(vScope)
            append(")")
        }
    }
}
