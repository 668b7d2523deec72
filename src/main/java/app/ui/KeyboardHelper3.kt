/*
 * Configures the native input field behind a mini game keyboard, which is located at runtime as
 * the first KeyboardHost view in the activity. Every method that needs the host gets it through
 * findKeyboardHost and does nothing when none is found. applyInputConfig sets the field's line
 * mode, limits, IME action, input type, text and width, then restarts input. bindConfirmIcon
 * schedules a delayed show of a hidden host and wires its confirm icon. showKeyboard and
 * hideKeyboard work with InputMethodManager and the recent mini game fragment.
 */
package app.ui

import Y.ARunnableS112S0100000_27
import Y.ARunnableS69S0300000_29
import android.app.Activity
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.minis.jsb.impl.ime.ShowKeyboardReceiver
import org.json.JSONException
import org.json.JSONObject

class KeyboardHelper3 {
    @JvmField
    var confirmIconView: FrameLayout? = null
    /**
     * The runnable is created by the first bindConfirmIcon call that finds a host and is reused
     * afterwards, so it stays bound to that call's host and activity.
     */
    @JvmField
    var showRunnable: ARunnableS69S0300000_29? = null

    fun bindConfirmIcon(activity: Activity, isMultiple: Boolean) {
        val keyboardHost = findKeyboardHost(activity)
        if (keyboardHost != null) {
            if (showRunnable == null) {
                this.showRunnable = ARunnableS69S0300000_29(keyboardHost, this, activity, 32)
            }
            // 0 is View.VISIBLE. Only a host that is not visible is marked pendingShow and gets
            // the runnable posted with a 500 delay.
            if (keyboardHost.getVisibility() != 0) {
                keyboardHost.pendingShow = true
                HandlerHook.viewPostDelay(keyboardHost, showRunnable, 500)
            }
        }
        val iconView = keyboardHost?.getConfirmIconView()
        // The field is set on every call and becomes null when no host or icon is found.
        confirmIconView = iconView
        var editText: EditText? = null
        if (iconView != null) {
            if (keyboardHost != null) {
                editText = keyboardHost.getEditText()
            }
            ViewUtils5.setClickListener(iconView, ConfirmClickListener2(editText, this, isMultiple, activity))
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, which gives the icon a
            // size from its content before any layout pass.
            iconView.measure(0, 0)
        }
    }

