/*
 * Inside a trace section, collects the resultFlow of a LiveSmallItemBeautyViewModel into a
 * DispatchCollector given the caller's scope and the fragment.
 */
package app.ui

import Y.DispatchCollector

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautySubItemMultiGuestFragment

class LiveBeautySubItemMultiGuestCollector(

    private val fragment: LiveBeautySubItemMultiGuestFragment
) {
    suspend fun collect(scope: CoroutineScope2) {
        TraceSection.begin("LiveBeautySubItemMultiGuestFragment@97d6.registerDataChannel$1")
        createProvider(BeautyViewModelFactory())
            .get(LiveSmallItemBeautyViewModel::class.java)
            .resultFlow.collect(DispatchCollector(scope, fragment, 14))

        // Runs only once collect returns, so the section spans the whole collection.
        TraceSection.end("LiveBeautySubItemMultiGuestFragment@97d6.registerDataChannel$1")
    }
}
