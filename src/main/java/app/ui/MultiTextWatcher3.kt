package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment
import com.ss.android.ugc.aweme.AnchorSearchFragment
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentFilterKeywordsPageV2
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.assem.BulletinCommentKeyboardInputAssem
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimListAssemAbility
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimSearchAssem
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorSearchAssem
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchHeaderAssem
import com.ss.android.ugc.nearby.roaming.RegionSearchHeaderAssem
import com.ss.android.ugc.profile.business.ur.popup.SetUpNicknameAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS67S1000000_22

// Runs one of several text watcher behaviours, chosen by [kind], against [target].
class MultiTextWatcher3(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> afterTextChanged0(editable)
            1 -> afterTextChanged1(editable)
            2 -> afterTextChanged2(editable)
            3 -> afterTextChanged3(editable)
            4 -> afterTextChanged4(editable)
            5 -> afterTextChanged5(editable)
            6 -> afterTextChanged6(editable)
            7 -> afterTextChanged7(editable)
            8 -> afterTextChanged8(editable)
            9 -> afterTextChanged9(editable)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> beforeTextChanged0(sequence, start, before, count)
            1 -> beforeTextChanged1(sequence, start, before, count)
            2 -> beforeTextChanged2(sequence, start, before, count)
            3 -> beforeTextChanged3(sequence, start, before, count)
            4 -> beforeTextChanged4(sequence, start, before, count)
            5 -> beforeTextChanged5(sequence, start, before, count)
            6 -> beforeTextChanged6(sequence, start, before, count)
            7 -> beforeTextChanged7(sequence, start, before, count)
            8 -> beforeTextChanged8(sequence, start, before, count)
            9 -> beforeTextChanged9(sequence, start, before, count)
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onTextChanged0(sequence, start, before, count)
            1 -> onTextChanged1(sequence, start, before, count)
            2 -> onTextChanged2(sequence, start, before, count)
            3 -> onTextChanged3(sequence, start, before, count)
            4 -> onTextChanged4(sequence, start, before, count)
            5 -> onTextChanged5(sequence, start, before, count)
            6 -> onTextChanged6(sequence, start, before, count)
            7 -> onTextChanged7(sequence, start, before, count)
            8 -> onTextChanged8(sequence, start, before, count)
            9 -> onTextChanged9(sequence, start, before, count)
        }
    }

    private fun afterTextChanged0(editable: Editable?) {
        val len = editable!!.length
        if (len == 0) {
            ViewUtils5.setVisibility(4, (target as AnchorSearchFragment).resultView)
        } else {
            ViewUtils5.setVisibility(0, (target as AnchorSearchFragment).resultView)
        }
    }

    private fun afterTextChanged1(editable: Editable?) {
        val edit = 
            if (editable != null && editable.length > 0) {
                editable.takeIf { CharUtils.isBlankChar(it[0]) }
            } else {
                null
            }
        if (edit != null) {
            var start = 0
            while (true) {
                if (start >= edit.length) {
                    break
                } else {
                    if (!CharUtils.isBlankChar(edit[start])) {
                        break
                    } else {
                        start += 1
                    }
                    continue
                }
            }
            edit.delete(0, start)
            (target as FavoriteVideoTabRootFragment).updateClearButtonVisibility()
            (target as FavoriteVideoTabRootFragment).updateEllipsize()
        } else {
            (target as FavoriteVideoTabRootFragment).updateClearButtonVisibility()
            (target as FavoriteVideoTabRootFragment).updateEllipsize()
            val scTab = PageMode.SEARCH_RESULT
            if ((target as FavoriteVideoTabRootFragment).getCurrentTab() != scTab) return
            val scText = (target as FavoriteVideoTabRootFragment).searchEditText
            val sv = scText?.let {
                ApiCallHooks.getEditTextText(it, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLljF4g5HQ2LdpTNkqjr60Yj3qWMNNfUm2yxSpbMLdHABFv8", null))
            }
            if (sv != null && sv.toString().trim().isNotEmpty()) return
            val fm = (target as FavoriteVideoTabRootFragment).childFragmentManager
            fm.LJLLILLLL()
        }
    }

    private fun afterTextChanged2(editable: Editable?) {
        val charStr = editable?.toString()
        val text = 
            if (charStr != null && charStr.length != 0) {
                charStr
            } else {
                null
            }
        val assem = target as PoiClaimSearchAssem
        val keyStr = java.lang.String.valueOf(editable)
        val previous = assem.keyword
        if (previous != keyStr) {
            val scope = AbilityRegistry.getScope(target as PoiClaimSearchAssem)
            val sv = AbilityRegistry.getAbility(scope, IPoiClaimListAssemAbility::class.java, null)
            sv?.pA0(true)
            (target as PoiClaimSearchAssem).updateKeyword(text, false)
            val claimAssem = target as PoiClaimSearchAssem
            val clearLayout = claimAssem.clearLayout
            if (StringUtils9.isBlank(text)) {
                clearLayout?.let {
                    ViewUtils5.setLayoutVisibility(0, it)
                }
            } else {
                clearLayout?.let {
                    ViewUtils5.setLayoutVisibility(8, it)
                }
            }
        }
    }

    private fun afterTextChanged3(editable: Editable?) {
        val charStr = editable?.toString()
        val text = 
            if (charStr != null && charStr.length != 0) {
                charStr
            } else {
                null
            }
        val assem = target as PoiCreatorSearchAssem
        val keyStr = java.lang.String.valueOf(editable)
        val previous = assem.keyword
        if (previous != keyStr) {
            val sv = (target as PoiCreatorSearchAssem).lifecycle.currentState
            val destroyed = Lifecycle.State.DESTROYED
            if (sv != destroyed) {
                (target as PoiCreatorSearchAssem).searchPoi(text)
            }
        }
    }

    private fun afterTextChanged4(editable: Editable?) {
        val charStr = editable?.toString()
        val text = 
            if (charStr != null && charStr.length != 0) {
                charStr
            } else {
                null
            }
        val assem = target as PoiSearchHeaderAssem
        val keyStr = java.lang.String.valueOf(editable)
        val previous = assem.currentKeyword
        if (previous != keyStr) {
            (target as PoiSearchHeaderAssem).refreshClearVisibility(text, false)
        }
    }

    private fun afterTextChanged5(editable: Editable?) {
        val estr = editable?.toString()
        val keyword = 
            if (estr != null && estr.length != 0) {
                estr
            } else {
                null
            }
        (target as RegionSearchHeaderAssem).getViewModel().setState(AwS67S1000000_22(keyword, 11))
    }

    private fun afterTextChanged6(editable: Editable?) {
        val updateSaveButton = {
            val hasContent = editable!!.length > 0 && !editable.toString().isBlank()
            if (hasContent) {
                val bar = (target as SetUpNicknameAssem).navBar
                val tags = AFwS254S0000000_22.`get$arr$`(720)
                bar?.forEachTagged(tags, "save")
            } else {
                val bar = (target as SetUpNicknameAssem).navBar
                val tags = AFwS254S0000000_22.`get$arr$`(718)
                bar?.forEachTagged(tags, "save")
            }
        }
        if (!(editable == null || editable.length == 0)) {
            updateSaveButton()
            val clearIcon = (target as SetUpNicknameAssem).clearIcon
            clearIcon?.let {
                ViewUtils5.setIconVisibility(it, 0)
            }
        } else {
            updateSaveButton()
            val clearIcon = (target as SetUpNicknameAssem).clearIcon
            clearIcon?.let {
                ViewUtils5.setIconVisibility(it, 8)
            }
        }
    }

    private fun afterTextChanged7(editable: Editable?) {
        val token = editable?.toString()
        var text = token
        if (text == null) {
            text = ""
        }
        val vm = (target as BulletinCommentKeyboardInputAssem).getActionViewModel()
        vm.setState(AwS67S1000000_22(text, 20))
        val rootView = (target as BulletinCommentKeyboardInputAssem).getRootView()
        val arg = R.id.co1
        val button = rootView.findViewById<SendButton>(arg)
        button?.setEnabled(text.length > 0)
    }

    private fun afterTextChanged8(editable: Editable?) {
        val query = editable!!.toString()
        val fragment = target as LiveSearchResultFragment
        if (!TextUtils.isEmpty(query)) {
            ViewVisibility4.setVisibility(0, fragment.backButton)
        } else {
            ViewVisibility4.setVisibility(8, fragment.backButton)
        }
        if (!TextUtils.equals(fragment.queryText, query)) {
            val old = fragment.queryText
            val sv = query.toString()
            fragment.queryText = sv
            if (TextUtils.isEmpty(query)) {
                fragment.showIntermediatePage()
                fragment.submitQuery(old, "cancel")
            } else {
                val searchState = fragment.searchState
                if (searchState != 1) {
                    query.toString()
                    fragment.showQuerySuggestions(query)
                }
            }
        }
    }

    private fun afterTextChanged9(editable: Editable?) {
    }

    private fun beforeTextChanged0(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        ViewUtils5.setViewVisibility((target as AnchorSearchFragment).filterView, 0)
        val fragment = target as AnchorSearchFragment
        ViewUtils5.applyVisibility(fragment.labelView, 8)
        ViewUtils5.applyVisibility(fragment.hintView, 8)
        ViewUtils5.setViewVisibility(fragment.suggestionView, 8)
        ViewUtils5.changeVisibility(fragment.emptyView, 8)
        (target as AnchorSearchFragment).refreshState()
    }

    private fun beforeTextChanged1(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforeTextChanged2(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val keyword = java.lang.String.valueOf(sequence)
        (target as PoiClaimSearchAssem).keyword = keyword
    }

    private fun beforeTextChanged3(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val keyword = java.lang.String.valueOf(sequence)
        (target as PoiCreatorSearchAssem).keyword = keyword
    }

    private fun beforeTextChanged4(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val currentKeyword = java.lang.String.valueOf(sequence)
        (target as PoiSearchHeaderAssem).currentKeyword = currentKeyword
    }

    private fun beforeTextChanged5(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforeTextChanged6(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforeTextChanged7(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforeTextChanged8(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforeTextChanged9(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged0(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged1(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged2(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged3(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged4(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged5(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged6(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        (target as SetUpNicknameAssem).refreshState()
    }

    private fun onTextChanged7(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged8(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onTextChanged9(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val clearButton = (target as CommentFilterKeywordsPageV2).clearButton
        clearButton?.let {
            ViewUtils5.setIconVisibility(it, if (sequence == null || sequence.length == 0) 8 else 0)
        }
    }
}