    fun applyInputConfig(activity: Activity, inputText: String, maxLength: Int, isMultiple: Boolean, autoFocus: Boolean, finishIconStyle: String?, inputType: String?) {
        val keyboardHost = findKeyboardHost(activity)
        if (keyboardHost != null) {
            val editText = keyboardHost.getEditText()
            if (editText != null) {
                ALog.i("ImeServiceImpl", inputText)
                val inputTextView = keyboardHost.inputTextView
                // The host's watcher is detached from inputTextView during reconfiguration and
                // reattached after setText, if the host has one.
                inputTextView?.removeTextChangedListener(keyboardHost.textWatcher)
                // z is true for single-line input and is reused for the editor action listener and
                // the host style.
                val z = !isMultiple
                editText.setSingleLine(z)
                // This replaces any existing filters with a single cap of maxLength characters.
                editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
                if (isMultiple) {
                    // IME_FLAG_NO_ENTER_ACTION
                    editText.setImeOptions(1073741824)
                } else {
                    // Single-line mode requires a non-null finishIconStyle. The values map to
                    // EditorInfo actions: next 5, search 3, send 4, go 2, and anything else 6,
                    // which is done.
                    val imeOptions = when (finishIconStyle!!) {
                        "next" -> 5
                        "search" -> 3
                        "send" -> 4
                        "go" -> 2
                        else -> 6
                    }
                    editText.setImeOptions(imeOptions)
                }
                // These are InputType values: 1 is text, 2 is number, and 131073 is text with the
                // multi-line flag. Multi-line number input stays a text field whose key listener
                // accepts only digits and newline.
                if (inputType == "number") {
                    if (isMultiple) {
                        // text class with the multi-line flag
                        editText.setInputType(131073)
                        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789\n"))
                    } else {
                        editText.setInputType(2)
                    }
                } else {
                    editText.setInputType(1)
                    if (isMultiple) {
                        editText.setInputType(131073)
                    }
                }
                editText.setText(inputText)
                // The cursor is placed after the last character of the text just set.
                editText.setSelection(TextUtils6.getEditTextText(editText,
                        AccessToken("dzBzIoCkAtvHPYZuZCtUn3DlI9yotHi8MPlpvNpefwu+gaaep3u4iIxuDn7FseG1C3dLnj85r85lyq==", null)).length)
                editText.setMaxHeight(DensityHelper.dpToPx(55.0f, activity).toInt())
                editText.setOnEditorActionListener(EditorActionListener6(z, this, editText, autoFocus))
                val textWatcher = keyboardHost.textWatcher
                if (textWatcher != null) {
                    val inputTextView2 = keyboardHost.inputTextView
                    inputTextView2?.addTextChangedListener(textWatcher)
                }
                keyboardHost.setStyle(z)
                // The edit text's parent must be a RelativeLayout, or this cast throws. On a 1080
                // px screen at density 3, the width is 1080 - 240 = 840 px for multi-line input
                // and 1080 - 75 = 1005 px for single-line input.
                val layoutParams = editText.getLayoutParams() as RelativeLayout.LayoutParams
                val appContext = AppContextHolder20.getAppContext()
                if (isMultiple) {
                    layoutParams.width = ScreenMetrics.getScreenWidth(activity) - DensityHelper.dpToPx(80.0f, appContext).toInt()
                } else {
                    layoutParams.width = ScreenMetrics.getScreenWidth(activity) - DensityHelper.dpToPx(25.0f, appContext).toInt()
                }
                ViewUtils5.setLayoutParams(editText, layoutParams)
                val systemService = ViewUtils5.getSystemService(activity, "input_method")
                // restartInput makes the IME reload the new input type and options.
                if (systemService is InputMethodManager) {
                    systemService.restartInput(editText)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun emitKeyboardConfirm(editText: EditText) {
            // If reading the text throws a JSONException, the error is logged and the object is
            // still emitted without a value. Nothing is sent when there is no native runtime.
            val jSONObject = JSONObject()
            try {
                val str = TextUtils6.getEditTextText(editText,
                        AccessToken("dzBzIoCkAtvHPYZuZCtUn3DlI9yotHi8MPlpvNpefwu+gaaep3u4iIxuDn7FseG1C3dLnj85r85lyq==", null)).toString()
                jSONObject.put("value", str)
            } catch (th: JSONException) {
                ALog.e("ImeServiceImpl", "onKeyboardConfirm error", th)
            }
            val recentNativeRuntime = MinisRecentInstances.getRecentNativeRuntime()
            recentNativeRuntime?.emitJSAPIEvent("onKeyboardConfirm", jSONObject)
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity, view: View?): Boolean {
            val recentMiniGameFragment = MinisRecentInstances.getRecentMiniGameFragment()
            if (recentMiniGameFragment == null || recentMiniGameFragment.keyboardHeight <= 0) {
                return true
            }
            val systemService = ViewUtils5.getSystemService(activity, "input_method")
            val inputMethodManager = if (systemService is InputMethodManager) {
                systemService
            } else null
            if (view == null || inputMethodManager == null) {
                return false
            }
            val recentMiniGameFragment2 = MinisRecentInstances.getRecentMiniGameFragment()
            if (recentMiniGameFragment2 != null) {
                // This runnable is posted to the UI thread, so it may run after the hide request
                // below.
                activity.runOnUiThread(ARunnableS112S0100000_27(recentMiniGameFragment2, 174))
            }
            return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }

        @JvmStatic
        fun showKeyboard(activity: Activity, configData: ConfigData2) {
            val keyboardHost = findKeyboardHost(activity)
            if (keyboardHost == null || keyboardHost.getKeyboardEt() == null) {
                return
            }
            val keyboardEt = keyboardHost.getKeyboardEt()
            // Focus comes first because showSoftInput acts on the focused view.
            keyboardEt?.requestFocus()
            val systemService = ViewUtils5.getSystemService(activity, "input_method")
            if (systemService is InputMethodManager) {
                val recentMiniGameFragment = MinisRecentInstances.getRecentMiniGameFragment()
                // The config is stored on the fragment before the show request. Flag 1 is
                // SHOW_IMPLICIT, and ShowKeyboardReceiver gets the IME's result.
                recentMiniGameFragment?.keyboardBridge = ConfigHolder127(configData)
                systemService.showSoftInput(keyboardHost.getKeyboardEt(), 1, ShowKeyboardReceiver(configData))
            }
        }

        @JvmStatic
        fun findKeyboardHost(activity: Activity): KeyboardHost? {
            val findViewById = activity.findViewById<View>(android.R.id.content)
            if (findViewById is ViewGroup) {
                val findViewByClass = findViewByClass(findViewById, KeyboardHost::class.java)
                if (findViewByClass is KeyboardHost) {
                    return findViewByClass
                }
            }
            val rootView = activity.getWindow().getDecorView().getRootView()
            return if (rootView != null) findViewByClass(rootView, KeyboardHost::class.java) as? KeyboardHost else null
        }

        @JvmStatic
        fun findViewByClass(view: View?, clazz: Class<*>?): View? {
            return if (view != null) {
                if (TextUtils.equals(view.javaClass.name, clazz!!.name)) {
                    return view
                }
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        val findViewByClass = findViewByClass(view.getChildAt(i), clazz)
                        if (findViewByClass != null) {
                            return findViewByClass
                        }
                    }
                }
                null
            } else {
                null
            }
        }
    }
}
