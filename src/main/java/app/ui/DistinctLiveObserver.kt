/*
 * Forwards component models into a MediatorLiveData while dropping repeats, keeping the initial
 * flag and the last forwarded data in shared holders that each forwarded value updates.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

class DistinctLiveObserver<T>(
    private val liveData: MediatorLiveData<SlashComponentModel>,
    private val debug: Boolean,
    private val initial: BooleanHolder,
    private val lastData: ValueBox<BaseComponentData?>,
) : Observer<SlashComponentModel?> {

    override fun onChanged(t: SlashComponentModel?) {
        val previousValue = liveData.value
        val currentValue = t!!

        if (debug) {
            // The message is only built; nothing emits it.
            "distinctUntilChanged start,previousValue:${previousValue?.hashCode() ?: 0},currentValue:${currentValue.hashCode()}"
        }

        // A value can be skipped only after the first value has been forwarded and once the
        // LiveData holds a value.
        if (!initial.element && (previousValue != null || t == null)) {
            // A skipped value needs data matching by areContentsTheSame, or both sides null, and
            // equality with the held value.
            if ((lastData.element?.areContentsTheSame(currentValue.data) ?: (currentValue.data == null)) &&
                (previousValue == null || previousValue == currentValue)
            ) {
                return
            }
        }
        initial.element = false
        lastData.element = currentValue.data
        liveData.value = currentValue
    }
}
