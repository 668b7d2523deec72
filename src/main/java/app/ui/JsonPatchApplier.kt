/*
 * Applies a list of ChunkPatch operations to an object tree and writes an outcome code and the
 * last seen tag into an attached timing record. For each patch, applyPatches splits the path, lets
 * PatchResolver find the target, then sends the op name to PatchOps. A failure sets result and the
 * loop goes on to the next patch. updateRecord writes nothing until attach has stored a record.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.performance.chunk.core.model.ChunkPatch
import java.util.regex.Pattern

class JsonPatchApplier {

    private var record: timingRecord? = null
    private var patchTag: String? = null
    /**
     * Holds the code of the latest failure in the current call, or SUCCESS if none occurred; a
     * later failure overwrites an earlier one.
     */
    private var result: PatchResult = PatchResult.SUCCESS

    fun applyPatches(root: Any?, patches: List<ChunkPatch>?): Boolean {
        // Null or empty input returns false without resetting state or touching the record.
        if (patches == null || patches.isEmpty()) {
            return false
        }
        // Reset on every call so the previous call's code and tag do not carry into this record.
        result = PatchResult.SUCCESS
        patchTag = null
        // The same map is handed to every patch in this call as resolvedValues.
        val resolvable = HashMap<String, PatchValue>()
        for (patch in patches) {
            if (patch.tag != null) {
                // The last non-null tag among the patches is the one recorded.
                patchTag = patch.tag
            }
            if (patch.op != null && patch.path != null) {
                // Split like Java's String.split: trailing empty segments are dropped
                val pathList = ArrayList(Pattern.compile("/").split(patch.path!!.trim()).asList())
                // A path made only of slashes, such as "/", splits to an empty list and gives
                // PATCH_PATH_NULL.
                if (pathList.size == 0) {
                    result = PatchResult.PATCH_PATH_NULL
                } else {
                    patch.pathSegments = pathList
                    patch.root = root
                    patch.resolvedValues = resolvable
                    val resultObj = try {
                        PatchResolver.resolve(root, patch)
                    } catch (e: Exception) {
                        result = PatchResult.PATCH_HAS_EXCEPTION
                        ViewUtils2.report(e)
                        null
                    }
                    if (resultObj != null) {
                        // The op runs only when the segment list has exactly one entry once
                        // resolve returns, and that entry becomes the patch key.
                        if (pathList.size == 1) {
                            patch.key = ListProtector.get(pathList, 0) as String
                            try {
                                // An op name outside these five matches no branch, so the patch is
                                // not applied and result is left unchanged.
                                when (patch.op) {
                                    "add" -> PatchOps.add(resultObj, patch)
                                    "remove" -> PatchOps.remove(resultObj, patch)
                                    "replace" -> PatchOps.replaceValue(resultObj, patch)
                                    "reorder" -> PatchOps.reorder(resultObj, patch)
                                    "patch" -> PatchOps.patchValue(resultObj, patch)
                                }
                            } catch (e: Exception) {
                                result = PatchResult.PATCH_HAS_EXCEPTION
                            }
                        }
                    } else {
                        result = PatchResult.PATCH_NO_FOUND_OBJ
                    }
                }
            } else {
                result = PatchResult.INVALID_PATCH
            }
        }
        // Returns true for any non-empty list, even if patches failed; the outcome is read from
        // the record.
        updateRecord()
        return true
    }

    fun updateRecord() {
        val d = record ?: return
        val code = result.value
        val defaultRecord = DefaultResultHolder.defaultResultParam
        // The shared default record is never written, so its fields keep their default values.
        if (d != defaultRecord) {
            d.patchResultCode = code
        }
        if (d != defaultRecord) {
            d.patchTag = patchTag
        }
    }

    /**
     * Stores the record and at once copies the current code and tag into it.
     */
    fun attach(d: timingRecord): JsonPatchApplier {
        record = d
        updateRecord()
        return instance
    }

    companion object {
        @JvmField
        val instance = JsonPatchApplier()
    }
}
