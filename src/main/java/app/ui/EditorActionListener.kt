package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.viewmodel.EditGroupNameViewModel
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionEditTextAssem
import kotlin.jvm.internal.AFwS219S0000000_2

// 统一处理编辑框的"完成键"回调，根据 kind 区分群名修改和加群问题两种场景
class EditorActionListener(@JvmField var target: Any?, @JvmField var editText: Any?, @JvmField val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val sequenceText = readText((target as app.ui.AltEditText), TextKey("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqobEjZzz40u9kbYvvLYJnxx0WmQKURYMy/dVkkcE8jRE7F3Rd/O2WXKAoymH5/d/qi664rm8=", null))
                    if (sequenceText == null || sequenceText.isEmpty()) {
                        return false
                    }
                    val groupNameViewModel: EditGroupNameViewModel = (editText as EditGroupNameEditTextAssem).getVM()
                    val charSequenceString = readText((target as app.ui.AltEditText), TextKey("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqobEjZzz40u9kbYvvLYJnxx0WmQKURYMy/dVkkcE8jRE7F3Rd/O2WXKAoymH5/d/qi664rm8=", null)).toString()
                    groupNameViewModel.setState(AFwS219S0000000_2.`get$arr$`(1155))
                    val netApi = groupNameViewModel.netApiLazy.value as GroupNameNetApi?
                    netApi?.bindGroup(charSequenceString, ViewModelCallback(groupNameViewModel, 0))
                    // 拦截完成事件，不传给系统
                    return true
                }
                return false
            }
            1 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val sequenceText2 = readText((target as app.ui.AltEditText), TextKey("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepbZ7J2XyWINtfbI8j+Trz1HH2p1kSfXprWMRUIsPKIERK0dJcInf/9QaRFMSEF70=", null))
                    if (sequenceText2 == null || sequenceText2.isEmpty()) {
                        return false
                    }
                    val editText2 = (editText as EditJoinQuestionEditTextAssem).getEditText()
                    editText2.clearText()
                    // 拦截完成事件，不传给系统
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }
}
