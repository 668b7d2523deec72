/*
 * Builds a list of file records for one draft from three sources: paths found by walking the
 * draft's object graph by reflection for three path annotations, every other file under the draft
 * directory, and resources listed by NLE models. collectFileDetails drives the run. collectPaths
 * and the explore helpers recurse through fields, arrays, collections and maps, and they share one
 * RecursionContext that carries the depth, the identity hashes on the current branch and a count
 * of truncated containers. Each PathEntry becomes a DraftFileInfo after checking the file system,
 * following links, summing directories and comparing the declared path type with the storage root
 * the path lies under. Results are deduplicated by key and then by path, and the first record for
 * a path is kept.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Calendar
import java.util.Date

/**
 * Holds no per-call state: every scan builds its own lists and RecursionContext, so one instance
 * can handle several drafts one after another.
 */
class FilePathMapper {

    /**
     * Limits that keep the reflective walk bounded for large or deeply nested drafts.
     */
    companion object {
        private const val TAG = "FilePathMapper"
        /**
         * Nesting limit for collectPaths: once the shared depth counter reaches 20, a node is
         * returned from without being scanned.
         */
        private const val MAX_FILE_DEPTH_COLLECTION = 20
        /**
         * The cap on the path list is checked only on entry to collectPaths, so the three
         * annotation scans of one node can still push the list past it; this is why the caller
         * tests with >= afterwards.
         */
        private const val MAX_PATHS_COLLECTION = 10000
        /**
         * Only the first 1000 elements of an array or collection, or the first 1000 entries of a
         * map, are visited, and each oversized container adds one to skippedLarge.
         */
        private const val MAX_COLLECTION_SIZE = 1000
    }

    init {
        PathMapperSupport()
    }

