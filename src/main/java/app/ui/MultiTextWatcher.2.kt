/*
 * Serves as one text watcher shared by several screens, with `kind` choosing which host it drives
 * and what type `host` is cast to. Most kinds act in `afterTextChanged` by forwarding the new text
 * into view-model state or a search stream. Kind 3 also trims an effect name to 25 characters and
 * logs the result of name checks. Kind 8 filters a country list. Kind 9 toggles a clear button and
 * starts searches. A mismatched `host` for the given `kind` fails the cast.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishNameAssem
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import java.util.Locale

class MultiTextWatcher(var host: Any?, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            // Only pure insertions pass, meaning nothing was replaced and at least one character
            // was added.
            0 -> if (before == 0 && count > 0) {
                // This is true when the inserted text makes up the whole content, for example a
                // first character typed into an empty field, where count 1 equals length 1.
                val charInput = count == s?.length
                if (charInput) {
                    (host as SearchInputFragment).editActions()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> (host as SearchInputFragment).editActions().onQueryChanged(s.toString())
            // EffectEditAssem
            1 -> (host as EffectEditAssem).title.setState { EditEffectTitleState(s.toString()) }
            // EffectEditV2Assem
            2 -> (host as EffectEditV2Assem).editViewModel().setState { UpdatePhotoTitle(s.toString()) }
            // EffectPublishNameAssem
            3 -> {
                val assem = host as EffectPublishNameAssem
                SettingsManager.instance()
                val checkEnabled = SettingsManager.getValue("effect_publish_name_char_limit_hint", true)
                if (checkEnabled) {
                    // If trimming makes this watcher fire again, the flag makes that nested call
                    // return before the state update and logging.
                    if (assem.isProcessing) return
                    //单字数
                    s?.let {
                        // A 30-character name loses characters 25 to 29, which leaves the first 25
                        // in the same `Editable`.
                        if (it.length > 25) {
                            assem.isProcessing = true
                            it.delete(25, it.length)
                            val input = assem.nameInput
                            if (input != null) {
                                input.editText.setText(it.toString())
                            }
                            // The cursor is moved to the end of the trimmed text.
                            assem.nameInput?.setSelection(it.length)
                            assem.showCharLimitHint(true)
                            assem.isProcessing = false
                        } else {
                            assem.showCharLimitHint(false)
                        }
                    }
                }

                // `s` is the `Editable` that may have just been trimmed, so the state gets at most
                // 25 characters here.
                assem.vm.setState { EditEffectTitleState(s.toString()) }
                val vm = assem.vm
                val title = s.toString()
                val newStatus = ArrayList<Int>()
                if (EffectNameChecker.isInvalidFormat(title)) {
                    newStatus.add(1)
                }
                // The check uses `>=`, so a name at exactly the limit, including one just trimmed,
                // still gets code 3.
                if (title.length >= 25) {
                    newStatus.add(3)
                }
                if (EffectNameChecker.isInvalidContent(title)) {
                    newStatus.add(2)
                }
                // Success means no code was added; otherwise the codes are joined in check order,
                // for example "1,3".
                val success = newStatus.isEmpty()
                val newMobEffectData = vm.mobileEffectData()

                // The check event is logged only when the view model has mobile effect data.
                newMobEffectData?.run {
                    val params = EventParams()
                    params.append("if_success", if (success) "1" else "0")
                    params.append("error_code", newStatus.joinToString(","))
                    params.append("creation_id", creationId)
                    params.append("enter_from", shootPageEnterFrom)
                    params.append("shoot_way", shootWay)
                    params.append("ame_enter_from", publishData?.enterFrom ?: "")
                    EventLogger.log("ame_effect_name_check", params.params)
                }
            }
            // ShootParamsHolder
            4 -> {
                (host as ShootParamsHolder).titleInput.onNext(s!!.toString())
                // `s` is assumed non-null here, as in the `!!` on the line before.
                SearchTracker.instance.titleInputTagDelegate().title(s.toString())
            }
            // SearchFragment
            5 -> (host as SearchFragment).editActions().onQueryChanged(s.toString())
            // SearchInputPresenter
            6 -> {
                val presenter = host as SearchInputPresenter
                val keyword = s?.toString()
                // The clear button is hidden whenever the text is null or empty.
                ViewUtils.setVisibility(if (keyword.isNullOrEmpty()) View.GONE else View.VISIBLE, presenter.clearButton)
                // Null text is sent as an empty string, so subscribers always receive a string.
                presenter.searchCallback.onNext(keyword ?: "")
            }
            //SearchBarPresenter
            7 -> {
                val keyword = s?.toString()
                (host as SearchBarPresenter).searchCallback.onNext(keyword ?: "")
            }
            8 -> {
                val activity = host as MusCountryListActivity
                // The query is lower-cased with the default locale, so the match against
                // lower-cased country names ignores case.
                val key = InputTextProxy.getText(
                    activity.searchInput,
                    ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYpHJ2SBKxWLnFR5JWK42m+0VcdmO0LFixFJqKJ3EX54NmGV3", null)
                ).toString().lowercase(Locale.getDefault())
                // 展示数据初始化
                activity.filteredCountries.clear()
                // An empty query restores the full list.
                if (key.isEmpty()) {
                    activity.filteredCountries.addAll(activity.allCountries)
                } else {
                    activity.allCountries.forEach lit@{ country ->
                        if (country.name.lowercase(Locale.getDefault()).contains(key)
                                || country.name.lowercase(Locale.getDefault()).contains(key)) {
                            // A country whose name is already in the filtered list is skipped;
                            // `return@lit` moves on to the next country, so duplicate names appear
                            // once.
                            activity.filteredCountries.forEach {
                                if (it.name == country.name) {
                                    return@lit
                                }
                            }
                            activity.filteredCountries.add(country)
                        }
                    }
                }
                // The whole adapter is refreshed after each rebuild of the filtered list.
                activity.adapter.notifyDataSetChanged()
            }
            9 -> {
                (host as SearchStickerViewContainer).run {
                    // The clear key is shown only when the text is non-empty.
                    ViewUtils.setVisibility(if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE, clearKey)
                    keyword = s?.toString() ?: ""

                    // Clearing the text resets the result view to `NONE` and shows the default
                    // result. Otherwise a search runs only when the keyword differs from the
                    // search view model's current keyword, so the same text does not search twice.
                    if (keyword.isEmpty()) {
                        if ((resultViewModel as StateView).state != ViewState.NONE) {
                            (resultViewModel as StateView).state = ViewState.NONE
                            ViewUtils.updateVisibility(0, resultContainer)
                        }
                        showDefaultResult(true)
                    } else if (keyword != searchViewModel.keyword.value) {
                        search(false)
                    }
                }
            }
            // Kind 10 only notifies the edit panel and passes no text.
            10 -> (host as EditPanel).onTextEdited()
        }
    }
}
