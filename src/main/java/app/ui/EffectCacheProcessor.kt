/*
 * Checks whether a previously cached photo MV theme can be reused instead of fetching it again.
 * `process` reads `PhotoMvPreferences` storage and tests, in order: the stored cache version
 * against `SettingHolderC3`, the stored 1080p flag, the old-effect flag, and the JSON saved under
 * the key for `effectType`. It then checks effect validity and the `amazing_mv` extra. A hit sends
 * the parsed `MvThemeData` to `config.resultCallback` and stops. Any failed check goes through
 * `onLocalResNotExist`, which hands control to `nextStep` with null.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.templatecore.templatedata.MvThemeData
import sbh.AccountService

class EffectCacheProcessor(
    private val effectType: String, processorConfig: EffectProcessorConfig
) : EffectProcessor(processorConfig) {

    /**
     * Starts the timer and marks `monitorData` before any check, so that both the hit path and the
     * miss path can stop the same timer.
     */
    override fun process(obj: Any?) {
        timer.start()

        config.monitorData?.let {
            it.loadStage = 2
        }

        val preferences = PhotoMvPreferences()

        CompileConfigLog.d("EffectCacheProcessor:enable_photo_to_1080p = ${Photo1080pFlag.isEnabled()}")

        // A missing version reads as 1. It must agree with the switch: when `SettingHolderC3` is
        // on, only version 2 passes; when it is off, version 2 fails and any other value passes.
        // For example, switch on with a stored version of 1 is a miss.
        val cachePictureVersion = preferences.storage.getInt("photo_mv_version", 1)

        if (
            (SettingHolderC3.isEnabled()
                    && cachePictureVersion != 2)
            || (!SettingHolderC3.isEnabled()
                    && cachePictureVersion == 2)
        ) {
            onLocalResNotExist()
            return
        }
        // Version 1 caches are also tied to the 1080p setting. A cache stored with
        // `photo_mv_is1080p` false, read while `Photo1080pFlag` is on, is treated as a miss.
        if (cachePictureVersion == 1) {
            if (preferences.storage.getBoolean("photo_mv_is1080p", false) != Photo1080pFlag.isEnabled()) {
                onLocalResNotExist()
                return
            }
        }

        if (!preferences.storage.getBoolean("is_old_photo_effect", true)) {
            onLocalResNotExist()
            return
        }

        // Only these two effect types have a cache key. Any other `effectType` is always a miss.
        val mvThemeData: MvThemeData? = if ("singlepiceffect" == effectType) {
            val singleMvData =
                preferences.storage.getString("single_mv", "")
            if (TextUtils.isEmpty(singleMvData)) {
                onLocalResNotExist()
                return
            }
            try {
                AccountService.gson.fromJson(
                    singleMvData,
                    MvThemeData::class.java
                ) as MvThemeData?
            } catch (e: Exception) {
                // The unparseable entry is erased, so later calls see an empty string and miss
                // without parsing again.
                preferences.storage.erase("single_mv")
                onLocalResNotExist()
                return
            }
        } else if ("slideshoweffect" == effectType) {
            val mulMvData =
                preferences.storage.getString("slideshow_mv", "")
            if (TextUtils.isEmpty(mulMvData)) {
                onLocalResNotExist()
                return
            }
            try {
                AccountService.gson.fromJson(
                    mulMvData,
                    MvThemeData::class.java
                ) as MvThemeData?
            } catch (e: Exception) {
                preferences.storage.erase("slideshow_mv")
                onLocalResNotExist()
                return
            }
        } else {
            onLocalResNotExist()
            return
        }

        // A null parse result or an invalid effect counts as a miss, the same as an empty cache.
        if (mvThemeData == null || !MvEffectUtil.isEffectValid(mvThemeData.effect)) {
            onLocalResNotExist()
            return
        }
        val isAmazingMv =
            EffectExtraHelper.getExtraValue(mvThemeData.effect, "amazing_mv")
        // Themes whose effect carries the extra `amazing_mv` = "1" are never served from this
        // cache.
        if ("1" == isAmazingMv) {
            onLocalResNotExist()
            return
        } else {
            // Only the hit path records `duration` and status 0; `nextStep` is not called on this
            // path.
            val finishTime = timer.end()
            config.monitorData?.let {
                it.duration = finishTime.toInt()
                it.status = 0
            }
            CompileConfigLog.d(
                "EffectCacheProcessor: effectID = ${mvThemeData.effect.getEffectId()}"
                        + " name = ${mvThemeData.effect.getName()}"
            )
            config.resultCallback?.onResult(mvThemeData)
        }
    }

    /**
     * 1.版本不对
     * 2.缓存没有
     */
    private fun onLocalResNotExist() {
        // On a miss, the timer is ended but its value is not stored; `monitorData` only gets
        // status 1. `nextStep` may be null, in which case nothing further runs.
        timer.end()
        config.monitorData?.let {
            it.status = 1
        }
        nextStep?.proceed(null)
    }

}
