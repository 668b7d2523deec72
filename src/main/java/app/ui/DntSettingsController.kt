/*
 * Implements the do-not-translate controller on top of the key-value store exposed by
 * AutoTranslationSettings. It reads and writes fixed keys for the default, predicted, selected and
 * full language lists, and for the note and toast flags. The full list is held in
 * doNotTranslateCache after the first successful read or any write. When a push update arrives and
 * SetDntByDefault is on, onPushSettingUpdated matches predicted languages against the new content
 * languages, stores the matches as predictions, and either marks the list as manually modified or
 * writes the matches as defaults. shouldShowDNTToastForLang, showEditDNTBottomToast and
 * markShowEditDNTToastForLang together show the edit toast once per recorded language.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage
import com.ss.android.ugc.aweme.translation.service.IDefaultDNTController
import com.ss.android.ugc.tiktok.lite.R

class DntSettingsController : IDefaultDNTController {
    /**
     * Filled lazily by getDoNotTranslateList and replaced by setDoNotTranslateList; null means the
     * store was not read yet or held nothing.
     */
    var doNotTranslateCache: List<ContentLanguage>? = null

    override fun clearDefaultDNTLangsAndSetHasUserManuallyModifiedDNTs() {
        val keva = AutoTranslationSettings.keva
        // Storing null clears the stored defaults, and the flag written next records that the user
        // changed the list.
        keva.storeString("key_default_dnt_lang", null)
        keva.storeBoolean("key_has_user_manually_modified_dnt", true)
    }

    override fun findRemovedLanguages(
        localDefaultDnts: Array<String>,
        pushDefaultDnts: Array<String>
    ): Array<String> {
        // Set difference, so duplicates collapse: local [en, fr, fr] and push [fr] give [en].
        val local = localDefaultDnts.toSet()
        val push = pushDefaultDnts.toSet()
        return local.subtract(push).toTypedArray()
    }

    override fun getDefaultDNTLangs(): Array<String> {
        return AutoTranslationSettings.defaultDntLanguages
    }

    override fun getDoNotTranslateList(): List<ContentLanguage>? {
        // A null read leaves the cache null, so a missing key is read again on every call.
        if (doNotTranslateCache == null) {
            val cache = AutoTranslationSettings.keva.getStringArray("key_all_dnt_languages", null)
                ?.let { all ->
                    val languages = mutableListOf<ContentLanguage>()
                    all.forEach { lan ->
                        // Entries are stored as "languageCode,localName".
                        val langCode = lan.split(",").firstOrNull()
                        // The name is only the text between the first and second comma; an entry
                        // without a comma has no name and is skipped.
                        val langName = lan.split(",").getOrNull(1)
                        if (langCode == null || langName == null) return@forEach
                        ContentLanguage().also {
                            it.languageCode = langCode
                            it.localName = langName
                        }.let {
                            languages.add(it)
                        }
                    }
                    languages
                }
            doNotTranslateCache = cache
        }
        return doNotTranslateCache
    }

    override fun getHasUserManuallyModifiedDNT(): Boolean {
        return AutoTranslationSettings.hasUserManuallyModifiedDnt()
    }

    override fun getPredictedDNTLangs(): Array<String> {
        val predictEnabled = SetDntByDefault.isEnabled()
        // With the gate off, an empty array is returned even if predictions were stored.
        if(!predictEnabled){
            return arrayOf()
        }
        return AutoTranslationSettings.keva.getStringArray("key_predicted_dnt_langs", null) ?: arrayOf()
    }

    override fun getSelectedDoNotTranslateLanguageCodes(): Array<String> {
        return AutoTranslationSettings.getSelectedDoNotTranslateLanguageCodes()
    }

    override fun hasDismissedDNTNote(): Boolean {
        return AutoTranslationSettings.keva.getBoolean("key_has_dismissed_dnt_note", false)
    }

    override fun markDismissedDNTNote() {
        AutoTranslationSettings.keva.storeBoolean("key_has_dismissed_dnt_note", true)
    }

    override fun markShowEditDNTToastForLang(langCode: String) {
        val shownLangs = AutoTranslationSettings.shownEditDntToastLangs.value
        // Appends to the list held by shownEditDntToastLangs and writes the whole list back; if
        // that value is null, null is stored.
        shownLangs?.add(langCode)
        AutoTranslationSettings.keva.storeStringArray(
            "key_has_shown_edit_dnt_lang_code",
            shownLangs?.toTypedArray()
        )
    }

    override fun onPushSettingUpdated(
        currentContentLangs: List<ContentLanguage>,
        newContentLangs: List<ContentLanguage>,
        isFirstSubscribe: Boolean
    ) {
        if (!SetDntByDefault.isEnabled()) {
            // Do nothing.
            return
        }

        val predictedContentLanguages = ContentLanguageSettings.getPredictedContentLanguages()
        val predictedContentLanguagesCodes = ArrayList<String?>(predictedContentLanguages.size)
        predictedContentLanguages.mapTo(predictedContentLanguagesCodes) { it.languageCode }
        val newDefaultDntLanguageCodes = ArrayList<String?>()
        // Keeps predicted codes that also appear among the new content languages, in predicted
        // order: predicted [en, es, fr] with new [fr, en] gives [en, fr].
        for (s in predictedContentLanguagesCodes) {
            ArrayList<String?>(newContentLangs.size)
                .apply {
                    newContentLangs.mapTo(this) { it.languageCode }
                }.let {
                    if (it.contains(s)) {
                        newDefaultDntLanguageCodes.add(s)
                    }
                }
        }

        // Predictions are written only when at least one code matched; otherwise the earlier
        // predicted list stays.
        if (newDefaultDntLanguageCodes.isNotEmpty()) {
            TranslationServiceProvider.getInstance().getDefaultDntController()
                .setPredictedDNTLangs(newDefaultDntLanguageCodes.toTypedArray())
        }

        // The predicted languages become the defaults only when this is not the first subscription
        // and no content languages were set before.
        if (isFirstSubscribe || currentContentLangs.isNotEmpty()) {
            clearDefaultDNTLangsAndSetHasUserManuallyModifiedDNTs()
        } else {
            // Clearing the flag first makes the defaults written below count as not user-made.
            setDNTHasBeenManuallyModified(false)
            if (predictedContentLanguagesCodes.isNotEmpty()) {
                setDefaultDNTLangs(newDefaultDntLanguageCodes.toTypedArray())
            }
        }

    }

    override fun resetDismissedDNTNoteCacheValue() {
        AutoTranslationSettings.keva.storeBoolean("key_has_dismissed_dnt_note", false)
    }

    override fun setDNTHasBeenManuallyModified(hasBeenManuallyModified: Boolean) {
        AutoTranslationSettings.keva.storeBoolean("key_has_user_manually_modified_dnt", hasBeenManuallyModified)
    }

    override fun setDefaultDNTLangs(langCodes: Array<String?>?) {
        // Unlike setSelectedDoNotTranslateLanguageCodes, this syncs whether or not SetDntByDefault
        // is on.
        AutoTranslationSettings.syncDntLanguages(langCodes)
        AutoTranslationSettings.keva.storeStringArray("key_default_dnt_lang", langCodes)
    }

    override fun setDoNotTranslateList(list: List<ContentLanguage>?) {
        // The cache gets a copy, so later changes to the caller's list do not reach it; a null
        // list clears the cache but leaves the store untouched.
        doNotTranslateCache = list?.toList()
        list?.let { languages ->
            val entries = languages
                .filter { !it.languageCode.isNullOrEmpty() }
                .map { "${it.languageCode},${it.localName}" }
            // Entries with an empty code stay in the cache but are not stored, and a null
            // localName is written as the text null.
            AutoTranslationSettings.keva.storeStringArray("key_all_dnt_languages", entries.toTypedArray())
        }
    }

    override fun setPredictedDNTLangs(langCodes: Array<String?>?) {
        AutoTranslationSettings.keva.storeStringArray("key_predicted_dnt_langs", langCodes)
    }

    override fun setSelectedDoNotTranslateLanguageCodes(langCodes: Array<String?>?) {
        AutoTranslationSettings.keva.storeStringArray("key_selected_do_not_translate_language_codes", langCodes)
        // The selected codes are always stored, but they are synced only while the gate is on.
        if (SetDntByDefault.isEnabled()) {
            AutoTranslationSettings.syncDntLanguages(langCodes)
        }
    }

    override fun clearHasShownDNTEditToastForLang() {
        // Writes an empty array under the same key markShowEditDNTToastForLang writes to.
        AutoTranslationSettings.keva.storeStringArray("key_has_shown_edit_dnt_lang_code", arrayOf<String>())
    }

    override fun shouldShowDNTToastForLang(lang: String): Boolean {
        val isDntCollectEnabled = ConfigManager2.inst().isDNTCollectEnabled()
        if (!isDntCollectEnabled || !SetDntByDefault.isEnabled()) return false
        val predictedDntLanguageCodes =
            AutoTranslationSettings.keva.getStringArray("key_predicted_dnt_langs", null)
        // True only when both gates are on, lang is among the stored predictions, the user has not
        // manually edited the list, and lang is not yet recorded as shown.
        if (predictedDntLanguageCodes != null && predictedDntLanguageCodes.indexOf(lang) >= 0 &&
                !AutoTranslationSettings.hasUserManuallyModifiedDnt()) {
            val shownLangs = AutoTranslationSettings.shownEditDntToastLangs.value
            if (shownLangs == null || !shownLangs.contains(lang)) {
                return true
            }
        }
        return false
    }

    override fun showEditDNTBottomToast(
        aweme: Aweme?,
        fragment: Fragment,
        activity: HostActivity,
        lang: String,
        offsetY: Int,
        scene: String
    ) {
        val langName = AwemeDescUtils.getNameForLang(lang)
        val builder = DialogBuilder(fragment)
        builder.setThemeRes(R.style.x2)
        builder.params.autoDismiss = 4
        val icon = IconDrawableBuilder()
        icon.icon = R.raw.icon_languages
        icon.iconColor = R.attr.a0r
        builder.setLeftIcon(icon)
        builder.setMessage(ViewUtils2.format(ResourceUtils5.getStringRes(R.string.hdh), *arrayOf<Any?>(langName)))
        builder.params.leftIconSpanSize = 3
        builder.params.onDismissListener = { fragment.isAdded }
        builder.setOffsetY(offsetY)
        builder.setHasShowAnimation(true)
        builder.setHasDismissAnimation(false)
        builder.params.onClickListener = FeedDntToastClickListener(fragment, activity, aweme, scene)
        builder.show()
        // Recording after showing makes shouldShowDNTToastForLang return false for this language
        // later, as long as shownEditDntToastLangs holds a list.
        markShowEditDNTToastForLang(lang)
        val eventParams = EventMapBuilder()
        eventParams.putSanitized("enter_from", "homepage_hot")
        // With a null aweme, null group and author ids are passed.
        eventParams.putSanitized("group_id", aweme?.aid)
        eventParams.putSanitized("author_id", aweme?.authorUid)
        EventTracker43.trackEventAll("feed_dnt_toast_show", eventParams.map)
    }
}
