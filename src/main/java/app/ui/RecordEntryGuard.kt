package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.shortvideo.jsb.comment.ExteriorRecordModel
import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * 录制入口守卫。
 */
object RecordEntryGuard {

    @JvmField
    val cameraGateEnabled = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(102))

    /**
     * 录制入口开关未开启，或 [cameraGateEnabled] 为 true 时返回 true。
     */
    @JvmStatic
    fun isRecordGateOpen(): Boolean {
        return !(RecordEntrySetting.enabled.value as Boolean) || cameraGateEnabled.value as Boolean
    }

    /**
     * 判定是否允许建立录制入口。
     *
     * @param intent         录制页 Intent
     * @param skipPermission 为 false 时检查录制所需权限
     * @param shouldRecord   跳过权限检查时原样返回的结果
     */
    @JvmStatic
    fun isRecordEntryAllowed(
        intent: Intent,
        skipPermission: Boolean,
        shouldRecord: Boolean
    ): Boolean {
        if (!(RecordPermissionSetting.enabled.value as Boolean)) return true

        if (cameraGateEnabled.value as Boolean) return true

        if (isKnownShootEntry(intent)) return false

        var result = shouldRecord
        if (!skipPermission) {
            var effectivePerms = RecordPermissions.defaultPermissions()
            if (intent.hasExtra("exterior_record_model")) {
                val extLegacy = intent.getParcelableExtra("exterior_record_model", ExteriorRecordModel::class.java)
                if (extLegacy != null) {
                    // 拍照搜索与 AIGC 页面只需要相机权限
                    val type = extLegacy.recordPageType?.type
                    if (type == RecordPageKind.PHOTO_SEARCH.type) {
                        effectivePerms = arrayOf("android.permission.CAMERA")
                    } else {
                        val type2 = extLegacy.recordPageType?.type
                        if (type2 == RecordPageKind.AIGC.type) {
                            effectivePerms = arrayOf("android.permission.CAMERA")
                        }
                    }
                }
            }

            if (PermissionUtils.checkPermissions(effectivePerms)) {
                return false
            }
            result = true
        }
        return result
    }

    /**
     * 识别已知的拍摄入口（按 shoot_way、模板标记与 landing_tab 判断）。
     */
    @JvmStatic
    fun isKnownShootEntry(intent: Intent): Boolean {
        var keywordExist: String? = null
        val entity = try {
            intent.getStringExtra("extra_template_schema_tag")
        } catch (ignored: Exception) {
            null
        }
        try {
            keywordExist = intent.getStringExtra("shoot_way")
        } catch (ignored: Exception) {
        }
        val specialUseResult = try {
            intent.getStringExtra("landing_tab")
        } catch (ignored: Exception) {
            null
        }

        return when {
            keywordExist == "draft_again" -> RecordEntrySetting.enabled.value as Boolean
            keywordExist == "direct_shoot" ||
                keywordExist == "single_song" ||
                keywordExist == "duet" ||
                keywordExist == "stitch" ||
                keywordExist == "prop_page" ||
                keywordExist == "mv_page" ||
                keywordExist == "collection_music" ||
                keywordExist == "comment_reply" ||
                keywordExist == "ugc_template" ||
                keywordExist == "photo_trend_template" ||
                "template_schema" == entity ||
                keywordExist == "answer" ||
                keywordExist == "story" ||
                "editor_tab" == specialUseResult ||
                keywordExist == "sub_only_video_page" -> true
            else -> false
        }
    }
}
