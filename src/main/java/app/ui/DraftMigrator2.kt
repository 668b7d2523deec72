/*
 * Migrates one draft from a zip archive into local storage and reports the outcome as a
 * MigrateDraftCommonResult whose code is 0 on success and a 3xxxxx or 4xxxxx code otherwise.
 * migrateDraft runs a fixed sequence: read the creation id, check the database version and id,
 * unzip into a temporary path, copy the creative and persistent folders, validate the aigc json,
 * cache the group recorder file, then import draft_db.json. Any failed step returns at once, and
 * the finally block cleans up on every path.
 */
package app.ui

import android.content.Context
import java.io.File
import com.ss.android.ugc.aweme.services.draft.model.MigrateDraftCommonResult

object DraftMigrator2 {
    suspend fun migrateDraft(
        context: Context,
        zipFile: LocalFile,
        dbConfig: String,
        dbVersion: Int
    ): MigrateDraftCommonResult {
        // Declared outside the try so that catch and finally can use whatever value was reached
        // before a failure.
        var creationId: String? = null
        var unzipDestPath: String? = null

        try {
            creationId = FileUtils4.readCreationId(zipFile)
            // The code continues only if the archive exists and a non-empty creation id was read.
            // Code 400001 is returned when either check fails.
            if (zipFile.exists() && !creationId.isNullOrEmpty()) {
                // Only versions up to 29 are accepted; for example dbVersion 30 returns 300005,
                // while 29 continues.
                if ((dbVersion > 29)) {
                    return MigrateDraftCommonResult(
                        creationId,
                        300005,
                        "db version error, cur: ${29}, source: ${dbVersion}"
                    )
                }

                // Rejects ids such as "a/b", "." or "..", so the id appended to the roots below
                // stays one directory name.
                if (creationId != null && !isSingleNameComponent(creationId)) {
                    return MigrateDraftCommonResult(creationId, 400002, "unzip file error, invalid creation id")
                }

                unzipDestPath = MigrationPaths.getMigrateDbPath(context, creationId)

                // runCatching catches every Throwable, not only RuntimeException, and the return
                // inside the inline let exits migrateDraft itself.
                runCatching {
                    FileInput(zipFile).use { fileInput ->
                        DraftFileUtils.unzipTo(fileInput, unzipDestPath)
                    }
                }.exceptionOrNull()?.let { e ->
                    return MigrateDraftCommonResult(creationId, 400002, "unzip file error, ${e.message}")
                }

                // The id is joined to the root by plain string concatenation, with no separator
                // added here.
                val targetCreativeDir = ServiceLocator13.get().appServices().pathService.creativeRoot + creationId
                val targetPersistentDir = ServiceLocator13.get().appServices().pathService.persistentRoot + creationId

                runCatching {
                    DraftFileUtils.copyDraftDir(LocalFile(unzipDestPath, "creative"), LocalFile(targetCreativeDir))
                    DraftFileUtils.copyDraftDir(LocalFile(unzipDestPath, "persistent"), LocalFile(targetPersistentDir))
                }.exceptionOrNull()?.let { e ->
                    return MigrateDraftCommonResult(creationId, 400003, "copy file failed , ${e.message}")
                }

                var aigcWritten = false
                runCatching {
                    val habitatFile: LocalFile = LocalFile(unzipDestPath, "aigc_draft_db.json")
                    aigcWritten = DraftFileUtils.validateDraftFile(habitatFile)
                }.exceptionOrNull()?.let { e ->
                    return MigrateDraftCommonResult(creationId, 400005, "write aigc db failed, ${e.message}")
                }
                // Covers validateDraftFile returning false without throwing, which the catch above
                // cannot see.
                if (!aigcWritten) {
                    return MigrateDraftCommonResult(creationId, 400005, "write aigc db failed")
                }

                // A failure here is only logged; the migration goes on
                runCatching {
                    val groupRecorderFile: LocalFile = LocalFile(unzipDestPath, "player_group_recorder.json")
                    DraftFileUtils.cacheFileContent(creationId, groupRecorderFile)
                }.exceptionOrNull()?.let { e ->
                    DraftTraceLog.log("transfer", "write gid failed, ${e.message}")
                }

                var imported = false
                runCatching {
                    val dbJsonFile: LocalFile = LocalFile(unzipDestPath, "draft_db.json")
                    imported = DraftFileUtils.importDraftRecord(dbConfig, dbJsonFile)
                }.exceptionOrNull()?.let { e ->
                    return MigrateDraftCommonResult(creationId, 400004, "write db failed, ${e.message}")
                }
                // Success depends only on the import result; an earlier failure to cache the group
                // recorder file is not reflected here.
                if (imported) {
                    return MigrateDraftCommonResult(creationId, 0, null)
                } else {
                    return MigrateDraftCommonResult(creationId, 400004, "write db failed")
                }
            } else {
                return MigrateDraftCommonResult(creationId, 400001, "zip file not exist")
            }
        } catch (re: RuntimeException) {
            return MigrateDraftCommonResult(
                creationId ?: "unknown creationId",
                400004,
                "write db failed by exception, ${re.message}"
            )
        } finally {
            // Always remove the unzipped temporary directory and the source archive
            runCatching {
                // unzipDestPath is set only after both validation checks pass, so an earlier
                // return leaves nothing to delete.
                unzipDestPath?.also { DraftFileUtils.deleteDirectory(LocalFile(it)) }
            }
            runCatching {
                // The archive is deleted on failure too, including when the 400001 or 300005 codes
                // are returned.
                zipFile.delete()
            }
        }
    }

    private fun isSingleNameComponent(name: String): Boolean {
        // File.name yields the last path component, so it equals the input only when the input
        // contains no separator.
        return File(name).name == name && name != "." && name != ".."
    }
}
