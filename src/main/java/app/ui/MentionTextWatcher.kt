/*
 * Picks one of seven editing screens by caseIndex and casts target to the type that branch
 * expects. afterTextChanged does nearly all the work: it caps the title length, finds an '@'
 * mention query, cleans text-to-image input and tracks it once, collects appended text as tags,
 * removes trailing newlines before a count update, and filters geofencing lists. onTextChanged
 * acts only for case 2, where it clears blank input that ends in a newline. beforeTextChanged does
 * nothing in any case. The caller must pair caseIndex with a matching target, because a mismatch
 * fails at the cast.
 */
package app.ui

import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishFragment
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionActivity
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.Regex

/**
 * target is cast on every call, not stored with a type, so it can be reassigned as long as the new
 * object matches caseIndex. An index outside 0..6 turns all three callbacks into no-ops.
 */
class MentionTextWatcher(
    @JvmField var target: Any,
    @JvmField val caseIndex: Int,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (caseIndex) {
            0 -> {
                if (editable == null) return
                // Drop a trailing newline entered with the return key
                val length = editable.length
                // Only one trailing newline is removed per call. The delete changes the same
                // Editable this watcher observes, so Android calls afterTextChanged again with the
                // shorter text.
                if (length > 0 && editable[length - 1] == '\n') {
                    editable.delete(length - 1, length)
                }
                val fragment = target as FTCVideoPublishFragment
                val titleInput = fragment.getTitleInput()
                // The length check reads the title field's current editable text, not the editable
                // passed to this callback.
                val text = EditTextProxy.getEditableText(
                    titleInput,
                    CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJFPsYx7/uf49AbXj94wjvcWM+ig44Omg==", null),
                )
                if (text == null) return
                val limit = fragment.maxTitleLength
                // Example: with maxTitleLength 30 and a 34-character title, the text is cut to its
                // first 30 characters. At 30 characters or fewer, nothing changes and no toast
                // appears.
                if (text.length <= limit) return
                // The selection end is read before setText replaces the content, so the cursor can
                // be put back afterwards.
                val selectionEnd = Selection.getSelectionEnd(text)
                val input = text.toString()
                val truncated = input.substring(0, (target as FTCVideoPublishFragment).maxTitleLength)
                (target as FTCVideoPublishFragment).getTitleInput().setText(truncated)
                // setText installs new content, so the editable text is fetched again before the
                // selection is set on it.
                val newText = EditTextProxy.getEditableText(
                    (target as FTCVideoPublishFragment).getTitleInput(),
                    CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJFPsYx7/uf49AbXj94wjvcWM+ig44Omg==", null),
                )
                if (newText == null) return
                // The old cursor is clamped to the new length. In the 34-character example, a
                // cursor at 33 moves to 30 and a cursor at 12 stays at 12.
                val position = if (selectionEnd > newText.length) newText.length else selectionEnd
                Selection.setSelection(newText, position)
                // The toast is reached only when the title was actually cut.
                val b = ToastBuilder2(fragment.requireContext())
                b.setMessage(R.string.ytw)
                b.show()
            }
            1 -> {
                val presenter = target as MentionInputPresenter
                // If there is no editor host or no EditText, query stays null and the branch below
                // hides the panel.
                val et = presenter.editorHost?.editText
                val query: String? = if (et != null) {
                    // A cursor of 0 makes searchFrom -1, and a selection start of -1 makes it -2.
                    // In both cases the loop body never runs and no query is found.
                    val rawCursor = et.getSelectionStart()
                    val rawText = EditTextProxy.getText(
                        et,
                        CallerInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhscfLnYUSB8/r0rqBKo/wKwA=", null),
                    ).toString()
                    // Walk backwards from cursor-1 to find '@' that starts the mention query
                    val searchFrom = rawCursor - 1
                    var foundQuery: String? = null
                    // The scan moves left from the character before the cursor. It stops at the
                    // first '@' or at the first character in presenter.separators, whichever comes
                    // first. If it reaches the start of the text without finding either, the query
                    // stays null.
                    var i = searchFrom
                    while (i > -1) {
                        val c = rawText[i]
                        if (c == '@') {
                            // Example: text "hi @bo" with the cursor at 6 checks index 5 ('o'),
                            // then 4 ('b'), then 3 ('@'), and yields substring(4 until 6) = "bo".
                            // An '@' right before the cursor yields the empty query "".
                            foundQuery = if (i == searchFrom) {
                                ""
                            } else {
                                rawText.substring(i + 1 until rawCursor)
                            }
                            break
                        }
                        if (presenter.separators.contains(c)) {
                            break
                        }
                        i--
                    }
                    foundQuery
                } else {
                    null
                }
                // When no mention is being typed, the stored query is cleared and both the
                // presenter's panel flag and the mention panel itself are hidden.
                if (query == null) {
                    presenter.mentionQuery = ""
                    presenter.setPanelVisible(false)
                    (target as MentionInputPresenter).mentionPanel.setVisible(false)
                } else {
                    val hintContainer = presenter.inputHintContainer
                    // Visibility 0 is View.VISIBLE. A found query reaches the panel only while the
                    // hint container is shown. Otherwise the query is ignored and the panel is
                    // left as it was.
                    val isHintVisible = hintContainer != null && hintContainer.visibility == 0
                    if (isHintVisible) {
                        presenter.mentionQuery = query
                        presenter.mentionPanel.updateQuery(query)
                    }
                }
            }
            2 -> {
                if (editable == null) return
                val thiz = target as TextToImageEditScene
                val text = editable.toString()
                // Text that is exactly one newline is neither synced nor tracked.
                if (text == "\n") return
                // The delegate receives the text as typed, before blank lines are collapsed.
                thiz.getEditDelegate().syncText(text, false)
                // Runs of three or more newlines become two, so "a\n\n\nb" turns into "a\n\nb" and
                // at most one empty line separates paragraphs.
                val cleaned = text.replace(Regex("\n{3,}"), "\n\n")
                if (cleaned != text) {
                    val et = thiz.editText
                    // setText replaces the content and runs this watcher again with the cleaned
                    // text. The cursor is then moved to the end.
                    et?.setText(cleaned)
                    val newEt = thiz.editText
                    newEt?.setSelection(cleaned.length)
                }
                if (editable.length > 0) {
                    val config = thiz.getVideoPublishEditModel()
                    val holder = SceneNavigationUtils.getArgsHolder(thiz)
                    val bundle = holder?.getArgumentsSafely()
                    // The text_input event is sent only when the shared flag is still false.
                    // Setting the flag first makes later non-empty edits skip the event while it
                    // stays true.
                    if (!TextEditTracker.wasTextEditShown) {
                        TextEditTracker.wasTextEditShown = true
                        val params = EventParams7()
                        val enterFrom = config.getEnterFrom()
                        // enter_from uses the edit model's value first and falls back to the scene
                        // arguments' "enter_from". Both may be null.
                        params.putString("enter_from", enterFrom ?: bundle?.getString("enter_from"))
                        params.putString("content_type", PublishEditHelper3.getContentTypeStr(config))
                        params.putString("content_source", PublishEditHelper3.getContentSourceType(config))
                        params.putString("shoot_way", config.mShootWay)
                        params.putString("creation_id", config.getCreationId())
                        // This putInt takes the value first and the key second.
                        params.putInt(1, "is_text_mode")
                        params.putInt(1, "is_text_trans_pic")
                        TextImageEvents.addEtParams(config, params)
                        params.putString("entrance", TextImageEvents.getEntrance(config))
                        params.putString("enter_method", config.getShootEnterMethod())
                        params.putString("case_content", TextToImageModeHelper.getCurrentContent())
                        params.putString("case_category", TextToImageModeHelper.getCurrentCategory())
                        params.putInt(TextEditTracker.userEducationShownCount, "is_user_education_show")
                        EventTracker43.trackEventAll("text_input", params.params)
                    }
                }
                // The first edit after initialized is set clears that flag and hides the help view
                // (8 is View.GONE), so later edits skip this block.
                if (thiz.initialized) {
                    thiz.initialized = false
                    val helpView = thiz.helpView
                    if (helpView != null) {
                        ViewUtils5.applyVisibility(8, helpView)
                    }
                }
            }
            3 -> {
                val thiz = target as PublishSettings3
                // Unlike cases 0 and 2, this case requires a non-null editable.
                val s = editable!!.toString()
                // Emptying the field arms tracking. While armed, each change that only appends to
                // lastText records the appended part as a tag.
                if (TextUtils.isEmpty(s)) {
                    thiz.tracking = true
                } else if (thiz.tracking) {
                    val last = thiz.lastText
                    // The first non-empty text after arming is stored whole as a tag.
                    if (TextUtils.isEmpty(last)) {
                        thiz.tags.add(s)
                        thiz.lastText = s
                    } else {
                        val lastLen = thiz.lastText!!.length
                        val curLen = s.length
                        // When the length is unchanged there is nothing to record, so the state is
                        // kept as it is.
                        if (lastLen == curLen) return
                        // Any shrink disarms tracking and drops the collected tags, as does growth
                        // that does not keep lastText as a prefix. Tracking resumes only after the
                        // field is emptied again.
                        if (lastLen > curLen) {
                            thiz.tracking = false
                            thiz.lastText = null
                            thiz.tags.clear()
                        } else {
                            val lastText = thiz.lastText
                            if (s.startsWith(lastText!!)) {
                                // Example: lastText "ab" and new text "abcd" give the suffix "cd"
                                // as a tag, and lastText becomes "abcd".
                                val suffix = s.substring(lastLen)
                                thiz.tags.add(suffix)
                                thiz.lastText = s
                            } else {
                                thiz.tracking = false
                                thiz.lastText = null
                                thiz.tags.clear()
                            }
                        }
                    }
                }
            }
            4 -> {
                if (editable != null) {
                    val length = editable.length
                    // The newline is deleted before counting, so the label excludes it. A null
                    // editable counts as 0.
                    if (length > 0 && editable[length - 1] == '\n') {
                        editable.delete(length - 1, length)
                    }
                }
                (target as PhotoPublishPageController).updateTextCountLabel(editable?.length ?: 0)
            }
            5 -> {
                val isEmpty = editable!!.length == 0
                val activity = target as GeoFencingSelectionActivity
                // An empty query hides the subtitle (8 is View.GONE) and filters with "". Any
                // other text shows the subtitle (0 is View.VISIBLE) and filters by the full text.
                if (isEmpty) {
                    ViewUtils5.setViewVisibility(activity.getSubtitleView(), 8)
                    activity.adapter!!.filterItems("")
                } else {
                    ViewUtils5.setViewVisibility(activity.getSubtitleView(), 0)
                    activity.adapter!!.filterItems(editable.toString())
                }
            }
            6 -> {
                val isEmpty = editable!!.length == 0
                // This branch filters the same way as case 5, but for the fragment form of the
                // geofencing screen.
                val fragment = target as GeoFencingSelectionFragment
                if (isEmpty) {
                    ViewUtils5.setViewVisibility(fragment.getSubtitleView(), 8)
                    fragment.adapter!!.filterItems("")
                } else {
                    ViewUtils5.setViewVisibility(fragment.getSubtitleView(), 0)
                    fragment.adapter!!.filterItems(editable.toString())
                }
            }
            else -> {}
        }
    }

    /**
     * No case reacts before a change. The branches only repeat the case list of the other
     * callbacks.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> {
                // Clear input that holds only blank text ending in a newline
                if (count <= 0 || s == null || !s.isBlank()) return
                val last = StringUtils11.lastCharOrNull(s)
                if (last != '\n') return
                val et = (target as TextToImageEditScene).editText
                et?.setText("")
                val et2 = (target as TextToImageEditScene).editText
                et2?.setSelection(0)
            }
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            else -> {}
        }
    }
}
