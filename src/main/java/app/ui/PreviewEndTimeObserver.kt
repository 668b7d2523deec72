/*
 * Opens the end-time picker of a preview range fragment whenever the observed Float emits, and
 * identifies itself as a reference to the fragment's launchPreviewEndTime.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PreviewEndTimeObserver(
    private val fragment: PreviewRangeSelectorFragment
) :
    Observer<Float>, FunctionAdapter {
    /**
     * For a 95.8 s video the picker range becomes 10 to 95.
     */
    override fun onChanged(seconds: Float) {
        // The lower bound is 10 seconds. The upper bound is the duration truncated to whole
        // seconds, or 0 with no range controller.
        fragment.showTimePicker(
            fragment.getString(R.string.g1_),
            seconds,
            range = Pair(
                10L,
                fragment.rangeController?.getDurationSeconds()?.toLong() ?: 0L
            ),
            SeekTarget.END_TIME
        )
    }

    /**
     * Equality ignores the concrete class: any Observer that is a FunctionAdapter with an equal
     * delegate matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the delegate so that equal observers also share a hash code.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, fragment,
            PreviewRangeSelectorFragment::class.java,
            "launchPreviewEndTime",
            "launchPreviewEndTime(F)V", 0
        )
}
