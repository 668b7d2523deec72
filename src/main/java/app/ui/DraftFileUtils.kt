/*
 * Moves drafts between directory trees, zip archives, the local_draft database table and a
 * key-value store during import and export. copyDirectory, importDraftRecord, cacheFileContent and
 * validateDraftFile pass file text through replacePackageName, so references to the fixed source
 * package name point at DraftConstants.PACKAGE_TARGET. zipFiles and addFileToZip pack files into
 * an archive, and unzipTo unpacks one, skipping excluded entries and refusing any that resolve
 * outside the destination. writeTextFile and fetchAndWriteText create missing parent directories
 * and report the outcome through CheckResult10.
 */
package app.ui

import android.content.ContentValues
import android.database.SQLException
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.draft.db.SQLiteHelper
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * 草稿导入导出的文件处理工具类
 * 统一处理文件复制、JSON替换、数据库操作等
 */
object DraftFileUtils {

    /**
     * 递归删除文件/文件夹
     */
    fun File.deleteRecursively(): Boolean = runCatching {
        // Children are deleted before the directory itself, because delete only removes an empty
        // directory. Results of child deletes are ignored, so the returned Boolean reflects only
        // the final delete, and any thrown exception yields false.
        if (isDirectory) {
            // A null listing, for example from an unreadable directory, returns false without
            // deleting anything.
            val children = listFiles() ?: return@runCatching false
            children.forEach { child ->
                if (child.isDirectory) {
                    child.deleteRecursively()
                } else {
                    child.delete()
                }
            }
        }
        delete()
    }.getOrDefault(false)

    /**
     * 将字符串中的原包名替换为目标包名
     */
    fun replacePackageName(json: String): String = json.replace("com.zhiliaoapp.musically", DraftConstants.PACKAGE_TARGET)

    /**
     * 将指定的文件添加到zip压缩流中
     * @param sourceDir 源文件或文件夹
     * @param entryPath zip中的条目路径
     * @param zos zip输出流
     */
    fun addFileToZip(sourceDir: File, entryPath: String, zos: ZipOutputStream) {
        // Recursion is depth first and names are joined with '/': a folder with file b.json under
        // entryPath "x" produces the entry "x/b.json".
        if (sourceDir.isDirectory) {
            val files = sourceDir.listFiles()
            if (!files.isNullOrEmpty()) {
                files.forEach { childFile ->
                    val childPath = "$entryPath/${childFile.name}"
                    addFileToZip(childFile, childPath, zos)
                }
            } else {
                // 空目录，添加一个以斜杠结尾的条目
                val zipEntry = ZipEntry("$entryPath/")
                // Without this entry an empty folder would vanish from the archive, since only
                // files otherwise produce entries.
                zos.putNextEntry(zipEntry)
                zos.closeEntry()
            }
        } else {
            // 文件
            FileX(sourceDir).use { inputStream ->
                zos.putNextEntry(ZipEntry(entryPath))
                // The file is streamed into the current entry, and closeEntry must follow before
                // the next putNextEntry. use closes only the input; zos stays open for the caller.
                inputStream.copyTo(zos)
                zos.closeEntry()
            }
        }
    }

    /**
     * 复制文件夹到指定目录，并替换 JSON 中的包名
     */
    fun copyDirectory(srcDir: FileC, destDir: FileC) {
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        // A null listing ends the copy at this level without an error.
        val files = srcDir.listFiles() ?: return
        for (file in files) {
            // Children are rebuilt by name under both roots so the source and destination trees
            // stay parallel.
            val newSrcDir = FileC(srcDir, file.name)
            val newDestDir = FileC(destDir, file.name)

            if (file.isDirectory) {
                copyDirectory(newSrcDir, newDestDir)
            } else {
                FileX(newSrcDir).use { input ->
                    FileOutput(newDestDir).use { output ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream, and only the bytesRead bytes of each
                        // 1024-byte chunk are written.
                        while (input.read(buffer).also { bytesRead = it } > 0) {
                            output.write(buffer, 0, bytesRead)
                        }
                    }
                }
                // 替换 JSON 中的包名
                if (NleDataFileNames.excludedNames.contains(newSrcDir.name)) {
                    // Only files whose names are in NleDataFileNames.excludedNames are rewritten,
                    // after the byte copy, so the destination gets replaced text while the source
                    // stays unchanged.
                    val content = newDestDir.readText()
                    val migrated = replacePackageName(content)
                    newDestDir.writeText(migrated)
                }
            }
        }
    }

