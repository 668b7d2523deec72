package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveInboxBannerFreqCache
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.AFwS181S0000000_7

object AILivePhotoStore {
    private val repo = Keva.getRepo("AI_LIVE_PHOTO")
    private val firstGuideKey: String

    private val freqCacheLazy = LazyFactory2.lazy(
        AFwS181S0000000_7.`get$arr$`(398)
    )

    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    var sFlag: Boolean = false
    private val userIdLazy = LazyFactory2.lazy(AFwS181S0000000_7.`get$arr$`(399))

    init {
        firstGuideKey = if (ExperimentConfig.getInstance().getBoolean(
                31744,
                "studio_story_ai_live_photo_album_entrance_guidance",
                true,
                false
            )
        ) {
            if (AiLiveStoryGate.isStoryAiLiveAvailable()) "FIRST_GUIDE_CLICKED_2" else "FIRST_GUIDE_CLICKED"
        } else {
            "FIRST_GUIDE_CLICKED"
        }
    }

    fun isFirstGuideClicked(): Boolean {
        return repo.getBoolean(firstGuideKey, false)
    }

    fun markFirstGuideClicked() {
        repo.storeBoolean(firstGuideKey, true)
    }

    fun currentTimeString(): String {
        return dateFormat.format(System.currentTimeMillis())
    }

    fun getFreqCache(): AILiveInboxBannerFreqCache {
        return freqCacheLazy.value as AILiveInboxBannerFreqCache
    }

    fun saveFreqCache() {
        getFreqCache().toString()
        val keva2 = repo
        val buildString = buildString {
            append("INBOX_BANENR_FREQ_CACHE").append(
                userIdLazy.value as String
            )
        }
        val cache = getFreqCache()
        val json: String? = try {
            GsonProtectorUtils.toJson(Gson(), cache)
        } catch (th: s) {
            ""
        }
        keva2.storeString(buildString, json ?: "")
    }
}
