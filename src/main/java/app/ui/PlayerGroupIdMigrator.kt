/*
 * Copies the preference string stored under the draft's file name into player_group_recorder.json
 * in the draft's migration directory; unlike the two other storages shown, it reports itself as
 * persistent.
 */
package app.ui

import android.content.Context

import java.io.File

internal class PlayerGroupIdMigrator : DraftStorage {
    override val defaultFileName: String
        get() = "player_group_recorder.json"

    override val isPersistent: Boolean
        get() = true

    override suspend fun migrate(context: Context, file: DraftFile): MigrateResult {
        val path = getFilePath(context, file)
        return kotlin.runCatching {
            // A null file name and a failing preference read both yield null data, which is still
            // logged and passed to writeTextFile.
            val streamData = file.fileName?.runCatching {
                LocalStorage.getPrefs().getString(this, null)
            }?.getOrNull()
            MigrateLogger.log("package", buildString {
                append("PlayerGroupIdRecorderMigrate ")
                append(file.fileName)
                append(", data: ")
                append(streamData)
            })
            DraftFileUtils.writeTextFile(path, streamData)
        }.onFailure {
            MigrateLogger.log("package", buildString {
                append("PlayerGroupIdRecorderMigrate failed, ")
                append(it.message)
            })
        }.getOrElse {
            MigrateResult(CheckStatus.FAILED, it.message)
        }
    }

    override fun getFilePath(context: Context, file: DraftFile): String {
        val dirPath = MigrationPaths.getMigrateDbPath(context, file.fileName)
        kotlin.runCatching { LocalFile(dirPath).apply { if (!exists()) mkdirs() } }
        return "${dirPath}${File.separator}player_group_recorder.json"
    }
}
