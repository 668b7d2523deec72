/*
 * Declares the contract the presenter and panel code use to drive the beauty composer: per-tag
 * intensities, composer node add, update and remove, info record lists, live data streams,
 * category selection, listeners and load, save and release lifecycle. BeautyComposerPresenter
 * relies on a small part of it. In the shown code it calls setBeautyIntensity, then adds to
 * getComposerInfoList, then calls applyBeauty with updateComposerNode or removeComposerNode with
 * refreshComposer, then looks up getCategoryInfoMap. Its static updateProgress also calls
 * getComposerNode().isAvailable before mapping values.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.dependence.beauty.data.ComposerBeautyBuriedInfo
import com.ss.android.ugc.aweme.dependence.beauty.data.MBeautyStateInfo
import com.ss.android.ugc.aweme.dependence.beauty.utils.SafeMutableLiveData
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifyUsedInfo
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyFilterConfig

/**
 * 美颜合成器数据源接口
 */
interface BeautyComposerSource {

    /**
     * The presenter passes the mapped value keyed by the item tag, before any info is recorded.
     */
    fun setBeautyIntensity(beauty: ComposerBeauty, tag: String, value: Float)

    fun applyBeauty(beauty: ComposerBeauty)

    /**
     * The presenter appends one record per applied item, so the returned list must accept
     * additions.
     */
    fun getComposerInfoList(): ComposerList<BeautyComposerInfo>

    fun getSwitchLiveData(): SafeMutableLiveData<Boolean>

    fun setDataSource(enabled: Boolean, dataSource: BeautyDataSource)

    fun resetComposer()

    /**
     * The presenter calls this right after removeComposerNode for an inactive effect.
     */
    fun refreshComposer()

    fun getBeautyTag(): String

    fun addListener(listener: ComposerListener)

    fun loadBeautyData()

    fun saveBeautyData()

    fun getCategories(): List<BeautyCategory>

    fun isEnabled(): Boolean

    fun getSelectedCategory(): BeautyCategory

    fun setEnabled(enabled: Boolean)

    fun getComposerInfoListLiveData(): SafeMutableLiveData<List<BeautyComposerInfo>>

    fun getBeautyListLiveData(): SafeMutableLiveData<List<ComposerBeauty>>

    fun getBeautifyUsedInfo(first: Boolean, second: Boolean, filter: Function1<*, *>): BeautifyUsedInfo

    fun setSelectedCategory(category: BeautyCategory)

    fun getValueMapLiveData(): SafeMutableLiveData<Map<String, Int>>

    fun restoreBeauty()

    fun isBeautyApplied(beauty: ComposerBeauty): Boolean

    @StrategyMarker
    fun getBeautyState(): MBeautyStateInfo

    fun isLoaded(): Boolean

    /**
     * The presenter looks up entries by categoryId and never creates them, so only categories the
     * implementation pre-populates collect per-category records.
     */
    fun getCategoryInfoMap(): Map<String, ComposerList<BeautyComposerInfo>>

    @StrategyMarker
    fun getBuriedInfo(): ComposerBeautyBuriedInfo

    fun clearComposer()

    fun getCurrentInfoList(): ComposerList<*>

    /**
     * The presenter calls this right after applyBeauty for an active effect.
     */
    fun updateComposerNode()

    fun getDataSource(): BeautyDataSource

    fun getSelectedBeautyLiveData(): SafeMutableLiveData<ValueEvent<ComposerBeauty>>

    fun syncComposer()

    fun loadBeauty(beauty: ComposerBeauty, callback: BeautyCallback)

    fun getBeautyInfos(): MutableEvent<ArrayList<BeautyComposerInfo>>

    fun getBeautyList(): List<ComposerBeauty>

    fun buildComposerInfos(
        beauty: ComposerBeauty,
        first: Boolean,
        second: Boolean,
        third: Boolean
    ): List<BeautyComposerInfo>

    fun removeListener(listener: ComposerListener)

    /**
     * updateProgress asks this node isAvailable(beauty, false) and skips all updates when it
     * returns false.
     */
    fun getComposerNode(): ComposerNode

    fun setPanelShowing(showing: Boolean)

    fun refreshBeauty(first: Boolean, second: Boolean)

    fun fetchBeauty(action: () -> Unit, option: BeautyOption)

    fun selectBeauty(beauty: ComposerBeauty)

    fun getFilterConfig(): BeautyFilterConfig

    fun isModified(): Boolean

    fun getBeautyIntensity(beauty: ComposerBeauty, tag: String, defaultValue: Float): Float

    fun removeComposerNode(beauty: ComposerBeauty)

    fun getComposerInfoUpdateLiveData(): SafeMutableLiveData<List<BeautyComposerInfo>>

    fun unselectBeauty(beauty: ComposerBeauty)

    fun observe(scene: BeautyScene, observer: BeautyObserver)

    fun release()

    fun initComposer()

    fun getBeautyKey(beauty: ComposerBeauty): String

    fun getProgressLiveData(): SafeMutableLiveData<Int>

    fun getBeautyMetadata(): BeautyMetadata

    fun isBeautyAvailable(beauty: ComposerBeauty): Boolean

    fun setFlag(key: String, value: Boolean)

    fun getCategoryList(): List<BeautyCategory>

    fun getFlag(key: String, defaultValue: Boolean): Boolean

    fun notifyChanged()
}
