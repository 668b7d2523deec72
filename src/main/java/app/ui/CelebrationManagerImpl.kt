/*
 * Keeps a configuration for each celebration type and answers display questions from it.
 * updateConfig writes the configuration as JSON into a Keva repo, and getRequiredConfig reads it
 * back through a concurrent in-memory map, then that repo, then built-in defaults for types 1 and
 * 3, caching whatever it finds. The poster, sticker, template and exit-strategy getters and
 * isPosterReady all read through getRequiredConfig. isPosterReady also checks the first-click time
 * stored in CelebrationEntranceKeva. A second repo holds the per-type useAwemeCache flag written
 * by saveParams.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import com.ss.android.ugc.aweme.story.celebration.CelebrationExitStrategy
import com.ss.android.ugc.aweme.story.celebration.CelebrationParam
import com.ss.android.ugc.aweme.story.celebration.CelebrationPosterInfo
import com.ss.android.ugc.aweme.story.celebration.CelebrationStickerInfo
import com.ss.android.ugc.aweme.story.celebration.CelebrationTemplateConfig
import com.ss.android.ugc.aweme.story.celebration.ClickInboxEntranceParams
import com.ss.android.ugc.aweme.story.celebration.create.CelebrationRequiredConfig
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal object CelebrationManagerImpl: CelebrationListener {
    /**
     * In-memory configurations keyed by the celebration type as a decimal string. The map is
     * concurrent because getRequiredConfig and updateConfig may write to it from different
     * callers.
     */
    private val configCache by lazy { ConcurrentHashMap<String, CelebrationRequiredConfig>() }
    /**
     * Persistent JSON configurations, using the same string keys as configCache.
     */
    private val kevaStore by lazy { Keva.getRepo("story_celebration_config") }
    /**
     * Per-type boolean flags. A type never saved reads as false.
     */
    private val celebrationEnabledStore by lazy { Keva.getRepo("story_celebration_aweme_cache") }
    private val createService by lazy { ServiceManager.get().getService(ICelebrationCreateService::class.java) }

    override fun isCelebrationEnabled(celebrationType: Int): Boolean {
        return celebrationEnabledStore.getBoolean(celebrationType.toString(), false)
    }

    /**
     * Null or empty input leaves the store untouched. Each param overwrites its type's flag, so
     * when a type appears more than once the last entry wins.
     */
    override fun saveParams(list: List<CelebrationParam>?) {
        if (list==null || list.isEmpty()) {
            return
        }

        list.forEach {
            val key = it.celebrationType.toString()
            celebrationEnabledStore.storeBoolean(key, it.useAwemeCache)
        }
    }

    /**
     * A null template config, or one with an empty templatePrefix, is ignored. Otherwise a missing
     * exit strategy becomes exit scene 2 only, with no inbox-click params, and the result is
     * always persisted.
     */
    override fun updateConfig(
        celebrationType: Int,
        celebrationTemplateConfig: CelebrationTemplateConfig?,
        celebrationExitStrategy: CelebrationExitStrategy?
    ) {
        if (celebrationTemplateConfig == null) {
            return
        }
        if (celebrationTemplateConfig.templatePrefix.isNotEmpty()) {
            val config = CelebrationRequiredConfig(
                celebrationTemplateConfig,
                celebrationExitStrategy
                    ?: CelebrationExitStrategy(Collections.singletonList(2), null)
            )
            val todayCelebrationList = createService.getTodayCelebrationList()
            // The in-memory entry is replaced only for types in today's list. For other types the
            // new value reaches getRequiredConfig only when no entry is already cached for that
            // type.
            if (todayCelebrationList != null && todayCelebrationList.contains(celebrationType)) {
                configCache[celebrationType.toString()] = config
            }
            kevaStore.storeString(celebrationType.toString(), GsonHelper2.toJson(config))
        }
    }

    /**
     * Returns null only when the type has no cached entry, no readable stored entry and no
     * built-in default.
     */
    fun getRequiredConfig(celebrationType: Int): CelebrationRequiredConfig? {
        val key = celebrationType.toString()
        val cfg = this.configCache[key]
        if (cfg != null) {
            return cfg
        }
        val cached = this.kevaStore.getString(key, "")
        var fromCache: CelebrationRequiredConfig? = null
        // A parse failure is swallowed, so corrupt stored JSON falls through to the built-in
        // defaults instead of throwing.
        try {
            fromCache = GsonHelper2.fromJson(cached, CelebrationRequiredConfig::class.java)
        } catch (_: Throwable) {
        }
        if (fromCache == null) {
            // built-in defaults for the birthday (1) and eid (3) celebrations
            fromCache = when (celebrationType) {
                1 -> {
                    CelebrationRequiredConfig(
                        CelebrationTemplateConfig(
                            "birthday",
                            CelebrationStickerInfo(
                                1,
                                AppContextHolder20.getContext().getString(R.string.dxa),
                                true,
                                "L",
                                0L,
                                0L
                            ),
                            CelebrationPosterInfo(
                                2,
                                "781210059",
                                AppContextHolder20.getContext().getString(R.string.dxc),
                                AppContextHolder20.getContext().getString(R.string.dxd)
                            ),
                            15,
                            null
                        ),
                        CelebrationExitStrategy(Collections.singletonList(2), null)
                    )
                }
                3 -> {
                    CelebrationRequiredConfig(
                        CelebrationTemplateConfig(
                            "eid",
                            CelebrationStickerInfo(
                                1,
                                AppContextHolder20.getContext().getString(R.string.iez),
                                true,
                                "L",
                                0L,
                                0L
                            ),
                            CelebrationPosterInfo(
                                0,
                                "1841536214",
                                AppContextHolder20.getContext().getString(R.string.iez),
                                AppContextHolder20.getContext().getString(R.string.iey)
                            ),
                            15,
                            null
                        ),
                        CelebrationExitStrategy(
                            listOf(2, 1),
                            ClickInboxEntranceParams(1)
                        )
                    )
                }
                else -> {
                    null
                }
            }
            if (fromCache == null) {
                return null
            }
        }
        // Defaults are cached as well, so the resource strings are looked up at most once per type
        // until the map entry is replaced.
        this.configCache[key] = fromCache
        return fromCache
    }

    /**
     * Returns true when there is no config or no exit strategy. When scenesList is null, every
     * known scene is allowed. The record is cleared only on the paths that end without an early
     * false return.
     */
    override fun isPosterReady(
        celebrationType: Int,
        exitScene: Int,
        clearRecord: Boolean
    ): Boolean {
        val cfg = getRequiredConfig(celebrationType)
        if (cfg == null) {
            if (clearRecord) {
                CelebrationEntranceKeva.clear(celebrationType)
            }
            return true
        }
        val scenes = cfg.exitStrategy
        if (scenes == null) {
            if (clearRecord) {
                CelebrationEntranceKeva.clear(celebrationType)
            }
            return true
        }
        var ret = false
        var scenesList = scenes.exitScenes
        when (exitScene) {
            1 -> {
                if (scenesList!=null) {
                    if (!scenesList.contains(1)) {
                        return false
                    }
                }
                val params = scenes.clickInboxEntranceParams
                // A missing params object, or a value of 0, disables the waiting period.
                val days = params?.clickExpireNatureDays?:0
                if (days != 0) {
                    // first click time recorded for this celebration type, -1 when never clicked
                    val time = CelebrationEntranceKeva.expireStore.value.getLong(
                        CelebrationEntranceKeva.buildKey(celebrationType),
                        -1L
                    )
                    if (time == -1L) {
                        return false
                    }
                    // Counts whole days since the first click. With days = 1, a click 30 hours ago
                    // gives toDays = 1, which is not less than 1, so the poster is ready. A click
                    // 10 hours ago gives 0 and returns false without clearing the record.
                    if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time) < days.toLong()) {
                        return false
                    }
                }
                ret = true
            }
            2 -> {
                if (scenesList!=null) {
                    if (!scenesList.contains(2)) {
                        // ret is still false here, so this returns false.
                        return ret
                    }
                }
                ret = true
            }
            else -> {
                // Scenes other than 1 and 2 are never ready and never clear the record.
                return false
            }
        }
        if (clearRecord) {
            CelebrationEntranceKeva.clear(celebrationType)
        }
        return ret
    }

    /**
     * Even when the poster isn't available, one skylight group item is enough, as long as the
     * global switch is on.
     */
    override fun canShowCelebration(
        celebrationType: Int,
        skylightGroupSize: Int
    ): Boolean {
        return CelebrationSwitch.isEnabled()
            && (canShowPoster(celebrationType, null) || skylightGroupSize >= 1)
    }

    /**
     * Requires poster info. A null num accepts any count; otherwise the count must not exceed
     * maxMaterialsToShowPoster, so a maximum of 3 with num 4 gives false.
     */
    override fun canShowPoster(
        celebrationType: Int,
        num: Int?
    ): Boolean {
        val positionInfo = getPosterInfo(celebrationType)
        StringBuilderPool.release(
            StringBuilderPool.obtain()
                .append("celebrationType = ")
                .append(celebrationType)
                .append(", enable poster = ")
                .append(positionInfo!=null)
                .append(", material size enable poster = ")
                .append((positionInfo?.maxMaterialsToShowPoster?:0) >= (num?:0))
        )
        return if (positionInfo==null) {
            false
        } else {
            if (num==null) {
                true
            } else {
                positionInfo.maxMaterialsToShowPoster >= num
            }
        }
    }

    override fun clearConfig(
        celebrationType: Int
    ) {
        CelebrationEntranceKeva.clear(celebrationType)
    }

    override fun getExitStrategy(celebrationType: Int): CelebrationExitStrategy? {
        return getRequiredConfig(celebrationType)?.exitStrategy
    }

    override fun getPosterInfo(celebrationType: Int): CelebrationPosterInfo? {
        return getRequiredConfig(celebrationType)?.templateConfig?.poster
    }

    override fun getStickerInfo(celebrationType: Int): CelebrationStickerInfo? {
        return getRequiredConfig(celebrationType)?.templateConfig?.sticker
    }

    override fun getTemplateConfig(celebrationType: Int): CelebrationTemplateConfig? {
        return getRequiredConfig(celebrationType)?.templateConfig
    }

    /**
     * Zero or one material passes without any config lookup. A larger count needs a poster that
     * allows that many materials.
     */
    override fun isSameCelebration(celebrationType: Int, materialCount: Int): Boolean {
        return materialCount <= 1 || canShowPoster(celebrationType, materialCount)
    }
}