    /**
     * Returns one record per distinct path; size is the draft's total size and is used only to
     * compute percent. Annotated paths are collected and deduplicated by key, each is converted,
     * invalid ones are logged, then undeclared files under the draft directory and NLE resources
     * are appended, and a final pass deduplicates by path. Annotated records are added first, so
     * they win over an undeclared or NLE record for the same path.
     */
    fun collectFileDetails(draft: AwemeDraft, size: Long?): List<DraftFileInfo> {
        val result = mutableListOf<DraftFileInfo>()
        val annotatedPaths = mutableListOf<PathEntry>()
        
        try {
            // One context is shared by the whole walk, so depth, the visited set and skippedLarge
            // accumulate across every branch.
            val visitContext = RecursionContext(0)
            collectPaths(
                data = draft,
                clazz = AwemeDraft::class.java,
                paths = annotatedPaths,
                prefix = "",
                visitContext = visitContext
            )
            
            if (visitContext.skippedLarge > 0) {
                DraftMonitorLog.logWarning(TAG, "Skipped ${visitContext.skippedLarge} large collections during path collection")
            }
            
            // Reaching the cap means later branches of the object tree were not scanned, so the
            // list may not cover the whole draft.
            if (annotatedPaths.size >= MAX_PATHS_COLLECTION) {
                DraftMonitorLog.logWarning(TAG, "Path collection reached maximum limit of $MAX_PATHS_COLLECTION")
            }
        } catch (e: Throwable) {
            DraftMonitorLog.logError(TAG, "Failed to collect annotated paths", e)
        }
        
        DraftMonitorLog.logStats(TAG, "Collected ${annotatedPaths.size} raw annotated paths from AwemeDraft object tree")
        
        // The walk removes an object from the visited set when it leaves it, so an object
        // reachable through two fields is scanned twice and yields repeated keys; only the first
        // entry per key is kept, in walk order.
        val dedupedPathsMap = mutableMapOf<String, PathEntry>()
        for (pathEntry in annotatedPaths) {
            val key = pathEntry.key
            if (!dedupedPathsMap.containsKey(key)) {
                dedupedPathsMap[key] = pathEntry
            } else {
                DraftMonitorLog.logDuplicate("Duplicate field mapping found, skipping: $key -> ${pathEntry.path}")
            }
        }
        val dedupedAnnotatedPaths = dedupedPathsMap.values.toList()
        
        DraftMonitorLog.logDuplicate("After field mapping deduplication: ${dedupedAnnotatedPaths.size} unique field mappings (removed ${annotatedPaths.size - dedupedAnnotatedPaths.size} duplicate field mappings)")
        
        // Resolved once and reused for relative paths, the undeclared-file scan and NLE type
        // resolution.
        val resolvedDraftDir = DraftPathResolver.getDraftDir(draft)
        
        val validFileDetails = mutableListOf<DraftFileInfo>()
        val invalidFileDetails = mutableListOf<DraftFileInfo>()
        
        // A conversion that throws drops only that entry. Every non-null record is kept, including
        // ones that failed path-type validation; those are also listed in invalidFileDetails for
        // logging.
        for (pathEntry in dedupedAnnotatedPaths) {
            try {
                val fileDetail = pathEntry.toFileDetail(size, draft, resolvedDraftDir)
                if (fileDetail != null) {
                    validFileDetails.add(fileDetail)
                    
                    if (!fileDetail.isValidFile) {
                        invalidFileDetails.add(fileDetail)
                    }
                }
            } catch (e: Throwable) {
                DraftMonitorLog.logError(TAG, "Failed to convert path to FileDetail: ${pathEntry.path}", e)
            }
        }
        
        if (invalidFileDetails.isNotEmpty()) {
            DraftMonitorLog.logInvalid("Found ${invalidFileDetails.size} invalid paths:")
            for (invalid in invalidFileDetails) {
                DraftMonitorLog.logInvalid("  - ${invalid.path}: ${invalid.invalidReason}")
            }
        }
        
        result.addAll(validFileDetails)
        
        // Undeclared detection compares exact path strings, so a file is excluded only when its
        // absolutePath equals a declared path; files inside a declared directory are still listed
        // as undeclared.
        val declaredPaths = dedupedAnnotatedPaths.map { it.path }.toSet()
        val draftDir = File(resolvedDraftDir)
        // Files inside the draft directory that no annotated field refers to
        val deduplicatedUndeclaredFiles: List<DraftFileInfo> = if (draftDir.exists() && draftDir.isDirectory) {
            val undeclaredFiles = mutableListOf<DraftFileInfo>()
            collectUndeclaredFiles(draftDir, declaredPaths, undeclaredFiles, size, resolvedDraftDir)
            val undeclaredByPath = mutableMapOf<String, DraftFileInfo>()
            for (fileInfo in undeclaredFiles) {
                val path = fileInfo.path
                if (!undeclaredByPath.containsKey(path)) {
                    undeclaredByPath[path] = fileInfo
                } else {
                    DraftMonitorLog.logDuplicate("Duplicate undeclared file path found, skipping: $path")
                }
            }
            val deduplicated = undeclaredByPath.values.toList()
            DraftMonitorLog.logStats(TAG, "Found ${undeclaredFiles.size} undeclared files, after path deduplication: ${deduplicated.size}")
            deduplicated
        } else {
            // When the draft directory is missing or is not a directory, no undeclared files are
            // reported.
            emptyList()
        }
        
        result.addAll(deduplicatedUndeclaredFiles)


        // NLE resources come from two separate models, and each attempt has its own try, so a
        // failure in the first does not stop the second.
        val nleResourcesFiles = mutableListOf<DraftFileInfo>()
        try {
            // The safe calls turn a missing creative model or NLE info into null, which
            // collectNleFiles answers with an empty list.
            val nleModel = draft.creativeModel?.nleInfoModel?.nleModel
            nleResourcesFiles.addAll(collectNleFiles(nleModel, size, resolvedDraftDir))
        } catch (e: Throwable) {
            // NLE files are optional; failures are ignored
        }

        try {
            // Builds a fresh NLEEditor, passes the pro draft's nleData to LJIIL, and reads a model
            // back with LJIIIIZZ, once only to log whether it is present and again for collection.
            // Anything thrown, including from the non-null accesses on creativeModel, is
            // swallowed.
            val nleEditor = NLEEditor()
            nleEditor.LJIIL(draft.creativeModel.editorProDraftModel.nleData)
            val hasNLEModel = nleEditor.LJIIIIZZ() != null
            DraftMonitorLog.logNleFilePath("NLE.Pro collect nle model files, has: $hasNLEModel")
            nleResourcesFiles.addAll(collectNleFiles(
                nleModel = nleEditor.LJIIIIZZ(),
                draftSize = size,
                resolvedDraftDir = resolvedDraftDir
            ))
        } catch (e: Throwable) {
            // NLE.Pro files are optional; failures are ignored
        }

        result.addAll(nleResourcesFiles)
        
        // The final pass keys on path rather than field key, so records from the three sources
        // that name the same file collapse to the first one added; pathCounts records every
        // occurrence for the summary.
        val pathCounts = mutableMapOf<String, Int>()
        val finalUniqueFiles = mutableMapOf<String, DraftFileInfo>()
        
        for (fileInfo in result) {
            val path = fileInfo.path
            if (!finalUniqueFiles.containsKey(path)) {
                finalUniqueFiles[path] = fileInfo
                pathCounts[path] = 1
            } else {
                val currentCount = pathCounts[path] ?: 1
                pathCounts[path] = currentCount + 1
                
                // Only discarded records that carry a field mapping are reported in detail;
                // undeclared and NLE records have hasFieldMapping false.
                if (fileInfo.hasFieldMapping && fileInfo.fieldName != null) {
                    DraftMonitorLog.logDuplicate("Duplicate file path found: $path")
                    DraftMonitorLog.logDuplicate("  - Keeping field mapping: ${finalUniqueFiles[path]?.fieldName}")
                    DraftMonitorLog.logDuplicate("  - Discarding field mapping: ${fileInfo.fieldName}")
                }
            }
        }
        
        // Sum of occurrences of repeated paths minus one kept entry per repeated path
        val totalDuplicates = pathCounts.values.filter { it > 1 }.sum() - pathCounts.values.count { it > 1 }
        // Example: path A seen 3 times and path B seen 2 times give 5 - 2 = 3 removed entries.
        if (totalDuplicates > 0) {
            DraftMonitorLog.logDuplicate("Deduplication summary: removed $totalDuplicates duplicate file entries")
            for ((path, count) in pathCounts.filter { it.value > 1 }) {
                DraftMonitorLog.logDuplicate("  - $path: appeared $count times, kept 1")
            }
        }
        
        val finalResult = finalUniqueFiles.values.toList()
        
        DraftMonitorLog.logDuplicate("Final deduplication: ${result.size} files reduced to ${finalResult.size} unique files")
        return finalResult
    }

