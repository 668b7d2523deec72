/*
 * Saves a user's campus choice as a fixed four-string array in the settings Keva repo, which opens
 * lazily on first save; null stores an empty array.
 */
package app.ui

import com.bytedance.keva.Keva

class CampusDataStore {
    companion object {
        val emptyStrings = emptyArray<String>()
    }

    val keva: Lazy<Keva> = lazy { Keva.getRepo(CampusSpNames.SETTING_PAGE) }

    fun saveCampusData(key: String, v: UserCampusData?) {
        if (v == null) {
            keva.value.storeStringArray(key, emptyStrings)
        } else {
            val array = arrayOf(
                v.school.schoolId,
                v.school.name,
                v.graduationYear?.let { if (it != 0) it.toString() else "" } ?: "",
                if (v.enableSchoolGroup == true) "1" else "0",
            )
            keva.value.storeStringArray(key, array)
        }
    }
}
