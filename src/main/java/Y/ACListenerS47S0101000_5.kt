/*
 * Handles an index-based selection click for one of four owners, chosen by the int given at
 * construction. curSelectedIndex is the index bound to the clicked view, and it is passed to the
 * owner's callback or applied as the new selection.
 */
package Y

import android.view.View
import app.ui.HorizontalFilterGroup
import app.ui.RatioSelectorView
import app.ui.SelectableIndexAdapter
import app.ui.SelectableItemView
import app.ui.TopicSuggestionAdapter

class ACListenerS47S0101000_5(@JvmField var `owner`: Any?, @JvmField var
    `$curSelectedIndex`: Int, @JvmField val `$disableClick`: Int) : View.OnClickListener {
  override fun onClick(
    p0: View,
  ) {
    when(`$disableClick`) {
      0->{
        val it = (`owner` as SelectableIndexAdapter).onItemClick
        if(it != null){
          it.invoke(`$curSelectedIndex`, p0.getTag())
        }
      }
      1->{
        ((`owner`) as TopicSuggestionAdapter).onTopicClick.invoke(`$curSelectedIndex`)
      }
      2->{
        var selector = `owner` as RatioSelectorView
        // Children are matched to ratios by position. With selectedIndex 2 and four children, only
        // child 2 is marked selected, and children of other types are skipped but still counted.
        if(`$curSelectedIndex` != selector.selectedIndex) {
          selector.selectedIndex = `$curSelectedIndex`
          val group = selector.container
          var i = 0
          val childCount = group.childCount
          while(i < childCount) {
            val childAt = group.getChildAt(i)
            if(childAt is SelectableItemView) {
              childAt.setItemSelected(i == selector.selectedIndex)
            }
            ++i
          }
          // An index of -1 or one past the ratios list yields null.
          selector.onRatioSelected?.invoke(if (selector.selectedIndex != -1) selector.ratios.getOrNull(selector.selectedIndex) else null)
        }else{
          // Clicking the already selected item resends the current ratio without touching the
          // children.
          selector.onRatioSelected?.invoke(selector.ratios.getOrNull(selector.selectedIndex))
        }
      }
      3->{
        var listener = (`owner` as HorizontalFilterGroup).selectionListener
        if(listener != null){
          listener.invoke(`$curSelectedIndex`)
        }
      }
    }
  }
}
