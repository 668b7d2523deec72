/*
 * Exports one draft's row from the local_draft SQLite table as a flat JSON object in draft_db.json
 * inside the draft's migration directory. migrate first checks that the draft's uid matches the
 * signed-in account. It then looks up the row whose video_path equals the draft file name, and
 * refuses the export when the draft was saved by a newer app version than the caller's. A shared
 * counter in AppVersionMock can swap in mocked saved versions. Every failure, thrown exceptions
 * included, comes back as a MigrateResult.
 */
package app.ui

import android.content.Context
import android.database.Cursor

import com.ss.android.ugc.aweme.tools.draft.db.SQLiteHelper

import java.io.File
import java.io.IOException

import org.json.JSONObject

/**
 * 导出sqlite数据库中草稿的记录
 */
internal class DraftDbMigrator : DraftStorage {
    override val defaultFileName: String
        get() = "draft_db.json"

    override val isPersistent: Boolean
        get() = false

    override suspend fun migrate(context: Context, file: DraftFile): MigrateResult {
        val path = getFilePath(context, file)
        val draftId = file.fileName
        val callVersion = file.version
        return file.runCatching {
            // A uid mismatch is rejected before the database is read or any JSON is written.
            if (this.uid != AppServiceLocator.locator().getAccountService().getCurrentUserID()) {
                return@runCatching MigrateResult(CheckStatus.FAILED_BY_UID, "uid not match")
            }
            
            // All columns of the rows matching video_path are selected, but only the first row is
            // exported; when there is no row the result is NOT_EXIST.
            SQLiteHelper.getInstance().getReadableDatabase().query(
                "local_draft", null, "video_path = ?", arrayOf(draftId), null, null, null
            ).use { cursor ->
                if (!cursor.moveToFirst()) {
                    return@runCatching MigrateResult(CheckStatus.NOT_EXIST, "draft not exist")
                }
                val result = LocalFile(path)
                val folder = result.parentFile
                // The parent folder is created if needed; the IOException thrown here is caught by
                // runCatching and becomes a FAILED result.
                if (folder != null && !folder.exists()) {
                    if (!folder.mkdirs()) throw IOException("can't create: ${folder.absolutePath}")
                }
                BytesFileWriter(result).use { output ->
                    val json = JSONObject()
                    val columnCount = cursor.columnCount
                    for (i in 0 until columnCount) {
                        val key = cursor.getColumnName(i)
                        if (key == "draft_extras") {
                            // draft_extras must hold valid JSON text: a null or malformed value
                            // makes the JSONObject constructor throw, which ends as FAILED. A
                            // missing save_draft_app_version key reads as 0.
                            var extraVersion = JSONObject(cursor.getString(i)).optLong("save_draft_app_version")
                            val mockConfig = AppVersionMock.mockConfig
                            if (mockConfig.value.isNotEmpty() && mockConfig.value.contains(",")) {
                                // 按调用次数交替使用 mock 配置中的两个版本号
                                val index = synchronized(AppVersionMock::class.java) {
                                    AppVersionMock.mockCounter++
                                }
                                val useFirst = index % 2 == 0
                                val pair = AppVersionMock.mockVersionPair()
                                // When mockVersionPair returns null, the real saved version is
                                // kept.
                                if (pair != null) {
                                    val mockedVersion = (if (useFirst) pair.first else pair.second).toLong()
                                    MigrateLogger.log("transfer", buildString {
                                        append("version mock success, ")
                                        append(draftId)
                                        append(" ,writeDBDataToFile mock saveDraftAppVersion ")
                                        append(mockedVersion)
                                        append(", originalVersion ")
                                        append(extraVersion)
                                    })
                                    extraVersion = mockedVersion
                                }
                            }

                            MigrateLogger.log("transfer", buildString {
                                append(draftId)
                                append(" ,callVersion ")
                                append(callVersion)
                                append(", saveDraftAppVersion ")
                                append(extraVersion)
                            })
                            // A draft saved by a newer app than the caller is refused. For
                            // example, callVersion 100 with extraVersion 120 returns
                            // FAILED_BY_VERSION, and the columns already collected are dropped
                            // because nothing has been written yet.
                            if (callVersion < extraVersion) {
                                MigrateLogger.log("transfer", buildString {
                                    append(draftId)
                                    append(" , FAILED_BY_VERSION")
                                })
                                return@runCatching MigrateResult(
                                    CheckStatus.FAILED_BY_VERSION,
                                    "saveDraftAppVersion = $extraVersion, callVersion = $callVersion"
                                )
                            }
                        }
                        // draft_extras itself is still exported as its string value after the
                        // check; each column is keyed by its column name.
                        when (cursor.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> json.put(key, JSONObject.NULL)
                            Cursor.FIELD_TYPE_INTEGER -> json.put(key, cursor.getLong(i))
                            Cursor.FIELD_TYPE_FLOAT -> json.put(key, cursor.getFloat(i))
                            Cursor.FIELD_TYPE_STRING -> json.put(key, cursor.getString(i))
                            // Blob bytes are not exported. The JSON holds only a placeholder
                            // string, which the import leaves out of the row.
                            Cursor.FIELD_TYPE_BLOB -> {
                                json.put(key, "BLOB data written to file")
                            }
                        }
                    }
                    val jsonString = json.toJson()
                    output.write(jsonString.toByteArray(Charsets.UTF_8)) // 将JSON数据写入文件
                }
                MigrateResult(CheckStatus.SUCCESS, "")
            }
        }.getOrElse {
            // A null exception message becomes the text "null".
            MigrateResult(CheckStatus.FAILED, it.message.toString())
        }
    }

    override fun getFilePath(context: Context, file: DraftFile): String {
        val dirPath = MigrationPaths.getMigrateDbPath(context, file.fileName)
        kotlin.runCatching { LocalFile(dirPath).apply { if (!exists()) mkdirs() } }
        return "${dirPath}${File.separator}draft_db.json"
    }
}
