/*
 * Enables or disables the send button and the emoji entry as the prompt becomes empty or
 * non-empty. It also reports a start-edit event the first time the text differs from the value in
 * textRef. The assem's popupShowing field serves as the once-only flag for that report.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.PromptTemplateAssem

class PromptTextWatcher2(
    private val assem: PromptTemplateAssem,
    private val textRef: ValueBox<String>,
) : TextWatcher {
    /**
     * Starts true, so an initially empty field causes no toggle, while the first non-empty text
     * enables both views.
     */
    private var previousEmpty = true

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // A null Editable is treated as empty text.
        val input = editable?.toString() ?: ""
        val isEmpty = input.isEmpty()

        // The views are touched only when emptiness flips, not on every keystroke.
        if (isEmpty != previousEmpty) {
            if (isEmpty) {
                assem.sendButtonView.value.isEnabled = false
                assem.emojiEntryView.isEnabled = false
            } else {
                assem.sendButtonView.value.isEnabled = true
                assem.emojiEntryView.isEnabled = true
            }
            previousEmpty = isEmpty
        }

        // Reports the first edit that differs from the initial text
        if (!assem.popupShowing && input != textRef.element) {
            // Set before reporting so later edits skip the report; missing state values are sent
            // as empty strings.
            assem.popupShowing = true
            TikbotMobReporter.reportSubPageResponse(
                enterFrom = assem.stateProvider?.enterFrom ?: "",
                enterMethod = assem.stateProvider?.enterMethod ?: "",
                previousPageEnterMethod = assem.stateProvider?.commonMobParams?.get("process_id") ?: "",
                pageSource = assem.stateProvider?.pageSource ?: "",
                buttonName = "start_edit",
                "",
                mode = assem.stateProvider?.mode,
                modeSource = assem.stateProvider?.modeSource ?: "",
                extraParams = mapOfPairs(
                    "template_type" to (assem.stateProvider?.templateType ?: ""),
                    "group_id" to (assem.stateProvider?.groupId ?: "")
                )
            )
        }
    }
}
