/*
 * Opens the start-time picker of a preview range fragment whenever the observed Float emits, and
 * identifies itself as a reference to launchPreviewStartTime.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PreviewStartTimeObserver(
    private val fragment: PreviewRangeSelectorFragment
) : Observer<Float>, FunctionAdapter {
    /**
     * The range runs from 0 to the duration truncated to whole seconds, or to 0 without a range
     * controller; a 95.8 s video gives 0 to 95.
     */
    override fun onChanged(seconds: Float) {
        fragment.showTimePicker(
            fragment.getString(R.string.g1g),
            seconds,
            range = Pair(
                0L,
                fragment.rangeController?.getDurationSeconds()?.toLong() ?: 0L
            ),
            SeekTarget.START_TIME
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Built fresh on every call, so equality rests on the bound fragment and method, not on the
     * instance.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1,
            fragment,
            PreviewRangeSelectorFragment::class.java,
            "launchPreviewStartTime",
            "launchPreviewStartTime(F)V",
            0
        )
}
