package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.aweme.notification.api.BulletinCommentAllowItemType
import com.ss.android.ugc.aweme.notification.api.BulletinCommentSetting
import kotlin.jvm.internal.AFwS208S0000000_28

/**
 * 公告评论设置存储
 */
class BulletinCommentSettingStore {

    companion object {
        private const val KEY_COMMENT_ENABLE = "key_comment_enable"
    }

    var commentSetting: BulletinCommentSetting? = null

    @Suppress("UNCHECKED_CAST")
    private val gson: Gson by lazy(AFwS208S0000000_28.`get$arr$`(282) as () -> Gson)

    @Suppress("UNCHECKED_CAST")
    private val keva: Keva by lazy(AFwS208S0000000_28.`get$arr$`(283) as () -> Keva)

    /**
     * 检查消息类型是否允许评论
     */
    fun isCommentAllowed(itemType: Int, cardType: Int): Boolean {
        val setting = loadCommentSetting()
        if(setting?.commentEnable != true) {
            return false
        }
        val allowedItems = loadCommentSetting()?.allowItemTypes.orEmpty()
        return allowedItems.any {
            it.itemType == itemType && (it.cardType?.contains(cardType) ?: true)
        }
    }

    fun loadCommentSetting(): BulletinCommentSetting? {
        if (commentSetting != null) {
            return commentSetting
        }
        val loaded: BulletinCommentSetting? = try {
            val str = keva.getString(KEY_COMMENT_ENABLE, "")
            if (str != null) {
                gson.fromJson<BulletinCommentSetting?>(str, object : TypeToken<BulletinCommentSetting>() {}.type)
            } else {
                null
            }
        } catch (e: Exception) {
            logI("loadBulletinCommentSetting error :${e.message}")
            null
        }
        commentSetting = loaded ?: BulletinCommentSetting(null, null)
        return commentSetting
    }

    fun updateFromSettings(
        settings: BulletinSettingList?
    ) {
        val setting = settings?.settings?.firstOrNull {
            it.settingType == BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_COMMENT.type
        } ?: return
        val bulletinCommentSetting = BulletinCommentSetting(
            commentEnable = setting.value?.boolValue,
            allowItemTypes = GsonProtectorUtils.fromJson(
                gson,
                setting.extra?.get("allow_item_types") as String?,
                object : TypeToken<List<BulletinCommentAllowItemType>?>() {}.type
            ) as List<BulletinCommentAllowItemType>?
        )
        this.commentSetting = bulletinCommentSetting
        keva.storeString(KEY_COMMENT_ENABLE, GsonProtectorUtils.toJson(gson, bulletinCommentSetting))
    }
}
