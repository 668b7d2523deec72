/*
 * Inflates a layout holding a text field and three labels that read "count / max", and keeps their
 * visibility in step with the field's focus and text. The init block attaches a text watcher, an
 * editor-action listener and a focus listener to the field. setValue, setHintText and setMaxLength
 * each change the field or the labels, then call updateVisibility with the field's current focus.
 * updateVisibility shows the counter only while the field is focused. When autoHide is set, it
 * also hides the whole view once the field is empty and unfocused.
 */
package app.ui

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.bytedance.android.live.design.widget.LiveEditText
import com.ss.android.ugc.tiktok.lite.R

/**
 * Editable field with a "current / max" length counter. Optionally auto-hides itself.
 */
class EditFieldPresenter(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @JvmField
    var maxLength = 0
    /**
     * When true, updateVisibility switches this whole view between visible and gone. When false,
     * each call forces the view visible.
     */
    var autoHide = false
    var autoHideEnabled = true
    /**
     * When unfocused, the counter labels become INVISIBLE and keep their layout space instead of
     * going through ViewHider. Under autoHide this flag also keeps the whole view shown.
     */
    var invisibleWhenHidden = false
    var isRequired = false

    var textReceiver: TextValueReceiver? = null

    /**
     * Inflated with this view as parent. Each child below is null if its id is absent from the
     * layout, so every use goes through a safe call.
     */
    var root: View? = InflaterUtils.inflate(R.layout.h_b, InflaterUtils.from(context), this)
    var container: ViewGroup? = root?.findViewById(R.id.ger)
    var editText: LiveEditText? = root?.findViewById(R.id.ges)
    var countView: TitleTextView? = root?.findViewById(R.id.gg3)
    var separatorView: TitleTextView? = root?.findViewById(R.id.gg4)
    var maxCountView: TitleTextView? = root?.findViewById(R.id.gg2)

    init {
        // Fixed separator, so a field holding 3 of 20 characters shows "3/20".
        separatorView?.text = "/"
        editText?.setRawInputType(InputType.TYPE_CLASS_TEXT)
        editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        // EditFieldState reuses FieldTextWatcher and FieldFocusListener with a different integer
        // argument; here both receive this presenter.
        editText?.addTextChangedListener(FieldTextWatcher(this, 6))
        editText?.setOnEditorActionListener(PresenterActionListener.INSTANCE)
        editText?.onFocusChangeListener = FieldFocusListener(this, 1)
    }

    /**
     * Writes only when the new value differs from the current string, so an equal value does not
     * fire the text watcher. Clear then append edits the existing Editable in place. The append
     * passes through the field's input filters.
     */
    fun setValue(value: String?) {
        if (editText?.let { EditTextAccess.getEditableText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null)) }.toString() != value) {
            editText?.let { EditTextAccess.getEditableText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null)) }?.clear()
            editText?.let { EditTextAccess.getEditableText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null)) }?.append(value)
        }
        // The count is read after the append, so it reflects what the filters kept. It is 0 when
        // there is no field.
        countView?.text = (editText?.let { EditTextAccess.getEditableText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null)) }?.length ?: 0).toString()
        updateVisibility(editText?.hasFocus() ?: false)
    }

    /**
     * Re-runs the visibility rules after the hint changes.
     */
    fun setHintText(text: String?) {
        editText?.hint = text
        updateVisibility(editText?.hasFocus() ?: false)
    }

    /**
     * Returns the field's current text as a String, or null without a field. updateVisibility uses
     * it for the autoHide check.
     */
    fun getEditable(): String? = editText?.let { EditTextAccess.getText(it, CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null)) }?.toString()

    /**
     * Shows the limit in the max label. LengthFilter cuts input beyond length characters, and
     * LimitInputFilter also gets this presenter. The maxLength field is not changed here.
     */
    fun setMaxLength(length: Int) {
        maxCountView?.text = length.toString()
        editText?.filters = arrayOf(InputFilter.LengthFilter(length), LimitInputFilter(length, this))
        updateVisibility(editText?.hasFocus() ?: false)
    }

    /**
     * The focused argument drives the counter labels. The autoHide branch reads the field's own
     * focus again instead.
     */
    fun updateVisibility(focused: Boolean) {
        if (focused) {
            countView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
            separatorView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
            maxCountView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
        } else {
            if (invisibleWhenHidden) {
                countView?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
                separatorView?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
                maxCountView?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
            } else {
                countView?.let { ViewHider.hide(it) }
                separatorView?.let { ViewHider.hide(it) }
                maxCountView?.let { ViewHider.hide(it) }
            }
        }

        // For example, with autoHide on, an empty field, no focus and invisibleWhenHidden off, the
        // whole view becomes gone.
        if (autoHide) {
            val hasText = !UiUtils.isNullOrEmpty(getEditable())
            // Shown while holding text, while kept invisible-only, or while focused; gone otherwise.
            val visible = (hasText || invisibleWhenHidden) || UiUtils.isTrue(editText?.hasFocus())
            UiUtils.visibleOrGone(this, visible)
        } else {
            // Forcing the view visible on every call undoes any earlier gone state once autoHide
            // is turned off.
            VisibilityUtils.setVisibility(View.VISIBLE, this)
        }
    }
}
