/*
 * One TextWatcher class serves many search inputs: the integer kind, fixed at construction, picks
 * a branch in each callback, and target is cast to the type that branch expects. afterTextChanged
 * mostly pushes the edited text into a view model as a keyword, which triggers a search, a refresh
 * or a state copy. onTextChanged mostly toggles a clear button, and for kind 6 it also sends the
 * text to an ability interface. If kind and target's runtime type don't match, the first cast
 * throws ClassCastException; a kind outside 0 to 14 returns with no effect.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchActionBarAssem
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchUserFilterBarAssem
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelEditRootAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagHeaderAssem
import com.ss.android.ugc.aweme.ui.assem.publish.CollabEditPageHeaderAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem

/**
 * 根据 [kind] 分派到不同输入框逻辑的 [TextWatcher].
 *
 * @param target 监听所属的对象
 * @param kind 复用的 [TextWatcher] 种类
 */
open class MultiTextWatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : TextWatcher {
    /**
     * Runs once the Editable has settled. Each branch reads s itself, so null handling differs by
     * kind: some map null to an empty keyword, some skip the work, and others call toString on it
     * directly.
     */
    final override fun afterTextChanged(s: Editable?) {
        when (this.kind) {
            0 -> {
                val keyword = s?.toString() ?: ""
                (this.target as EditShareSelectFragment).selectViewModel().search(keyword)
            }
            1 -> {
                val searchBar = this.target as ShareDialogSearchBar
                val keyword = s?.toString()
                // Null and empty both mean no query. Typing "a" sets searchState to 1 and searches
                // "a"; deleting it sets searchState to 0 and refreshes the full list.
                if (keyword == null || keyword.isEmpty()) {
                    searchBar.shareViewModel?.searchState?.value = 0
                    searchBar.shareViewModel?.refresh()
                } else {
                    searchBar.shareViewModel?.searchState?.value = 1
                    searchBar.shareViewModel?.searchViewModel?.search(keyword)
                }
            }
            2 -> {
                val keyword = s.toString().trim()
                val viewModel = (this.target as HistorySearchActionBarAssem).resultViewModelLazy.value
                // The previous keyword guards against redundant refreshes: "cat " trims to "cat",
                // and if the state already holds "cat" nothing is refreshed.
                val lastKeyword = viewModel.getState().keyword
                LogHelper.info(
                    "HistorySearchResultVM",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("updateKeyWord() - keyWord = ").append(keyword)
                            .append(" now keyWord = ").append(lastKeyword)
                    )
                )
                // Text that is empty after trimming, such as whitespace only, clears the list and
                // replaces the whole state with a fresh HistorySearchState instead of copying it.
                if (keyword.isEmpty()) {
                    viewModel.listClear()
                    viewModel.setState { HistorySearchState(keyword = "") }
                } else if (keyword != lastKeyword) {
                    // The new keyword is stored in state and then the list is refreshed manually;
                    // an unchanged non-empty keyword does neither.
                    viewModel.setState { copy(keyword = keyword) }
                    LogHelper.info("HistorySearchResultVM", "refresh()")
                    viewModel.manualListRefresh()
                }
            }
            3 -> {
                // Kinds 3 and 5 use the same logic on different target types: the clear button is
                // shown only while there is text.
                val isEmpty = s == null || s.isEmpty()
                if (isEmpty) {
                    ViewUtils.hide((target as ClearableSearchBar).clearBtnFromXml)
                } else {
                    ViewUtils.show((target as ClearableSearchBar).clearBtnFromXml)
                }
            }
            4 -> {
                val viewModel = (target as InboxSearchUserFilterBarAssem).filterViewModelLazy.value
                // Unlike kind 2, this refreshes on every change, even when the trimmed keyword is
                // the same as before.
                viewModel.keyword = s.toString().trim()
                viewModel.refresh()
            }
            5 -> {
                val isEmpty = s == null || s.isEmpty()
                if (isEmpty) {
                    ViewUtils.hide((target as ClearableSearchInput).clearBtnFromXml)
                } else {
                    ViewUtils.show((target as ClearableSearchInput).clearBtnFromXml)
                }
            }
            6 -> {
                // A null Editable skips the update; otherwise the trimmed keyword is written both
                // to the view model field and into its state.
                if (s != null) {
                    val viewModel = (target as VideoTagHeaderAssem).listViewModel()
                    val keyword = s.toString().trim()
                    viewModel.keyword = keyword
                    viewModel.setState { copy(keyword = keyword) }
                }
            }
            7 -> {
                val viewModel = (target as CollabEditPageHeaderAssem).headerViewModelLazy.value
                val keyword = s?.toString()?.trim() ?: ""
                viewModel.setState { copy(keyword = keyword) }
            }
            8 -> {
                val keyword = s!!.toString()
                (target as RelationSearchBar).fragment?.search(keyword)
            }
            9 -> {
                val searchBar = target as SharePanelSearchBar
                // Every space is removed, not just the ends: "a b" becomes "ab", and "   " becomes
                // "", which takes the empty path below.
                val keyword = s?.toString()?.replace(" ", "")
                // With a keyword, the mode is set to 1, a search runs only if the keyword differs
                // from the current one, searched is marked, and the early return skips the
                // empty-text handling.
                if (!keyword.isNullOrEmpty()) {
                    searchBar.viewModel().searchMode.value = 1
                    if (keyword != searchBar.viewModel().currentKeyword()) {
                        searchBar.viewModel().search(keyword)
                    }
                    searchBar.searched = true
                    return
                }
                // Clearing the text acts only while the view model reports it is in search: the
                // mode goes back to 0 and the list refreshes, and when ClearSearchConfig is
                // enabled an empty search is also issued.
                if (searchBar.viewModel().isInSearch()) {
                    searchBar.viewModel().searchMode.value = 0
                    searchBar.viewModel().refresh()
                    if (ClearSearchConfig.isEnabled()) {
                        searchBar.viewModel().search("")
                    }
                }
            }
            10 -> {
                val builder = StringBuilderPool.obtain().append("afterTextChanged, keyword = ")
                StringBuilderPool.release(builder.append(s?.toString()?.trim()))
                // Null text leaves the search bar state untouched; otherwise the trimmed keyword
                // is copied into it.
                s?.toString()?.trim()?.let { keyword ->
                    (target as SelectorSearchBarAssem).getSearchBarVM2().setState { copy(keyword = keyword) }
                }
            }
            // The text is ignored; any change only asks the panel to update its search state with
            // false.
            11 -> {
                (target as SearchInputPanel).updateSearchState(false)
            }
            12 -> {
                val text = s?.toString() ?: ""
                (target as SharePanelEditRootAssem).getEditViewModel().setState { copy(keyword = text) }
            }
            // The input is handled first, then the views are refreshed from it.
            13 -> {
                (target as EditInputController).onInputChanged()
                (target as EditInputController).refreshViews()
            }
            14 -> {
                val text = s.toString()
                val headView = target as SharePanelHeadView
                // The untrimmed text goes to both the head view model and its panel view model; if
                // headViewModel is null, neither is written.
                headView.headViewModel?.searchText = text
                headView.headViewModel?.panelViewModel?.searchKeyword = text
            }
            else -> return
        }
    }

    /**
     * No kind reacts before a change.
     */
    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Called while editing, before afterTextChanged; kinds with empty branches do nothing here.
     */
    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
                val searchBar = this.target as ShareDialogSearchBar
                // Visibility changes only on transitions, GONE to VISIBLE when text appears and
                // VISIBLE to GONE when it is cleared, so an INVISIBLE button is left as it is.
                if (!TextUtils.isEmpty(s) && searchBar.clearButton.getVisibility() == View.GONE) {
                    ViewHelper.setVisibility(View.VISIBLE, searchBar.clearButton)
                } else if (TextUtils.isEmpty(s) && searchBar.clearButton.getVisibility() == View.VISIBLE) {
                    ViewHelper.setVisibility(View.GONE, searchBar.clearButton)
                }
            }
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {
                // Unlike kinds 1, 8 and 9, the clear view's visibility is set on every change,
                // without checking its current state.
                ViewHelper.updateVisibility(
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE,
                    (this.target as VideoTagHeaderAssem).clearView
                )
                val assem: SupervisedComponent = this.target as VideoTagHeaderAssem
                val action: (VideoTagSearchAbility) -> Unit = { ability -> ability.onSearchTextChanged(s) }
                // 沿类层级查找 VideoTagHeaderAssem 实现的能力接口, 找不到则不分发
                var current: Class<*> = VideoTagHeaderAssem::class.java
                var abilities = ArrayList<Class<*>>()
                // Only interfaces declared directly on the class are checked, and each must be a
                // subtype of AssemAbility.
                for (itf in VideoTagHeaderAssem::class.java.interfaces) {
                    if (AssemAbility::class.java.isAssignableFrom(itf)) {
                        abilities.add(itf)
                    }
                }
                // If VideoTagHeaderAssem declares none but its parent does, this loop runs once.
                // Reaching a class with no superclass returns from onTextChanged with no dispatch.
                while (abilities.isEmpty()) {
                    current = current.superclass ?: return
                    abilities = ArrayList()
                    for (itf in current.interfaces) {
                        if (AssemAbility::class.java.isAssignableFrom(itf)) {
                            abilities.add(itf)
                        }
                    }
                }
                // The first matching interface in declaration order is used as the dispatch key,
                // cast without a check.
                @Suppress("UNCHECKED_CAST")
                val abilityClass = ListUtils.firstItem(abilities) as Class<VideoTagSearchAbility>
                // The ability center runs the action, which passes the current text to
                // onSearchTextChanged.
                assem.supervisor.abilityCenter().dispatch(abilityClass, action)
            }
            7 -> {}
            // A null clearButton skips the toggle; otherwise it follows the same transition rule
            // as kind 1.
            8 -> {
                (this.target as RelationSearchBar).clearButton?.let { imageView ->
                    if (!TextUtils.isEmpty(s) && imageView.getVisibility() == View.GONE) {
                        ViewHelper.setVisibility(View.VISIBLE, imageView)
                    } else if (TextUtils.isEmpty(s) && imageView.getVisibility() == View.VISIBLE) {
                        ViewHelper.setVisibility(View.GONE, imageView)
                    }
                }
            }
            9 -> {
                val searchBar = this.target as SharePanelSearchBar
                // When clearButton is null, the visibility comparison is false in both branches,
                // so nothing changes.
                if (!TextUtils.isEmpty(s) && searchBar.clearButton?.getVisibility() == View.GONE) {
                    searchBar.clearButton?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                } else if (TextUtils.isEmpty(s) && searchBar.clearButton?.getVisibility() == View.VISIBLE) {
                    searchBar.clearButton?.let { ViewHelper.setVisibility(View.GONE, it) }
                }
            }
            10 -> {
                val view = (this.target as SelectorSearchBarAssem).clearIconView.value
                // Null or empty text hides the clear icon and any text shows it, set on every
                // change.
                ViewHelper.updateVisibility(if (s == null || s.isEmpty()) View.GONE else View.VISIBLE, view)
            }
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            else -> return
        }
    }
}
