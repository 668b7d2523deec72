/*
 * Handles the keyboard search action by filtering the stored product list on title. The matches
 * are published as the search result, and an empty query restores the full list.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.assem.ProductListAssem

class ProductSearchEditorActionListener(
    private val assem: ProductListAssem,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            v.clearFocus()
            KeyboardUtils.hideSoftInput(v)
            val viewModel = assem.viewModel
            val result = v.text.toString()
            if (result.isNotEmpty()) {
                val newResult = ArrayList<ProductListItem>()
                // If productList is null, the search result becomes an empty list rather than
                // null.
                viewModel.getState().productList?.forEach {
                    // Case-insensitive substring match: "tea" keeps a title "Green TEA Set".
                    if (it.title.indexOf(result, 0, true) != -1) {
                        newResult.add(it)
                    }
                }
                viewModel.setState {
                    copy(searchResult = newResult)
                }
            } else {
                // 搜索词为空时恢复完整列表
                viewModel.setState { copy(searchResult = viewModel.getState().productList) }
            }
            // Returning true marks the search action as consumed.
            return true
        }
        return false
    }
}
