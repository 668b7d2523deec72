/*
 * Exports one AIGC draft's database fields to a JSON file in the draft's migration directory via
 * DraftFileUtils.exportAigcDraft, turning any thrown exception into a FAILED result with its
 * message.
 */
package app.ui

import android.content.Context

import java.io.File

/**
 * 导出 AigcDraft 的数据库字段
 */
internal class AigcDraftDbMigrator : DraftStorage {
    override val defaultFileName: String
        get() = "aigc_draft_db.json"

    override val isPersistent: Boolean
        get() = false

    override suspend fun migrate(context: Context, file: DraftFile): MigrateResult {
        val path = getFilePath(context, file)
        return file.runCatching {
            DraftFileUtils.exportAigcDraft(fileName, path)
        }.getOrElse {
            MigrateResult(CheckStatus.FAILED, it.message)
        }
    }

    override fun getFilePath(context: Context, file: DraftFile): String {
        val dirPath = MigrationPaths.getMigrateDbPath(context, file.fileName)
        // Any error from creating the directory is swallowed, so the path is returned even if the
        // directory does not exist.
        kotlin.runCatching { LocalFile(dirPath).apply { if (!exists()) mkdirs() } }
        return "${dirPath}${File.separator}aigc_draft_db.json"
    }
}
