/*
 * Inflates a text field with a "count / max" counter and a clear icon, and swaps which of them is
 * shown as focus changes. The init block wires the shared watcher and focus listener classes, its
 * own editor-action listener, and a throttled click on the icon that empties the field. While the
 * field is focused, the counter shows and the icon is invisible. When unfocused, the counter is
 * hidden, and the icon shows unless canClear returns true and the text is blank.
 */
package app.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.widget.LiveEditText
import com.ss.android.ugc.tiktok.lite.R

/**
 * Variant of EditFieldPresenter with an extra clear icon.
 */
class EditFieldState(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var textReceiver: TextValueReceiver? = null
    /**
     * Read only while the field is unfocused. Null, or a false result, keeps the icon visible even
     * when the text is blank.
     */
    var canClear: (() -> Boolean)? = null
    var autoHide = true

    var root: View? = InflaterUtils.inflate(R.layout.h_c, InflaterUtils.from(context), this)
    var container: ViewGroup? = root?.findViewById(R.id.ger)
    var editText: LiveEditText? = root?.findViewById(R.id.ges)
    var countView: TitleTextView? = root?.findViewById(R.id.gg3)
    var separatorView: TitleTextView? = root?.findViewById(R.id.gg4)
    var maxCountView: TitleTextView? = root?.findViewById(R.id.gg2)
    /**
     * While the field is unfocused, this icon takes the counter's place. Clicking it empties the
     * field.
     */
    var clearIcon: LiveIconView? = root?.findViewById(R.id.gf0)
    var submitCallback: SubmitCallback? = null

    init {
        separatorView?.text = "/"
        editText?.setRawInputType(InputType.TYPE_CLASS_TEXT)
        editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        editText?.addTextChangedListener(FieldTextWatcher(this, 7))

        editText?.setOnEditorActionListener(StateActionListener.INSTANCE)
        editText?.onFocusChangeListener = FieldFocusListener(this, 2)
        // Throttled click on the clear icon.
        clearIcon?.let {
            // The click clears the existing Editable in place, so the field's text watcher sees
            // the change just as it sees typing.
            UiUtils.setThrottledClick(500L, it) {
                editText?.editableText?.clear()
            }
        }
    }

    fun updateVisibility(focused: Boolean) {
        if (focused) {
            // The icon becomes INVISIBLE rather than gone, so it keeps its space while the counter
            // shows.
            clearIcon?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
            countView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
            separatorView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
            maxCountView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
        } else {
            // For example, if canClear returns true and the text is "  ", the icon is hidden. If
            // the text is "a", or canClear is null, the icon shows.
            if (canClear?.invoke() == true && editText?.let { EditTextAccess.getEditableText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b", null)) }?.isBlank() == true) {
                clearIcon?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
            } else {
                clearIcon?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
            }
            // With no focus the counter always goes through ViewHider; this class has no
            // invisible-only option.
            countView?.let { ViewHider.hide(it) }
            separatorView?.let { ViewHider.hide(it) }
            maxCountView?.let { ViewHider.hide(it) }
        }
    }

    /**
     * Returns the field's text as a String, or null when there is no field.
     */
    fun getEditable(): String? = editText?.let { EditTextAccess.getText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b", null)) }?.toString()
}