    /**
     * 将文件内容写入到指定路径
     * 如果父目录不存在，会自动创建
     */
    fun writeTextFile(filePath: String, content: String?): CheckResult10 {
        // Null or empty content writes nothing and reports NOT_EXIST instead of creating an empty
        // file.
        if (content.isNullOrEmpty()) {
            return CheckResult10(CheckStatus.NOT_EXIST, "not exist")
        }
        FileC(filePath).let { targetFile ->
            targetFile.parentFile?.let {
                // A parent that cannot be created throws IOException rather than returning FAILED,
                // so callers must handle both outcomes.
                if (!it.exists() && !it.mkdirs()) {
                    throw IOException("can't create: ${it.absolutePath}")
                }
            }
            BufferedWriter(TextFileWriter(targetFile)).use { writer ->
                writer.write(content)
                writer.flush()
            }
            // Existence after the write is the only success check, and the written length is not
            // compared.
            return if (targetFile.exists()) {
                CheckResult10(CheckStatus.SUCCESS, null)
            } else {
                CheckResult10(CheckStatus.FAILED, "unknown error")
            }
        }
    }

    /**
     * 写入 local_draft 数据到数据库
     * 将 JSON 数据插入到 local_draft 表中
     */
    fun importDraftRecord(currentUserId: String, draftFile: FileC): Boolean {
        // The database is obtained outside the try, so a failure here propagates instead of
        // returning false.
        val db = SQLiteHelper.getInstance().writableDatabase

        try {
            val jsonData = draftFile.readBytes().toString(Charsets.UTF_8)
            // 替换原来的包名
            val jsonString = replacePackageName(jsonData)
            val jsonObject = JSONObject(jsonString)

            val contentValues = ContentValues()

            // 从 JsonObject 中解析并提取数据
            jsonObject.keys().forEach { columnName ->
                when {
                    // Any user_id carried in the file is replaced, so the imported row belongs to
                    // currentUserId.
                    columnName == "user_id" -> {
                        contentValues.put(columnName, currentUserId)
                    }
                    else -> {
                        val value: Any? = jsonObject.get(columnName)
                        // Values are matched by runtime type, and the JSONObject.NULL branch
                        // matches by equality. Any other type throws and makes the whole import
                        // return false.
                        when (value) {
                            is Int -> contentValues.put(columnName, value)
                            is Long -> contentValues.put(columnName, value)
                            is Float -> contentValues.put(columnName, value)
                            is Double -> contentValues.put(columnName, value)
                            is Boolean -> contentValues.put(columnName, value)
                            is String -> {
                                // This placeholder leaves the column out of the insert instead of
                                // storing the marker text.
                                if (value != "BLOB data written to file") {
                                    contentValues.put(columnName, value)
                                }
                            }
                            is JSONObject -> contentValues.put(columnName, jsonObjectToString(value))
                            is JSONArray -> contentValues.put(columnName, value.toString())
                            JSONObject.NULL -> contentValues.putNull(columnName)
                            else -> throw IllegalArgumentException("Unsupported data type for key: $columnName, value: $value")
                        }
                    }
                }
            }

            // The transaction starts only after every value is built, so a parse or type failure
            // above never opens one.
            db.beginTransaction()

            try {
                val rowId = db.insert("local_draft", null, contentValues)
                // insert returns -1 on failure. Throwing here skips setTransactionSuccessful, so
                // endTransaction rolls back and the outer catch returns false.
                if (rowId != -1L) {
                    db.setTransactionSuccessful()
                } else {
                    throw SQLException("Failed to insert row into database")
                }
            } finally {
                db.endTransaction()
            }
            return true
        } catch (e: Exception) {
            // An unreadable file, invalid JSON, an unsupported type or a failed insert each ends
            // here and is logged.
            e.logError()
            return false
        }
    }

    /**
     * 缓存文件内容
     * 读取文件内容并替换包名后，以 key 存储
     */
    fun cacheFileContent(key: String?, file: FileC) = file.exists().takeIf { it }?.let {
        // There are three outcomes: a missing file returns true, a null or empty key or empty
        // content returns false, and otherwise the result is whether storeString completed without
        // throwing.
        val content = file.readText()
        replacePackageName(content) // 替换原来的包名
    }?.let { jsonString ->
        if (key.isNullOrEmpty() || jsonString.isEmpty()) {
            false
        } else {
            runCatching {
                StorageEngineHolder.storage().storeString(key, jsonString)
            }.isSuccess
        }
    } ?: true // 文件不存在时视为成功，返回 true

