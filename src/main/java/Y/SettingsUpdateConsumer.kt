/*
 * Handles the results of privacy-setting updates, with caseIndex choosing among four handlers that
 * keep the locally cached PrivacyUserSettingsV2 in line with what was written. Each handler that
 * touches the cache loads it with PrivacySettingsCache.loadSettings, changes it in place and
 * writes it back with updateCache, and the change becomes visible only after that write.
 * settingScope and settingKey name the setting being applied or recorded. Cases 0 and 3 both
 * record an agreement, but under opposite values of ConfigHolderThirtyEight.isEnabled, so for a
 * given flag state only one of the two stores is written.
 */
package Y

import app.ui.ConfigHolderThirtyEight
import app.ui.Consumer2
import app.ui.PrivacyResponseStore
import app.ui.PrivacServiceLocator
import app.ui.PrivacySettingsCache
import app.ui.PrivacySettingsManager2
import app.ui.PrivacyUserSettingsRepository
import app.ui.ReportThrottle
import app.ui.TraceLogger
import app.ui.TrackScope

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse

class SettingsUpdateConsumer(var settingKey: String?, var settingScope: Int, val caseIndex: Int) : Consumer2 {
    override fun accept(r: Any?) {
        // caseIndex selects which callback this instance stands for
        when (caseIndex) {
            0 -> {
                TraceLogger.begin("RestrictionDataManager@a9fa.updateAgreementRecord\$1")
                val response = r as PrivacyUpdateCommonResponse?
                if (!ConfigHolderThirtyEight.isEnabled) {
                    PrivacyResponseStore.saveRecord(settingScope, settingKey)
                }
                if (response != null) {
                    val pus = response.privacyUserSettings
                    if (pus != null) {
                        PrivacServiceLocator.getRestrictionRepository()
                        var current = PrivacySettingsCache.loadSettings()
                        // An empty cache is replaced by a fresh PrivacyUserSettingsV2(0), so the
                        // returned settings always have something to merge into and the cache ends
                        // up populated.
                        if (current == null) {
                            current = PrivacyUserSettingsV2(0)
                        }
                        current.merge(pus)
                        PrivacySettingsCache.updateCache(current)
                    }
                }
                TraceLogger.end("RestrictionDataManager@a9fa.updateAgreementRecord\$1")
            }
            1 -> {
                TraceLogger.begin("UserSettingsApiManager@d79.updateDirectMessageSettingWithWriteBack\$1")
                val r = r as PrivacyUpdateCommonResponse?
                val s = PrivacySettingsCache.loadSettings()
                if (s != null) {
                    s.setSetting(settingScope, settingKey)
                    PrivacySettingsCache.updateCache(s)
                }
                ReportThrottle.markReported(TrackScope.SETTING)
                // These flags record which parts the response lacked and are passed to
                // syncReminder at the end. For example, a response with settings but no
                // restriction gives false and true.
                var reminderMissing = false
                var blockPolicyMissing = false
                if (r?.privacyUserSettings != null) {
                    val pus = r.privacyUserSettings
                    val log = r.logPb
                    PrivacySettingsCache.save(pus, if (log != null) log.imprId else null)
                    reminderMissing = false
                } else {
                    reminderMissing = true
                }
                val restriction = r!!.privacySettingsRestriction
                if (restriction != null) {
                    val a = restriction.account
                    if (a != null) {
                        // The first argument says where each restriction is kept: 0 for the
                        // account restriction and 2 for video privacy. Each one is saved only when
                        // it is present.
                        PrivacyResponseStore.saveRestriction(0, a)
                    }
                    val vp = restriction.videoPrivacy
                    if (vp != null) {
                        PrivacyResponseStore.saveRestriction(2, vp)
                    }
                    blockPolicyMissing = false
                } else {
                    blockPolicyMissing = true
                }
                PrivacyUserSettingsRepository.syncReminder("update_dm_setting", reminderMissing, blockPolicyMissing)
                TraceLogger.end("UserSettingsApiManager@d79.updateDirectMessageSettingWithWriteBack\$1")
            }
            2 -> {
                TraceLogger.begin("UserSettingsApiManager@d79.updatePrivacySetting\$1")
                val current = PrivacySettingsCache.loadSettings()
                if (current != null) {
                    current.setSetting(settingScope, settingKey)
                    // Changing viewer_history also sets profile_view_history and
                    // video_view_history to the same scope so the three stay in step, while any
                    // other key changes only itself.
                    if (settingKey == "viewer_history") {
                        current.setSetting(settingScope, "profile_view_history")
                        current.setSetting(settingScope, "video_view_history")
                    }
                    PrivacySettingsCache.updateCache(current)
                }
                TraceLogger.end("UserSettingsApiManager@d79.updatePrivacySetting\$1")
            }
            3 -> {
                TraceLogger.begin("TPSCDataManager@cd66.updateAgreementRecord\$1")
                // Records the agreement only when the flag is on, the opposite condition to case
                // 0.
                if (ConfigHolderThirtyEight.isEnabled) {
                    PrivacySettingsManager2.recordAgreement(settingScope, settingKey)
                }
                TraceLogger.end("TPSCDataManager@cd66.updateAgreementRecord\$1")
            }
        }
    }
}
