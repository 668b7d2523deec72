/*
 * Holds one mix list entry's cover, type, id and selection flag, exposing that flag through the
 * base selection accessors.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

// 包装item
data class AddFeedToMixListItem(
  //封面
  var cover: UrlModel? = null,
  //mix类型
  var type: Int = 0,
  //mixId
  var mixId: String? = null,
  //是否选中
  var select: Boolean = false
) : MixItemBase() {
  override fun isSelected(): Boolean {
    return select
  }

  override fun setSelected(selected: Boolean) {
    select = selected
  }
}