    /**
     * Runs AnnotationScanner over data for one annotation type. PathCollectorVisitor receives this
     * mapper, the location prefix, the output list and the PathType to set on the entries it adds.
     * Errors are logged as warnings, and the remaining annotation scans and the field exploration
     * still run.
     */
    private fun <DATA, PATH : Annotation> scanAnnotated(
        data: DATA,
        clazz: Class<DATA>,
        annotation: Class<PATH>,
        pathType: PathType,
        result: MutableList<PathEntry>,
        prefix: String
    ) {
        try {
            val visitor = PathCollectorVisitor(
                this,
                prefix,
                result,
                pathType
            )
            AnnotationScanner.visitor(clazz, annotation)
                .visitAnnotated(data, visitor)
        } catch (e: Throwable) {
            DraftMonitorLog.logWarningWithCause(TAG, "Failed to collect annotated paths for ${clazz.simpleName}", e)
        }
    }


    /**
     * Recursive step of the walk. It returns without scanning when data is null, the path list is
     * at its cap, the depth limit is reached, or the object is already on the current branch.
     * Otherwise it scans the three annotation types and then descends into fields. The prefix is
     * the object's location built from field names and indices, for example "a.list[2].b".
     */
    private fun <DATA> collectPaths(
        data: DATA?,
        clazz: Class<DATA>,
        paths: MutableList<PathEntry>,
        prefix: String,
        visitContext: RecursionContext
    ) {
        if (data == null) {
            DraftMonitorLog.logFilePath("Null data encountered at path: $prefix")
            return
        }
        
        if (paths.size >= MAX_PATHS_COLLECTION) {
            DraftMonitorLog.logWarning(TAG, "Reached maximum path limit, stopping collection")
            return
        }
        
        if (visitContext.depth >= MAX_FILE_DEPTH_COLLECTION) {
            DraftMonitorLog.logWarning(TAG, "Max recursion depth reached at path: $prefix")
            return
        }
        
        // Objects on the current recursion path, to detect cycles
        val dataId = System.identityHashCode(data)
        if (visitContext.visitedObjects.contains(dataId)) {
            DraftMonitorLog.logInfo(TAG, "Circular reference detected for ${data.javaClass.simpleName} at path: $prefix")
            return
        }
        
        // The object is marked before descending, and both changes are undone in finally, so the
        // set holds only the ancestors of the current node and depth matches the current nesting
        // even after an exception.
        visitContext.visitedObjects.add(dataId)
        visitContext.depth++
        
        try {
            // Scan order matters for deduplication: when more than one annotation yields the same
            // key, the entry added first (PRIVATE, then PUBLIC, then PERSISTENT) is the one kept.
            scanAnnotated(data, clazz, CreativeBlockRule::class.java, PathType.PRIVATE, paths, prefix)
            scanAnnotated(data, clazz, FilePathAnnotation::class.java, PathType.PUBLIC, paths, prefix)
            scanAnnotated(data, clazz, PersistentPath::class.java, PathType.PERSISTENT, paths, prefix)
            
            // Nested objects are explored after this node's own annotations, so a parent's entries
            // come before its children's in the list.
            exploreFields(data, paths, prefix, visitContext)
        } catch (e: Throwable) {
            when (e) {
                is IllegalAccessException ->
                    DraftMonitorLog.logWarning(TAG, "Cannot access fields in $prefix: ${e.message}")
                is SecurityException ->
                    DraftMonitorLog.logWarning(TAG, "Security error collecting paths at $prefix: ${e.message}")
                else ->
                    DraftMonitorLog.logError(TAG, "Error collecting paths at $prefix: ${e.message}", e)
            }
        } finally {
            visitContext.visitedObjects.remove(dataId)
            visitContext.depth--
        }
    }

    /**
     * Gathers the declared fields of the class and its superclasses, stopping at Object, at a null
     * superclass or after ten classes. A class whose fields cannot be read is skipped, but its
     * superclasses are still walked. Fields declared only on interfaces are not gathered, because
     * only the superclass chain is followed.
     */
    private fun collectDeclaredFields(clazz: Class<*>): List<Field> {
        val allFields = mutableListOf<Field>()
        var currentClass: Class<*>? = clazz
        var inheritanceDepth = 0
        val maxInheritanceDepth = 10
        
        while (currentClass != null && currentClass != Any::class.java && inheritanceDepth < maxInheritanceDepth) {
            try {
                allFields.addAll(currentClass.declaredFields)
            } catch (e: SecurityException) {
                DraftMonitorLog.logFilePath("Cannot access fields of ${currentClass.simpleName}: ${e.message}")
            }
            currentClass = currentClass.superclass
            inheritanceDepth++
        }
        
        if (inheritanceDepth >= maxInheritanceDepth) {
            DraftMonitorLog.logWarning(TAG, "Deep inheritance detected for ${clazz.simpleName}, stopped at depth $maxInheritanceDepth")
        }
        
        return allFields
    }

