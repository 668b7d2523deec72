package app.ui

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.services.draft.model.MigrateRequireDraftResult
import java.io.File
import java.io.FileNotFoundException

/**
 * Migrates the public files of a draft out of the draft provider
 * into a local file under `<storage dir>/migrate/`.
 *
 *   - The public-file URI is
 *     `content://draftprovider.example/public_file/<fileName>`
 *     and is built through [UriProtector.parse].
 *   - The status URI is
 *     `content://draftprovider.example/query_public_file/<fileName>`,
 *     queried with the given selection.
 *   - When the status is NOT_READY the work is handed to
 *     [awaitContentChange] together with a [DraftQueryContinuation].
 *   - On SUCCESS the public file is copied to
 *     `<migrateDir>/migrate_public.zip`. Failures while creating the
 *     directory are ignored.
 *   - A missing file maps to `300003`; security, argument and other
 *     runtime errors map to `300004`.
 */
object DraftPublicFileMigrator {

    /**
     * fileName is appended to the path as given, without escaping.
     */
    @JvmStatic
    fun buildPublicFileUri(fileName: String): Uri = UriProtector.parse(
        "content://draftprovider.example/public_file/$fileName"
    )

    /** Opens [fileName] in the public-file URI and copies its bytes
     * into a fresh `<migrateDir>/migrate_public.zip`. Provider errors are
     * caught and converted to an error [MigrateRequireDraftResult]. */
    @JvmStatic
    fun copyPublicFile(
        context: Context,
        contentResolver: ContentResolver,
        fileName: String
    ): MigrateRequireDraftResult {
        val migrateDir = "${ViewUtils5.getStorageDir(context).absolutePath}${File.separator}migrate"
        // Failures here are ignored so the copy below still runs and reports its own result.
        runCatching {
            val dir = LocalFile(migrateDir)
            if (!dir.exists()) dir.mkdirs()
        }
        val toFileName = "$migrateDir${File.separator}migrate_public.zip"
        val toFile = LocalFile(toFileName)
        return try {
            // A null stream leaves the whole function at once with 300003, skipping the success
            // log.
            ContentResolverHelper.openInputStream(contentResolver, buildPublicFileUri(fileName))?.use { input ->
                FileOutput(toFile).use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var length: Int
                    // length holds the count from the last read, so only that part of the 8 KB
                    // buffer is written; -1 ends the loop.
                    while (input.read(buffer).also { length = it } != -1) {
                        output.write(buffer, 0, length)
                    }
                    output.flush()
                }
            } ?: return MigrateRequireDraftResult(fileName, 300003, "", "")
            Logger36.info("transfer", "require public files success")
            MigrateRequireDraftResult(fileName, 0, "", toFile.absolutePath)
        } catch (e: FileNotFoundException) {
            MigrateRequireDraftResult(fileName, 300003, e.message.toString(), "")
        } catch (e: SecurityException) {
            MigrateRequireDraftResult(fileName, 300004, e.message.toString(), "")
        } catch (e: IllegalArgumentException) {
            MigrateRequireDraftResult(fileName, 300004, e.message.toString(), "")
        } catch (e: RuntimeException) {
            MigrateRequireDraftResult(fileName, 300004, e.message.toString(), "")
        }
    }

    /**
     * Top-level migration entry: queries `query_public_file/<fileName>`,
     * routes by [CheckStatus] code, and either copies the public file
     * (SUCCESS), hands off to [awaitContentChange] (NOT_READY), or surfaces
     * the matching error code (NOT_EXIST / FAILED / VERSION / UID).
     */
    suspend fun migrateRequireDraft(
        context: Context,
        resolver: ContentResolver,
        selection: String,
        fileName: String
    ): MigrateRequireDraftResult {
        val uri = UriProtector.parse(
            "content://draftprovider.example/query_public_file/$fileName"
        )
        // Any runtime failure in the query maps to 300004.
        val cursor: Cursor? = try {
            ContentQueryHelper.query(
                resolver,
                uri,
                null,
                selection,
                null,
                null,
                CallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkjb1xjMDJbziwSj8JOcgeWu8Hlt9UR9CW9RP0i/GcbDxSKaVYhtIZw==",
                    null
                )
            )
        } catch (e: RuntimeException) {
            return MigrateRequireDraftResult(fileName, 300004, e.message.toString(), "")
        }
        if (cursor == null) return MigrateRequireDraftResult(fileName, 300004, "unknown error", "")
        cursor.use {
            // The provider must return exactly two columns, code then message, and at least one
            // row; only the first row is read.
            if (it.columnCount != 2 || !it.moveToNext()) {
                return MigrateRequireDraftResult(fileName, 300004, "unknown error", "")
            }
            val code = it.getString(0)
            val msg = it.getString(1)
            return when {
                // The continuation carries the same context, resolver, selection and file name,
                // and its result is returned as is.
                code == CheckStatus.NOT_READY.state ->
                    awaitContentChange(
                        resolver,
                        uri,
                        DraftQueryContinuation(context, resolver, selection, fileName, null)
                    )
                // On SUCCESS the message column is ignored.
                code == CheckStatus.SUCCESS.state ->
                    copyPublicFile(context, resolver, fileName)
                code == CheckStatus.NOT_EXIST.state ->
                    MigrateRequireDraftResult(fileName, 300006, msg, "")
                code == CheckStatus.FAILED.state ->
                    MigrateRequireDraftResult(fileName, 300004, msg, "")
                code == CheckStatus.FAILED_BY_VERSION.state ->
                    MigrateRequireDraftResult(fileName, 300007, msg, "")
                code == CheckStatus.FAILED_BY_UID.state ->
                    MigrateRequireDraftResult(fileName, 300008, msg, "")
                else ->
                    MigrateRequireDraftResult(fileName, 300004, "unknown error", "")
            }
        }
    }
}
