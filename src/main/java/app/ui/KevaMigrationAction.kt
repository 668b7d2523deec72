/*
 * Copies each entry of the receiver's Keva repo into one map keyed by entry key, each value a pair
 * of encoded value and storage type name, and passes that map as JSON to the file system API at
 * relativePath. Stored strings are read as JSON with a "t" code and "v" text, and the code is
 * remapped to a dataType for encodeTyped. Unparseable strings and unknown codes go through
 * DataFallbackDecoder instead. The parent directory is created before the final chmod call.
 */
package app.ui

import app.ui.KevaStorageRepo.Companion.encodeTyped
import app.ui.KevaStorageRepo.Companion.toStorageType
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import org.json.JSONObject

/**
 * Bound no-argument reference to migrateKevaToFs on the given repo, so the migration can be passed
 * wherever a Function0 is taken.
 */
class KevaMigrationAction(receiver: KevaStorageRepo) :
    FunctionReferenceBase(0, receiver, KevaStorageRepo::class.java, "migrateKevaToFs", "migrateKevaToFs()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val receiver = receiver as KevaStorageRepo
        val migrated = LinkedHashMap<String, Pair<String, String>>()
        receiver.kevaRepo.all.keys.forEach { key ->
            if (key.startsWith("\u0001__amg_storage__:")) return@forEach
            val encoded = receiver.kevaRepo.getString(key, null) ?: return@forEach
            val raw = runCatching { JSONObject(encoded) }.getOrNull()
            val normalized = if (raw == null) {
                DataFallbackDecoder.decode(encoded).first
            } else {
                // Old codes become new dataTypes, with defaults for a missing value; e.g. t=3 with
                // v "1" becomes dataType 4 with "true", and any other v gives "false".
                val typeIndex = raw.optInt("t", -1)
                val valueText = if (raw.isNull("v")) null else raw.optString("v", null)
                when (typeIndex) {
                    0 -> encodeTyped(type = 1, value = "")
                    1 -> encodeTyped(type = 2, value = valueText ?: "")
                    2 -> encodeTyped(type = 3, value = valueText ?: "0")
                    3 -> encodeTyped(type = 4, value = if (valueText == "1") "true" else "false")
                    4 -> encodeTyped(type = 5, value = valueText ?: "{}")
                    5 -> encodeTyped(type = 6, value = valueText ?: "[]")
                    6 -> encodeTyped(type = 3, value = valueText ?: "0")
                    7 -> encodeTyped(type = 3, value = valueText ?: "NaN")
                    else -> DataFallbackDecoder.decode(encoded).first
                }
            }
            migrated[key] = normalized to normalized.toStorageType()
        }
        // Make sure the parent directory of the storage file exists
        receiver.fileSystem.mkdir(
            receiver.relativePath.substringBeforeLast('/', ""),
            true,
        )
        receiver.fileSystem.chmod(
            executable = receiver.relativePath,
            hours = GsonProtectorUtils.toJson(MapTypeToken.gson, migrated),
        )
    }
}
