package com.ss.android.ugc.slideslip.fullwidthhorizontal

import android.os.Bundle
import app.ui.EffectShowMobInfoV2
import app.ui.EventTracker
import app.ui.FetchResult7
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * The full-width effect carousel of the shooting page: its items, the selected index, the loading
 * state of the effect fetch, and the show events of the effects that scroll into view.
 */
open class FullWidthHorizontalHelper(
    private val tabName: String = "",
    private val tabKey: String = "",
) {
    /** One cell of the carousel; a cell without an effect is a placeholder. */
    class CarouselItem(val effect: Effect?)

    /** Whether the camera takes an effect now. */
    interface CameraApi {
        fun observeEnabled(): Flow<Boolean>
    }

    /** The prefetch of the carousel's first effects; collectEvents returns once it is done. */
    class PrefetchState {
        val done = MutableStateFlow(false)

        suspend fun collectEvents() {
            done.first { it }
        }
    }

    val carouselItems = MutableStateFlow<List<CarouselItem>>(emptyList())
    val selectionFlow = MutableStateFlow<Int?>(null)
    val loadingState = MutableStateFlow<FetchResult7<*>>(FetchResult7.loading<Any>())
    val effectDisabledFlow = MutableStateFlow(false)
    val prefetchState = PrefetchState()
    val cameraEnabled = MutableStateFlow(true)

    var position = 0
        private set
    var grayScale = false
        private set
    var scrolling = false
        private set
    var prefetched = false
        private set
    var appliedItem: CarouselItem? = null
        private set
    private val team: Bundle = Bundle()

    private val camera = object : CameraApi {
        override fun observeEnabled(): Flow<Boolean> = cameraEnabled
    }

    fun cameraApi(): CameraApi = camera

    fun updatePosition(position: Int) {
        this.position = position
    }

    /** Selects the item at index; updateListUi also moves the list to it. */
    fun selectItem(predicated: Boolean, index: Int, updateListUi: Boolean = true) {
        if (index !in carouselItems.value.indices) return
        selectionFlow.value = index
        if (updateListUi || predicated) updatePosition(index)
    }

    fun itemAt(index: Int?): CarouselItem? = index?.let { carouselItems.value.getOrNull(it) }

    fun applySelectedItem(item: CarouselItem) {
        appliedItem = item
    }

    fun setGrayScale(gray: Boolean) {
        grayScale = gray
    }

    fun updateScrollState(hasSelection: Boolean) {
        scrolling = hasSelection
    }

    fun toErrorState(throwable: Throwable): FetchResult7<*> = FetchResult7.ofError<Throwable, Any>(throwable)

    fun onPrefetchDone() {
        prefetched = true
    }

    /** A fetch that succeeds with a list of effects fills the carousel; every result is the loading state. */
    suspend fun collectHorizontalEffectFetchData(result: FetchResult7<*>) {
        val data = result.data
        if (data is List<*>) {
            carouselItems.value = data.map { CarouselItem(it as? Effect) }
            prefetchState.done.value = true
        }
        loadingState.emit(result)
    }

    fun getTeamInfo(): Bundle = team

    fun createEffectInfo(effect: Effect, index: Int, animated: Boolean, teamInfo: Bundle): EffectShowMobInfoV2? {
        val bundle = Bundle(teamInfo)
        bundle.putBoolean("animated", animated)
        return EffectShowMobInfoV2(effect, index, tabName, tabKey, bundle, index == selectionFlow.value)
    }

    fun sendEffectInfos(infos: List<EffectShowMobInfoV2>) {
        for (info in infos) {
            EventTracker.onEventV3("prop_show", mapOf(
                "prop_id" to info.effect.effectId,
                "impr_position" to info.imprPos,
                "tab_name" to info.tabName,
                "tab_key" to info.tabKey,
            ))
        }
    }

    fun buildPropShowEffectMobFromArray(positions: IntArray, animated: Boolean) {
        val items = carouselItems.value
        sendEffectInfos(positions.toList().mapNotNull { index ->
            items.getOrNull(index)?.effect?.let { createEffectInfo(it, index, animated, team) }
        })
    }
}
