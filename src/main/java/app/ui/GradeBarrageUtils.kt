package app.ui

import android.text.TextUtils
import android.util.DisplayMetrics

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.livesetting.level.BarrageEnterRoomResConfig
import com.bytedance.android.livesdk.livesetting.level.BarrageGradeResConfig
import com.bytedance.android.livesdk.livesetting.level.FansClubSettings
import com.bytedance.android.livesdk.livesetting.level.LiveLevelRenderEffectABControlSetting
import com.bytedance.android.livesdk.livesetting.level.LiveLevelSystemResourceSetting
import com.bytedance.android.livesdk.livesetting.level.UserLevelSettings
import com.bytedance.android.livesdk.livesetting.slot.LivePrivilegeGeckoConfigSetting
import com.bytedance.android.livesdk.livesetting.slot.LiveSubscribeAnimationSwitchSetting
import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextFormat
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostResource
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.internal.AFwS193S0000000_17

object GradeBarrageUtils {
    val displayMetrics = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(138))

    val subscribeAnimationEnabled: Boolean = LiveSubscribeAnimationSwitchSetting.getValue()

    @JvmStatic
    fun isBarrageResourceReady(message: BarrageMessage): Boolean {
        val level = getCurrentGrade(message)
        if (level <= -1) return false

        val grade = findGradeResConfig(level, message.msgType)
        val hostResource = ServiceLocator26.getService(IHostResource::class.java)
        return hostResource != null && hostResource.isChannelReady(grade?.barrageChannel ?: "")
    }

    @JvmStatic
    fun createReachAnimationText(level: Int): Text {
        return Text().apply {
            key = "pm_mt_alp_reach_animation_text_1New"
            defaultPattern = DisplayUtils3.getStringResource(R.string.nch)
            pieces = ListUtils16.listOf(
                TextPiece().apply { type = TextPieceType.USER.getPieceType(); format = TextFormat() },
                TextPiece().apply {
                    type = TextPieceType.STRING.getPieceType()
                    stringValue = level.toString()
                    format = TextFormat().apply { color = "#ffffff" }
                }
            )
        }
    }

    @JvmStatic
    fun fansUpgradeText(level: Int): Text {
        val content = DisplayUtils3.getStringResource(R.string.nvh)
        val str = level.toString()
        val text = Text()
        text.key = "pm_fan_live_upgrade_bullet_client"
        text.defaultPattern = content
        val format = TextFormat()
        format.color = "#ffffff"
        format.weight = 400
        format.italic = false
        text.defaultFormat = format
        val piece = TextPiece()
        piece.type = TextPieceType.STRING.getPieceType()
        piece.stringValue = str
        val textFormat = TextFormat()
        textFormat.color = "#ffffff"
        piece.format = textFormat
        text.pieces = Collections.singletonList(piece)
        return text
    }

    @JvmStatic
    fun reachAnimationText(level: Int): Text {
        val content = DisplayUtils3.getStringResource(R.string.ncg)
        val str = level.toString()
        val text = Text()
        text.key = "pm_alp_reach_animation_client"
        text.defaultPattern = content
        val format = TextFormat()
        format.color = "#ffffff"
        format.weight = 400
        format.italic = false
        text.defaultFormat = format
        val piece = TextPiece()
        piece.type = TextPieceType.STRING.getPieceType()
        piece.stringValue = str
        val textFormat = TextFormat()
        textFormat.color = "#ffffff"
        piece.format = textFormat
        text.pieces = Collections.singletonList(piece)
        return text
    }

    @JvmStatic
    fun isFansLevelMessage(message: BarrageMessage): Boolean {
        return message.msgType == 10 || message.msgType == 11
    }

    @JvmStatic
    fun findLevelEnterRoomResConfig(level: Int): BarrageEnterRoomResConfig? {
        val isSwitchOpen = (GradeBarrageSwitch.switchValue.value as Number).toInt() > 0
        if (isSwitchOpen) {
            val config = LiveLevelSystemResourceSetting.levelSystemResConfig
            val list = config?.levelBarrageEnterRoomConfigList
            return if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
        }

        val config = UserLevelSettings.userLevelConfig
        val list = config.barrageEnterRoomConfigList
        return if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
    }

    @JvmStatic
    fun getCurrentGrade(message: BarrageMessage?): Int {
        if (message == null) return -1
        return when (message.msgType) {
            8, 9 -> message.userGradeParam?.currentGrade ?: -1
            10, 11 -> message.fansLevelParam?.currentGrade ?: -1
            else -> -1
        }
    }

    @JvmStatic
    fun getDisplayConfig(message: BarrageMessage): Int {
        return when (message.msgType) {
            8 -> message.userGradeParam?.displayConfig ?: -1
            10 -> message.fansLevelParam?.displayConfig ?: -1
            else -> -1
        }
    }

    @JvmStatic
    fun getSenderUser(message: BarrageMessage?): User? {
        if (message == null) return null
        return when (message.msgType) {
            8, 9 -> message.userGradeParam?.user
            10, 11 -> message.fansLevelParam?.user
            else -> null
        }
    }

    @JvmStatic
    fun getSenderId(message: BarrageMessage?): String {
        if (message == null) return ""
        return when (message.msgType) {
            8, 9 -> message.userGradeParam?.userId ?: ""
            10, 11 -> message.fansLevelParam?.user?.id?.toString() ?: ""
            else -> if (message.subType == "ecom_live_pdp" || message.subType == "ecom_live_plp") "ecom" else ""
        }
    }

    @JvmStatic
    fun findFansEnterRoomResConfig(level: Int): BarrageEnterRoomResConfig? {
        val isSwitchOpen = (GradeBarrageSwitch.switchValue.value as Number).toInt() > 0
        if (isSwitchOpen) {
            val config = LiveLevelSystemResourceSetting.levelSystemResConfig
            val list = config?.fansBarrageEnterRoomConfigList
            return if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
        }

        val config = FansClubSettings.fansClubConfig
        val list = config.barrageEnterRoomConfigList
        return if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
    }

    @JvmStatic
    fun findGradeResConfig(level: Int, messageType: Int): BarrageGradeResConfig? {
        if (LiveLevelRenderEffectABControlSetting.getValue() == 3 && messageType == 10 && level in 30..39) {
            return BarrageGradeResConfig(
                0,
                "",
                "",
                "",
                "levelup30-offset",
                5000L,
                "video",
                "gbl_privilege_alpha_player_effect"
            )
        }

        val isSwitchOpen = (GradeBarrageSwitch.switchValue.value as Number).toInt() > 0
        if (isSwitchOpen) {
            return if (messageType == 10) {
                val config = LiveLevelSystemResourceSetting.levelSystemResConfig
                val list = config?.fansBarrageResConfigList
                if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
            } else {
                val config = LiveLevelSystemResourceSetting.levelSystemResConfig
                val list = config?.levelBarrageResConfigList
                if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
            }
        }

        if (messageType == 10) {
            val config = FansClubSettings.fansClubConfig
            val list = config.barrageResConfigList
            return if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
        }

        val config = UserLevelSettings.userLevelConfig
        val list = config.barrageResConfigList
        return if (list.isNullOrEmpty()) null else list.firstOrNull { level <= (it?.level ?: 0) }
    }

    @JvmStatic
    fun hasGradeParam(message: BarrageMessage): Boolean {
        return when (message.msgType) {
            8, 9 -> message.userGradeParam != null
            10, 11 -> message.fansLevelParam != null
            else -> false
        }
    }

    @JvmStatic
    fun isCurrentUserMessage(message: BarrageMessage): Boolean {
        val senderId = getSenderId(message)
        val currentUserId = UserService.getInstance().user().getCurrentUserId().toString()
        return !TextUtils.isEmpty(currentUserId) && TextUtils.equals(senderId, currentUserId)
    }

    @JvmStatic
    fun isGradeOrFansMessage(message: BarrageMessage): Boolean {
        return message.msgType == 8 || message.msgType == 9 || isFansLevelMessage(message)
    }

    @JvmStatic
    fun getGradeImageUrl(baseUrl: String): String {
        val dp = displayMetrics.value as DisplayMetrics?
        if (dp == null || dp.density < 2.7f) {
            Logger26.log("GradeBarrageUtils", "selectGeckoImage density:${dp?.density ?: 0.0f}")
            return "$baseUrl@2x.png"
        } else {
            return "$baseUrl@3x.png"
        }
    }

    @JvmStatic
    fun shouldUseGeckoEffect(message: BarrageMessage): Boolean {
        val geckoConfigs = LivePrivilegeGeckoConfigSetting.privilegeGeckoConfig ?: return false
        for (config in geckoConfigs) {
            if (subscribeAnimationEnabled && config.msgType == message.msgType) {
                val channel = config.geckoChannel ?: ""
                val hostResource = ServiceLocator26.getService(IHostResource::class.java)
                return isSpecialDisplayMessage(message) && hostResource != null && hostResource.isChannelReady(channel)
            }
        }
        return false
    }

    @JvmStatic
    fun isSpecialDisplayMessage(barrageMessage: BarrageMessage?): Boolean {
        return barrageMessage != null && barrageMessage.msgType == 4 && barrageMessage.displayConfig > 0
    }
}
