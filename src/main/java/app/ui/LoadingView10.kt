/*
 * Inflates a loading layout into this frame, makes its checkbox ignore clicks, labels it from a
 * string resource, keeps the spinner and registers a LoadingAttachListener on the inflated root.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.listener.LoadingAttachListener
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS393S0200000_34

class LoadingView10(context: Context) : FrameLayout(context, null, 0) {
    var clickAction: AwS393S0200000_34? = null
    val root = inflate(context.inflaterFrom(), R.layout.i63, this,true)
    val checkBox = root?.findViewById<TuxCheckBox>(R.id.d94)?.apply { this.isClickable = false }
    val spinner = root?.run {
        // The label is set as a side effect; the run block's last expression, the spinner, becomes
        // the field's value.
        findViewById<TextView>(R.id.yq7)?.text = StringResolver5.getString(R.string.kpz)
        findViewById<TuxSpinner>(R.id.v_loading)
    }

    init {
        root?.addAttachListener(LoadingAttachListener(this, 133))
    }
}