    /**
     * Chooses the kind of record from what exists at path now. File.exists and isDirectory follow
     * links, so a link to a directory takes the directory branch and a link to a regular file
     * reaches handleExistingFile. A missing path, a broken link or any thrown error gives a record
     * with exists false rather than null.
     */
    private fun PathEntry.toFileDetail(
        size: Long?,
        draft: AwemeDraft?,
        resolvedDraftDir: String
    ): DraftFileInfo? {
        return try {
            val file = File(path)
            when {
                file.exists() && file.isDirectory -> createDirectoryDetail(this, file, size, draft, resolvedDraftDir)
                file.exists() && file.isFile -> handleExistingFile(size, draft, resolvedDraftDir)
                else -> {
                    DraftMonitorLog.logWarning(TAG, "File not exists or not a file: $path")
                    createMissingFileDetail(this)
                }
            }
        } catch (e: Throwable) {
            DraftMonitorLog.logError(TAG, "Failed to handle boundary file: $path", e)
            createMissingFileDetail(this)
        }
    }

    /**
     * For a link, the record is built from the link target; otherwise it is built from the file
     * itself. Hidden and empty files are only logged. With a draft present, the path type is
     * checked, and the result overwrites isValidFile and invalidReason.
     */
    private fun PathEntry.handleExistingFile(
        size: Long?, 
        draft: AwemeDraft?, 
        resolvedDraftDir: String
    ): DraftFileInfo? {
        // A failure to query the link status is treated as not a link.
        val isSymlink = try {
            Files.isSymbolicLink(Paths.get(path))
        } catch (e: Throwable) {
            false
        }

        return when {
            isSymlink -> resolveSymlink(this, size, resolvedDraftDir)
            else -> {
                val file = File(path)
                val fileName = file.name
                val extension = file.extension
                val length = file.length()

                if (fileName.startsWith(".")) {
                    DraftMonitorLog.logInfo(TAG, "Hidden file detected: $path")
                }
                if (length == 0L) {
                    DraftMonitorLog.logWarning(TAG, "Empty file detected: $path")
                }
                // 100 * 1024 * 1024 is 104857600 bytes, and the test is strictly greater. A larger
                // file keeps its real size and percent and only gains the "SKIPPED_LARGE_FILE"
                // warning.
                val warning = if (length > 100 * 1024 * 1024L) {
                    DraftMonitorLog.logInfo(TAG, "Large file detected ($length bytes): $path")
                    "SKIPPED_LARGE_FILE"
                } else {
                    null
                }
                
                var fileDetail = DraftFileInfo(
                    path = path,
                    relativePath = path.toRelativePath(resolvedDraftDir),
                    name = fileName,
                    type = extension,
                    size = length,
                    percent = size.percent(length),
                    fieldName = key,
                    hasFieldMapping = true,
                    isNleResource = false,
                    pathType = pathType,
                    exists = true,
                    warning = warning,
                    isDirectory = false,
                    fileCount = null,
                    isValidFile = true,
                    invalidReason = null
                )
                
                if (draft != null) {
                    val validation = validatePathType(path, pathType, draft)
                    fileDetail = fileDetail.copy(isValidFile = validation.isValid, invalidReason = validation.reason)
                }
                
                fileDetail
            }
        }
    }

    /**
     * Reports the name, extension and size of the link target but keeps the link's own path as the
     * record path, so later path deduplication works on the link path. Link records skip path-type
     * validation and are marked valid. Returns null only when the path is no longer a link when
     * checked here.
     */
    private fun resolveSymlink(
        entry: PathEntry, 
        size: Long?,
        resolvedDraftDir: String
    ): DraftFileInfo? {
        return try {
            val symlinkPath = Paths.get(entry.path)
            if (Files.isSymbolicLink(symlinkPath)) {
                val targetPath = Files.readSymbolicLink(symlinkPath)
                val targetFile = targetPath.toFile()
                if (targetFile.exists() && targetFile.isFile) {
                    DraftMonitorLog.logInfo(TAG, "Following symbolic link: ${entry.path} -> $targetPath")
                    DraftFileInfo(
                        path = entry.path,
                        relativePath = entry.path.toRelativePath(resolvedDraftDir),
                        name = targetFile.name,
                        type = targetFile.extension,
                        size = targetFile.length(),
                        percent = size.percent(targetFile.length()),
                        fieldName = entry.key,
                        hasFieldMapping = true,
                        isNleResource = false,
                        pathType = entry.pathType,
                        exists = true,
                        warning = null,
                        isDirectory = false,
                        fileCount = null,
                        isValidFile = true,
                        invalidReason = null
                    )
                } else {
                    DraftMonitorLog.logWarning(TAG, "Symbolic link target does not exist: $targetPath")
                    createMissingFileDetail(entry)
                }
            } else null
        } catch (e: Throwable) {
            DraftMonitorLog.logError(TAG, "Failed to handle symbolic link: ${entry.path}", e)
            createMissingFileDetail(entry)
        }
    }


