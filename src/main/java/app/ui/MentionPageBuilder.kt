/*
 * Fluent builder for a mention page configuration. Each setter stores one value and returns this,
 * and build returns the same instance instead of a copy. Most inputs are held as LazyValue3
 * wrappers or LiveData and stay null until set. The service, album, input-box and cameo-menu
 * settings start with defaults.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

class MentionPageBuilder : SelfBuilder {
    internal var initMediaPath: LazyValue3<String>? = null
    internal var initInputBlocks: LazyValue3<List<InputBlock>>? = null
    internal var initFollowPathUserInfos: LazyValue3<List<MentionDataItem>?>? = null
    internal var initUserSwitchInfos: LazyValue3<Map<MentionDataItem?, MentionDataItem?>>? = null
    internal var insertItemList: LazyValue3<List<MentionDataItem>>? = null
    internal var selfCameoStatusLiveData: LiveData<MentionPanelState>? = null
    internal var ellipsisMenuItems: List<EllipsisMenuItem>? = null
    internal var restQuotaProvider: LazyValue3<RestQuota?>? = null
    /**
     * Created when the builder is constructed, even if mentionService() later replaces it.
     */
    internal var mentionService:MentionService = AigcServices.createMentionService()
    internal var albumConfig = ImageResourceBuilder()
    internal var mentionEditConfig: InputBoxConfigBuilder = InputBoxConfigBuilder()
    /**
     * The default wrapper yields false unless enableCameoMenu replaces it.
     */
    internal var cameoMenuEnable: LazyValue3<Boolean> = LazyValue3 { false }

    /**
     * Returns this, so setters called after build still change the object already handed out.
     */
    override fun build(): MentionPageBuilder {
        return this
    }

    /**
     * Replaces any earlier list supplier rather than appending to it; the last call wins.
     */
    fun forceInsertRecommendItems(usages: LazyValue3<List<MentionDataItem>>): MentionPageBuilder {
        insertItemList = usages
        return this
    }

    fun enableCameoMenu(usages: LazyValue3<Boolean>): MentionPageBuilder {
        cameoMenuEnable = usages
        return this
    }

    fun cameoStatusLiveData(data: LiveData<MentionPanelState>): MentionPageBuilder {
        selfCameoStatusLiveData = data
        return this
    }

    fun albumConfig(config:ImageResourceBuilder):MentionPageBuilder {
        albumConfig = config
        return this
    }

    fun initFollowPathUserInfo(usages: LazyValue3<List<MentionDataItem>?>): MentionPageBuilder {
        initFollowPathUserInfos = usages
        return this
    }

    /**
     * Both the keys and the values of the map may be null.
     */
    fun initUserSwitchInfos(usages: LazyValue3<Map<MentionDataItem?, MentionDataItem?>>): MentionPageBuilder {
        initUserSwitchInfos = usages
        return this
    }

    fun initInputBlocks(blocks: LazyValue3<List<InputBlock>>): MentionPageBuilder {
        initInputBlocks = blocks
        return this
    }


    fun initMediaPath(path: LazyValue3<String>): MentionPageBuilder {
        initMediaPath = path
        return this
    }


    fun restQuotaProvider(provider: LazyValue3<RestQuota?>): MentionPageBuilder {
        restQuotaProvider = provider
        return this
    }

    fun mentionService(service: MentionService): MentionPageBuilder {
        mentionService = service
        return this
    }

    /**
     * Passing null clears any previously set menu items.
     */
    fun ellipsisMenuItems(list: List<EllipsisMenuItem>?): MentionPageBuilder {
        ellipsisMenuItems = list
        return this
    }

    /**
     * Stores the config into mentionEditConfig, replacing the default InputBoxConfigBuilder.
     */
    fun mentionConfig(config: InputBoxConfigBuilder): MentionPageBuilder {
        mentionEditConfig = config
        return this
    }

}
