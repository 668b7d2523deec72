/*
 * Fetches campus info once, maps it to UserCampusData and emits it, logging and returning on
 * server or IO errors. Emission is gated by a key set that the campus service owns.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun campusSyncJob(
    campusService: LoadableAutoBackupCampusService,
    key: String,
    emitter: FlowCollector<UserCampusData>
) {
    val response = try {
        campusService.campusInfoApi.value.getUserCampusInfo()
    } catch (ex: ApiServerException) {
        campusService.logger.value.logError("LoadableAutoBackupCampusService", ex)
        return
    } catch (ex: IOException) {
        campusService.logger.value.logError("LoadableAutoBackupCampusService", ex)
        return
    }

    val nonNullData = response.let { resp ->
        val schoolId = resp.schoolId
        val schoolName = resp.schoolName
        // Both school id and name are required, and missing either means nothing is emitted.
        if (schoolId == null || schoolName == null) null
        else UserCampusData(
            schoolItem = SchoolItem(name = schoolName, id = schoolId),
            graduateYear = resp.graduateYear,
            enableSubscriberGroup = resp.enableSchoolGroup == true &&
                    SchoolGroupSettings.getInstance().isCampusSharePrivilegeEnabled()
        )
    }

    // Each key's campus data is emitted at most once.
    if (!(key in campusService.emittedKeys) && nonNullData != null) {
        emitter.emit(nonNullData)
        // The key is recorded only after emit returns, so an emit that throws leaves the key
        // eligible for a later emit.
        campusService.emittedKeys.add(key)
    }
}