    /**
     * Infers where the path really lives by prefix match against the public root, then the
     * persistent root, then the draft directory, and flags a mismatch with the declared type. A
     * path under none of these roots counts as PRIVATE. Example: a path declared PUBLIC that
     * starts with the persistent root gives isValid false and a reason naming both types. The
     * draft directory is resolved again on every call.
     */
    private fun validatePathType(
        path: String,
        declaredType: PathType,
        draft: AwemeDraft
    ): PathValidation {
        val draftDir = DraftPathResolver.getDraftDir(draft)
        
        val publicRoot = ServiceLocator.get().environment().pathService.getPublicRoot()
        val persistentRoot = ServiceLocator.get().environment().pathService.getPersistentRoot()

        val actualType = when {
            path.startsWith(publicRoot) -> PathType.PUBLIC
            path.startsWith(persistentRoot) -> PathType.PERSISTENT
            path.startsWith(draftDir) -> PathType.PRIVATE
            else -> PathType.PRIVATE
        }
        
        if (declaredType != actualType) {
            val reason = "Path type mismatch: declared as $declaredType but stored in $actualType location. Path: $path"
            DraftMonitorLog.logInvalid(reason)
            return PathValidation(false, reason)
        }
        
        return PathValidation(true, null)
    }

    /**
     * Depth-first walk of dir that records each regular file whose absolute path is not in
     * declaredPaths, with fieldName "unknown", no field mapping and type PRIVATE. A directory
     * whose listFiles returns null is skipped silently. Unlike the object walk, this walk has no
     * depth or count limit.
     */
    private fun collectUndeclaredFiles(
        dir: File,
        declaredPaths: Set<String>,
        result: MutableList<DraftFileInfo>,
        size: Long?,
        resolvedDraftDir: String
    ) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                collectUndeclaredFiles(file, declaredPaths, result, size, resolvedDraftDir)
            } else {
                val absolutePath = file.absolutePath
                if (!declaredPaths.contains(absolutePath)) {
                    result.add(
                        DraftFileInfo(
                            path = absolutePath,
                            relativePath = absolutePath.toRelativePath(resolvedDraftDir),
                            name = file.name,
                            type = file.extension,
                            size = file.length(),
                            percent = size.percent(file.length()),
                            fieldName = "unknown",
                            hasFieldMapping = false,
                            isNleResource = false,
                            pathType = PathType.PRIVATE,
                            exists = true,
                            warning = null,
                            isDirectory = false,
                            fileCount = null,
                            isValidFile = true,
                            invalidReason = null
                        )
                    )
                }
            }
        }
    }


    /**
     * Reads every field from collectDeclaredFields by reflection and routes each non-null,
     * eligible value: app-class objects recurse through collectPaths, and arrays, collections and
     * maps go to their explore helpers. Field names extend the prefix with a dot. An error on one
     * field is logged, and the loop continues with the next field.
     */
    private fun exploreFields(
        data: Any,
        paths: MutableList<PathEntry>,
        prefix: String,
        visitContext: RecursionContext
    ) {
        try {
            val clazz = data.javaClass
            val allFields = collectDeclaredFields(clazz)
            
            for (field in allFields) {
                try {
                    try {
                        // Making a field accessible can fail; such a field is skipped without
                        // abandoning the rest of the object.
                        field.isAccessible = true
                    } catch (e: SecurityException) {
                        DraftMonitorLog.logFilePath("Cannot access field ${field.name} in ${clazz.simpleName}")
                        continue
                    }
                    val childValue = field.get(data) ?: continue
                    
                    if (!shouldExploreField(field, childValue)) {
                        continue
                    }
                    
                    val childPath = prefix.joinWithDot(field.name)
                    
                    when {
                        // The app-class check comes first, so an app-package type that also
                        // implements Collection or Map is walked through its fields and not
                        // iterated.
                        childValue.shouldExplore() -> {
                            collectPaths(
                                data = childValue,
                                clazz = childValue.javaClass,
                                paths = paths,
                                prefix = childPath,
                                visitContext = visitContext
                            )
                        }
                        childValue is Array<*> -> {
                            exploreArray(childValue, childPath, paths, visitContext)
                        }
                        childValue is Collection<*> -> {
                            exploreCollection(childValue, childPath, paths, visitContext)
                        }
                        childValue is Map<*, *> -> {
                            exploreMap(childValue, childPath, paths, visitContext)
                        }
                    }
                } catch (e: IllegalAccessException) {
                    DraftMonitorLog.logFilePath("Cannot access field ${field.name}: ${e.message}")
                } catch (e: SecurityException) {
                    DraftMonitorLog.logWarning(TAG, "Security error accessing field ${field.name}: ${e.message}")
                } catch (e: RuntimeException) {
                    DraftMonitorLog.logWarning(TAG, "Runtime error processing field ${field.name}: ${e.message}")
                } catch (e: ReflectiveOperationException) {
                    DraftMonitorLog.logWarning(TAG, "Reflection error processing field ${field.name}: ${e.message}")
                }
            }
        } catch (e: SecurityException) {
            DraftMonitorLog.logWarning(TAG, "Security exception exploring ${data.javaClass.simpleName}: ${e.message}")
        } catch (e: RuntimeException) {
            DraftMonitorLog.logError(TAG, "Runtime error exploring nested objects for ${data.javaClass.simpleName}", e)
        } catch (e: ReflectiveOperationException) {
            DraftMonitorLog.logError(TAG, "Reflection error exploring nested objects for ${data.javaClass.simpleName}", e)
        }
    }
    
    /**
     * A field is followed only if it is an instance field that is neither transient nor synthetic,
     * and its value is not simple and is an app-class object, array, collection or map. Primitive
     * arrays such as IntArray are not Array<*>, and their class name matches no app prefix, so
     * they are dropped.
     */
    private fun shouldExploreField(field: Field, value: Any): Boolean {
        val modifiers = field.modifiers
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
            return false
        }
        
        if (field.isSynthetic) {
            return false
        }
        
        if (value.isSimpleValue()) {
            return false
        }
        
        return when {
            value.isAppClass() -> true
            value is Collection<*> -> true
            value is Map<*, *> -> true
            value is Array<*> -> true
            else -> false
        }
    }

    /**
     * Visits up to the first 1000 slots, skipping nulls and elements that are not app-class
     * objects, and gives each visited element the prefix with its index, for example "items[3]".
     * An oversized array adds only one to skippedLarge.
     */
    private fun exploreArray(
        array: Array<*>,
        prefix: String,
        paths: MutableList<PathEntry>,
        visitContext: RecursionContext
    ) {
        if (array.size > MAX_COLLECTION_SIZE) {
            DraftMonitorLog.logWarning(TAG, "Large array detected at $prefix with ${array.size} elements, processing first $MAX_COLLECTION_SIZE")
            visitContext.skippedLarge++
        }
        
        for (i in 0 until minOf(array.size, MAX_COLLECTION_SIZE)) {
            val element = array[i]
            if (element == null || !element.shouldExplore()) continue
            collectPaths(
                data = element,
                clazz = element.javaClass,
                paths = paths,
                prefix = "$prefix[$i]",
                visitContext = visitContext
            )
        }
    }

    /**
     * Works like exploreArray for any Collection, with indices following its iterator order. An
     * empty collection returns early after logging.
     */
    private fun exploreCollection(
        collection: Collection<*>,
        prefix: String,
        paths: MutableList<PathEntry>,
        visitContext: RecursionContext
    ) {
        if (collection.isEmpty()) {
            DraftMonitorLog.logFilePath("Empty collection at $prefix")
            return
        }
        
        if (collection.size > MAX_COLLECTION_SIZE) {
            DraftMonitorLog.logWarning(TAG, "Large collection detected at $prefix with ${collection.size} elements, processing first $MAX_COLLECTION_SIZE")
            visitContext.skippedLarge++
        }
        
        collection.take(MAX_COLLECTION_SIZE).forEachIndexed { index, element ->
            if (element == null || !element.shouldExplore()) return@forEachIndexed
            collectPaths(
                data = element,
                clazz = element.javaClass,
                paths = paths,
                prefix = "$prefix[$index]",
                visitContext = visitContext
            )
        }
    }

    /**
     * Walks up to 1000 entries in the map's iteration order and recurses into values that are
     * app-class objects; keys only shape the prefix. String keys longer than 100 characters are
     * cut to 100 and get "..." appended, other keys are cut to 50 characters of toString, and a
     * null key becomes "null". Example: key "clip" under prefix "m" gives "m[clip]".
     */
    private fun exploreMap(
        map: Map<*, *>,
        prefix: String,
        paths: MutableList<PathEntry>,
        visitContext: RecursionContext
    ) {
        if (map.isEmpty()) {
            DraftMonitorLog.logFilePath("Empty map at $prefix")
            return
        }
        
        if (map.size > MAX_COLLECTION_SIZE) {
            DraftMonitorLog.logWarning(TAG, "Large map detected at $prefix with ${map.size} entries, processing first $MAX_COLLECTION_SIZE")
            visitContext.skippedLarge++
        }
        
        map.entries.take(MAX_COLLECTION_SIZE).forEach { (key, value) ->
            val suffix = when (key) {
                null -> "null"
                is String -> key.take(100).let { if (it.length < key.length) "$it..." else it }
                else -> key.toString().take(50)
            }
            if (value == null || !value.shouldExplore()) return@forEach
            collectPaths(
                data = value,
                clazz = value.javaClass,
                paths = paths,
                prefix = "$prefix[$suffix]",
                visitContext = visitContext
            )
        }
    }

    /**
     * Example: "" joined with "a" gives "a", and "a" joined with "b" gives "a.b".
     */
    private fun String.joinWithDot(fieldName: String): String {
        return if (isNotEmpty()) "${this}.${fieldName}" else fieldName
    }

    // Path relative to the draft directory, or the file name when outside it
    private fun String.toRelativePath(draftDir: String?): String {
        // Examples with draftDir "/d/x": "/d/x/v/a.mp4" gives "/v/a.mp4", "/d/x" itself gives "/",
        // and "/e/a.mp4" gives "a.mp4". With draftDir "/d/x/", the remainder "v/a.mp4" gets a
        // leading slash added.
        if (!draftDir.isNullOrEmpty() && startsWith(draftDir)) {
            val relative = substring(draftDir.length).trimEnd('/')
            if (relative.isEmpty()) {
                return "/"
            }
            if (!relative.startsWith("/")) {
                return "/$relative"
            }
            return relative
        }
        return File(this).name
    }

    // Share of the draft size in percent; without a known draft size a 128 GiB total is assumed
    private fun Long?.percent(length: Long): Float {
        // Example: draft size 200 and length 50 give 25.0. A draft size of 0 or below gives 0
        // without dividing. The division is done in Float, so very large values are rounded.
        val total = if (this != null) {
            if (this <= 0L) {
                return 0f
            }
            this
        } else {
            137438953472L
        }
        return length.toFloat() / total * 100
    }
    
    /**
     * Strings, numbers, booleans, enums, Class objects, Date and Calendar are treated as leaves
     * and never explored.
     */
    private fun Any?.isSimpleValue(): Boolean {
        return this is String || this is Number || 
               this is Boolean || this is Enum<*> ||
               this is Class<*> || this is Date || 
               this is Calendar || (this?.javaClass?.isPrimitive == true)
    }
    
    /**
     * A class counts as application code only if its fully qualified name starts with none of the
     * excluded library prefixes and with one of the two application prefixes. Nested and anonymous
     * classes carry their outer package, so they qualify too. Both lists are rebuilt on every
     * call.
     */
    private fun Any.isAppClass(): Boolean {
        val className = this.javaClass.name
        
        val appPackages = listOf(
            "com.ss.android.ugc.aweme",
            "com.bytedance."
        )
        
        val systemPackages = listOf(
            "java.", "javax.", "sun.", 
            "android.", "androidx.", 
            "kotlin.", "kotlinx.",
            "com.google.", "com.facebook.", "com.squareup.",
            "okhttp3.", "okio.", "retrofit2.",
            "io.reactivex.", "org.jetbrains.",
            "org.apache.", "org.json."
        )
        
        return systemPackages.none { className.startsWith(it) } && 
               appPackages.any { className.startsWith(it) }
    }
    
    /**
     * Gate applied before recursing from fields, array elements, collection elements and map
     * values.
     */
    private fun Any.shouldExplore(): Boolean {
        return this.isSimpleValue().not() && this.isAppClass()
    }

    // Recursively sums file sizes and counts files below this directory
    private fun File.accumulateStats(initialSize: Long, initialCount: Int, onResult: (Long, Int) -> Unit) {
        // A child directory starts from the parent's running totals and returns the updated totals
        // through its callback, so one running sum flows through the whole tree. Example: a
        // directory holding a.txt of 10 bytes and sub/b.txt of 5 bytes ends with 15 bytes and 2
        // files, whatever order listFiles returns. A directory whose listFiles returns null adds
        // nothing.
        var totalSize = initialSize
        var fileCount = initialCount
        val files = listFiles()
        if (files != null) {
            for (child in files) {
                if (child.isDirectory) {
                    child.accumulateStats(totalSize, fileCount) { length, count ->
                        totalSize = length
                        fileCount = count
                    }
                } else {
                    totalSize += child.length()
                    fileCount++
                }
            }
        }
        onResult(totalSize, fileCount)
    }

    /**
     * Builds a directory record whose size and fileCount are the recursive totals, with a trailing
     * slash on the name and type "directory". If the traversal throws, both totals stay 0, because
     * only the final callback of the top-level call sets them. With a draft present, path-type
     * validation overwrites isValidFile, and a mismatch is logged here in addition to inside
     * validatePathType.
     */
    private fun createDirectoryDetail(
        entry: PathEntry,
        dir: File,
        size: Long?,
        draft: AwemeDraft?,
        resolvedDraftDir: String
    ): DraftFileInfo {
        var dirSize = 0L
        var fileCount = 0
        
        try {
            dir.accumulateStats(dirSize, fileCount) { length, count ->
                dirSize = length
                fileCount = count
            }
        } catch (e: Throwable) {
            DraftMonitorLog.logError(TAG, "Failed to calculate directory stats: ${dir.absolutePath}", e)
        }
        
        DraftMonitorLog.logInfo(TAG, "Directory detected: ${entry.path}, size: $dirSize, files: $fileCount")

        var fileDetail = DraftFileInfo(
            path = entry.path,
            relativePath = entry.path.toRelativePath(resolvedDraftDir),
            name = "${dir.name}/",
            type = "directory",
            size = dirSize,
            percent = size.percent(dirSize),
            fieldName = entry.key,
            hasFieldMapping = true,
            isNleResource = false,
            pathType = entry.pathType,
            exists = true,
            warning = null,
            isDirectory = true,
            fileCount = fileCount,
            isValidFile = true,
            invalidReason = null
        )

        if (draft != null) {
            val validation = validatePathType(entry.path, entry.pathType, draft)
            if (!validation.isValid)
                DraftMonitorLog.logInvalid("Invalid directory path: ${validation.reason}")
            fileDetail = fileDetail.copy(isValidFile = validation.isValid, invalidReason = validation.reason)
        }

        return fileDetail
    }

    /**
     * Record for a path that is absent or failed to convert: size and percent are 0, exists is
     * false, and relativePath is just the file name because no draft directory is passed. It is
     * still marked valid, so it never appears in the invalid-path log.
     */
    private fun createMissingFileDetail(entry: PathEntry): DraftFileInfo {
        val file = File(entry.path)
        return DraftFileInfo(
            path = entry.path,
            relativePath = entry.path.toRelativePath(null),
            name = file.name,
            type = file.extension,
            size = 0L,
            percent = 0f,
            fieldName = entry.key,
            hasFieldMapping = true,
            isNleResource = false,
            pathType = entry.pathType,
            exists = false,
            warning = null,
            isDirectory = false,
            fileCount = null,
            isValidFile = true,
            invalidReason = null
        )
    }


    /**
     * Turns each resource of an NLE model into a record. Resources whose LIZJ result is null or
     * empty are skipped; the rest are keyed "nle." plus the name of LJFF's result, or
     * "nle.UNKNOWN" when that is null. A failing resource is logged and skipped, and a null model
     * or an empty resource list gives an empty list.
     */
    private fun collectNleFiles(
        nleModel: NLEModel?,
        draftSize: Long?,
        resolvedDraftDir: String
    ): List<DraftFileInfo> {
        val result = mutableListOf<DraftFileInfo>()
        try {

            if (nleModel == null) {
                DraftMonitorLog.logNleFilePath("NLE model is null, skipping NLE file collection")
                return emptyList()
            }

            val allResources = nleModel.allResources
            if (allResources == null || allResources.isEmpty()) {
                DraftMonitorLog.logNleFilePath("NLE allResources is null or empty")
                return emptyList()
            }

            DraftMonitorLog.logNleFilePath("Collecting NLE files from ${allResources.size} resources")

            allResources.forEachIndexed { i, resourceNode ->
                try {
                    val resourceFile = resourceNode?.LIZJ()

                    if (resourceFile.isNullOrEmpty()) {
                        DraftMonitorLog.logNleFilePath("NLE resource[$i] has null or empty resourceFile")
                        return@forEachIndexed
                    }

                    val resourceType = resourceNode?.LJFF()?.name ?: "UNKNOWN"
                    val nleResourcePathKey = "nle.$resourceType"

                    DraftMonitorLog.logNleFilePath("Processing NLE resource[$i]: $resourceFile (type: $resourceType)")

                    val fileDetail = createNleFileDetail(
                        draftSize = draftSize,
                        resourcePath = resourceFile,
                        nleResourcePathKey = nleResourcePathKey,
                        resolvedDraftDir = resolvedDraftDir
                    )

                    if (fileDetail != null) {
                        result.add(fileDetail)
                        DraftMonitorLog.logNleFilePath("Added NLE file: ${fileDetail.path}")
                    }
                } catch (e: Throwable) {
                    DraftMonitorLog.logNleFilePath("Failed to process NLE resource[$i]: ${e.message}")
                }
            }

            DraftMonitorLog.logNleFilePath("Collected ${result.size} NLE files")
        } catch (e: Throwable) {
            DraftMonitorLog.logError(TAG, "Failed to collect NLE files", e)
        }
        return result
    }

    /**
     * Missing files are still reported, with exists false and size 0, so broken references stay
     * visible. The storage type comes from resolveResourceType rather than from a declaration, so
     * these records are never marked invalid.
     */
    private fun createNleFileDetail(
        draftSize: Long?,
        resourcePath: String,
        nleResourcePathKey: String,
        resolvedDraftDir: String
    ): DraftFileInfo? {
        return try {
            val file = File(resourcePath)
            val exists = file.exists() && file.isFile

            if (!exists) {
                DraftMonitorLog.logNleFilePath("NLE resource file not exists: $resourcePath")
            }

            val fileName = file.name
            val fileExt = file.extension
            val fileSize = if (exists) file.length() else 0L

            val pathType = resolveResourceType(resourcePath, resolvedDraftDir)

            DraftFileInfo(
                path = resourcePath,
                relativePath = resourcePath.toRelativePath(resolvedDraftDir),
                name = fileName,
                type = fileExt,
                size = fileSize,
                percent = draftSize.percent(fileSize),
                fieldName = nleResourcePathKey,
                hasFieldMapping = false,
                isNleResource = true,
                pathType = pathType,
                exists = exists,
                warning = null,
                isDirectory = false,
                fileCount = null,
                isValidFile = true,
                invalidReason = null
            )
        } catch (e: Throwable) {
            DraftMonitorLog.logError(TAG, "Failed to create NLE FileDetail for: $resourcePath", e)
            null
        }
    }

    /**
     * Uses the same prefix order as validatePathType: public root, then persistent root, then the
     * draft directory. It falls back to PRIVATE for anything else and for any error while reading
     * the roots.
     */
    private fun resolveResourceType(
        resourcePath: String,
        resolvedDraftDir: String
    ): PathType {
        return try {
            val publicRoot = ServiceLocator.get().environment().pathService.getPublicRoot()
            val persistentRoot = ServiceLocator.get().environment().pathService.getPersistentRoot()
            when {
                resourcePath.startsWith(publicRoot) -> PathType.PUBLIC
                resourcePath.startsWith(persistentRoot) -> PathType.PERSISTENT
                resourcePath.startsWith(resolvedDraftDir) -> PathType.PRIVATE
                else -> PathType.PRIVATE
            }
        } catch (e: Throwable) {
            DraftMonitorLog.logWarningWithCause(TAG, "Failed to determine NLE resource type for: $resourcePath", e)
            PathType.PRIVATE
        }
    }

}
