/*
 * Inside a trace section, collects the resultFlow of a LiveSmallItemBeautyViewModel into an
 * EffectEventCollector bound to the fragment.
 */
package app.ui

import Y.EffectEventCollector

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautyItemMultiGuestFragment

class LiveBeautyItemMultiGuestObserver(

    private val fragment: LiveBeautyItemMultiGuestFragment
) {
    suspend fun observe() {
        TraceSection.begin("LiveBeautyItemMultiGuestFragment@ab8a.observeViewModel$1")

        createProvider(BeautyViewModelFactory()).get(LiveSmallItemBeautyViewModel::class.java)
            .resultFlow.collect(EffectEventCollector(fragment, 63))
        // Runs only once collect returns.
        TraceSection.end("LiveBeautyItemMultiGuestFragment@ab8a.observeViewModel$1")
    }
}
