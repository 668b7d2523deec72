/*
 * Builds an address text-entry row and wires its listeners. inflate creates the view tree, looks
 * up the edit field, a count label, a clear button and a container, and connects each of them. The
 * count label starts at "0/200", and a text watcher built with that label receives later edits.
 * inflate also creates a global layout listener but does not add it. attachLayoutListener or
 * registerLayoutListener adds it to the root view's tree observer; before inflate, rootView is
 * null and both do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.ui.click2.CardClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

class AddressInputHolder(
    val host: SurveyHost,
    val context: Context
) {
    var containerLayout: RelativeLayout? = null
    var clearButton: ClearIconView? = null
    var editText: SearchEditText? = null
    var rootView: View? = null
    var index = -1
    var layoutListener: GlobalLayoutDispatcher2? = null

    fun inflate(): View? {
        val inflater = ViewUtils5.getInflater(context)
        // Inflates with a null parent and attachToRoot false, so the caller decides where the
        // returned root view is placed.
        rootView = ViewUtils5.inflate(inflater, R.layout.f9j, null, false)
        editText = rootView?.findViewById(R.id.tmu)
        val countView = rootView?.findViewById<TuxTextView>(R.id.tmv)
        clearButton = rootView?.findViewById(R.id.tmt)
        clearButton?.let { ViewTouchUtils.setPressedForeground(it, 0.0f) }
        containerLayout = rootView?.findViewById(R.id.tq1)
        // The hint is the string resource with "..." appended.
        editText?.hint = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(context.getString(R.string.k7c))
                .append("...")
        )
        // Sets the initial count before the watcher is attached; the watcher is handed countView
        // so it can update the label as text changes.
        countView?.text = "0/200"
        setupFocusHelper()
        editText?.let { ViewUtils5.setFocusChangeListener(it, FocusListeners.DEFAULT) }
        editText?.addTextChangedListener(InputTextWatcher3(this, countView, 0))
        clearButton?.let { ViewUtils5.setClickListener(CardClickListener(this, 4), it) }
        // Only created here; it reaches the view tree only when attachLayoutListener or
        // registerLayoutListener runs afterwards.
        layoutListener = GlobalLayoutDispatcher2(this, 8)
        return rootView
    }

    fun setupFocusHelper() {
        // Before inflate, editText is null and no focus request is made.
        editText?.let {
            FocusHelper.requestFocusDelayed(it, AwS532S0100000_5(this, 652))
        }
    }

    /**
     * Adds the listener to the observer and also records it in ViewTreeObserverRegistry under the
     * OnGlobalLayoutListener type; registerLayoutListener has an identical body.
     */
    fun attachLayoutListener() {
        rootView?.let { view ->
            val observer = view.viewTreeObserver
            if (observer != null) {
                val listener = layoutListener
                observer.addOnGlobalLayoutListener(listener)
                ViewTreeObserverRegistry.registerObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }

    fun registerLayoutListener() {
        rootView?.let { view ->
            val observer = view.viewTreeObserver
            if (observer != null) {
                val listener = layoutListener
                observer.addOnGlobalLayoutListener(listener)
                ViewTreeObserverRegistry.registerObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }
}
