/*
 * Keeps the last seen beauty composer group and app language in the "editor_ab_change_tracker"
 * Keva repository, so a check reports a given change once and then stores the new value.
 */
package app.ui

import com.bytedance.keva.Keva

// Compares the beauty AB group and the app language with the stored values and stores the new ones
object EditorAbChangeTracker {
    val kevaLazy = lazy { Keva.getRepo("editor_ab_change_tracker") }

    fun hasBeautyAbGroupChanged(): Boolean {
        val beautyGroup = BeautyEffectComposerGroup.getBeautyEffectComposerGroup()
        // With nothing stored yet this reads 0, so the first call reports a change unless the
        // current group is also 0.
        val storedBeautyGroup = kevaLazy.value.getInt("beauty_composer_ab_group", 0)
        return if (storedBeautyGroup != beautyGroup) {
            kevaLazy.value.storeInt("beauty_composer_ab_group", beautyGroup)
            true
        } else {
            false
        }
    }

    fun hasAppLanguageChanged(): Boolean {
        val currentLanguage = ServiceLocator30.get().getAppLanguage()
        val storedLanguage = kevaLazy.value.getString("app_language", "")
        return if (storedLanguage != currentLanguage) {
            kevaLazy.value.storeString("app_language", currentLanguage)
            true
        } else {
            false
        }
    }
}
