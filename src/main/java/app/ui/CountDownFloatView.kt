/*
 * A layout that inflates its own child views in the constructor, then loads a float-window icon
 * from assets and hands it to the content text view. The asset is read and converted on the IO
 * scheduler and delivered on the main scheduler, and the subscription is held in disposables.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class CountDownFloatView : ConstraintLayout {

    var dataChannel: DataChannel? = null

    val disposables = DisposableBag()

    /**
     * The lookup needs the inflated children, so this value should not be read before the
     * constructor's inflate call has run.
     */
    val countDownTextLazy = lazyUnsafe { findViewById<TextView>(R.id.ll1) }

    val countDownContentLazy = lazyUnsafe { findViewById<ScalableTextView>(R.id.go1) }

    val countDownContentView: ScalableTextView
        get() = countDownContentLazy.value

    val countDownTextView: TextView
        get() = countDownTextLazy.value

    /**
     * Delegates to the three-argument constructor with a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come before the subscription below, because its callback reads
        // countDownContentView, whose lookup needs these children.
        inflate(context, R.layout.hpy, this)

        disposables.add(
            onAsset("ttlive_ic_live_float_window_msg_icon_go.png")
                .map { it.toRetriever() }
                .subscribeOn(IoScheduler.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe {
                    // Runs on the main scheduler, so the drawable retriever is only assigned on
                    // the main thread.
                    countDownContentView.drawableRetriever = it
                }
        )
    }
}