    /**
     * 解压 zip 文件到指定目录
     */
    fun FileX.unzipTo(destPath: String) {
        val destDir = FileC(destPath)
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                throw IOException("can't create: $destPath")
            }
        }
        // Canonical paths resolve ".." and symbolic links. Appending the separator stops "../x"
        // and also stops a sibling such as "/data/out2" from matching the prefix "/data/out".
        val destCanonicalPath = destDir.canonicalPath
        val zipInputStream = ZipInputStream(this)
        var zipEntryX: ZipEntry?
        while (zipInputStream.nextEntry.also { zipEntryX = it } != null) {
            val zipEntryName = zipEntryX?.name ?: continue

            // 跳过需要排除的条目
            if (zipEntryName.isExcludedEntry()) {
                // Entries for which isExcludedEntry holds are skipped without writing anything.
                zipInputStream.closeEntry()
                continue
            }

            val file = File(destDir, zipEntryName)
            val fileCanonicalPath = file.canonicalPath
            if (fileCanonicalPath != destCanonicalPath &&
                !fileCanonicalPath.startsWith(destCanonicalPath + File.separator)
            ) {
                // The stream is closed before throwing, and files already extracted stay on disk.
                zipInputStream.close()
                throw IOException("entry outside target dir: $zipEntryName")
            }

            // Directory entries only create folders. For file entries the parents are created
            // first, since an archive may omit a file's directory entry or list it later.
            if (zipEntryX?.isDirectory == true) {
                file.mkdirs()
            } else {
                file.parentFile?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }
                val fileOutputStream = FileOutputStream(file)
                // copyTo reads only to the end of the current entry, so each file receives just
                // its own bytes.
                zipInputStream.copyTo(fileOutputStream)
                fileOutputStream.close()
            }
            zipInputStream.closeEntry()
        }
        zipInputStream.close()
    }

    /**
     * 从 ICreationAsyncTaskManager 获取数据并写入文件
     * @return CheckResult10
     */
    suspend fun fetchAndWriteText(id: String, filePath: String): CheckResult10 {
        // An absent plugin gives null and therefore the NOT_EXIST result, the same as empty data.
        val textData = pluggableSpi(ICreationAsyncTaskManager::class.java)?.getTaskData(id)
        if (textData.isNullOrEmpty()) {
            return CheckResult10(CheckStatus.NOT_EXIST, "not exist")
        }
        // This writes and reports the same way writeTextFile does: the parent is created or
        // IOException is thrown, and SUCCESS depends only on the file existing afterwards.
        FileC(filePath).let { targetFile ->
            targetFile.parentFile?.let {
                if (!it.exists() && !it.mkdirs()) {
                    throw IOException("can't create: ${it.absolutePath}")
                }
            }
            BufferedWriter(TextFileWriter(targetFile)).use { writer ->
                writer.write(textData)
                writer.flush()
            }
            return if (targetFile.exists()) {
                CheckResult10(CheckStatus.SUCCESS, null)
            } else {
                CheckResult10(CheckStatus.FAILED, "unknown error")
            }
        }
    }

    /**
     * 压缩多个文件到输出文件
     * @param outputZipFile 输出的zip文件
     * @param inputFiles Map<源文件, zip中的条目名>
     */
    fun zipFiles(outputZipFile: FileC, inputFiles: Map<File, String?>) {
        // Opening the output creates or overwrites outputZipFile. use closes the zip stream, which
        // finishes the archive, even when adding an entry throws.
        val zos = ZipOutputStream(BufferedOutputStream(FileOutput(outputZipFile)))
        zos.use {
            // Missing files and null entry names are skipped silently, so the archive may hold
            // fewer entries than the map.
            inputFiles.keys.forEach { file ->
                if (file.exists()) {
                    inputFiles[file]?.let { addFileToZip(file, it, zos) }
                }
            }
        }
    }

    /**
     * 合法性校验
     * 读取文件内容，替换包名，然后进行校验
     * @param file 要校验的文件
     * @return Boolean 是否校验通过
     */
    suspend fun validateDraftFile(file: FileC): Boolean = if (!file.exists()) {
        // A missing file counts as valid.
        true
    } else {
        val content = file.readText()
        val migrated = replacePackageName(content)
        // Validation runs on the replaced text, and without the plugin the file is treated as
        // valid.
        pluggableSpi(ICreationAsyncTaskManager::class.java)?.checkProjectValid(migrated) ?: true
    }
}
