/*
 * Handles events from the description inspiration list on a DescIdeasModule: it stores loaded
 * items on the back-save model, logs shows and clicks, and inserts a clicked item's text into the
 * description edit text. The AI copywriting experiment and photo-mode banner eligibility choose
 * between two click paths. One inserts the text plus a colon and newline at the cursor. The other
 * inserts a span-styled tag with spacing around it and may then pad blank lines for an explanation
 * and schedule an AI tip. Both paths append the item text to the saved inspirations list.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.lexical.platform.span.AiCopyWritingSpan
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import kotlin.math.max
import kotlin.math.min

class InspirationCallback(val module: DescIdeasModule) : EditableItemListener {
    override fun onInspirationsLoaded(list: MutableList<GenItem>) {
        // A copy is stored, so later changes to the caller's mutable list do not change the saved
        // list.
        module.editModel.creativeModel.imagePublishBackSaveModel.lastGenerateInspiration =
            ArrayList(list)
    }

    override fun onInspirationClicked(genItem: GenItem) {
        val model = module.editModel
        val descText = module.descText
        // Click params start from the base params and add the tag text, plus text-sticker presence
        // and whether the description already contains photo text, each as 1 or 0.
        PostPageAnalytics.buildBaseParams(model).also {
            it.putString(
                "content_tags",
                genItem.text
            )
        }.apply {
            putInt(
                if (model.hasTextSticker()) 1 else 0,
                "with_text_sticker"
            )
            putInt(
                if (PostPageAnalytics.containsPhotoText(
                        model,
                        descText
                    )
                ) 1 else 0,
                "is_photo_text_added"
            )
            EventTracker43.trackEventAll(
                "click_inspired_title",
                params
            )
        }
        // This collapses any selected range to its end; selectionEnd is also where the plain path
        // inserts.
        val selectionEnd = module.editText.selectionEnd
        module.editText.setSelection(selectionEnd)
        // The plain path is used only when AI copywriting optimisation is off and the model is not
        // banner eligible. It inserts the text with a colon and newline, without a span, and
        // returns early, skipping the dirty flag, explanation padding and AI tip.
        if (!AiCopyWritingExperiment.isAiCopyWritingOptEnabled() && !PhotoTextBannerGuide.isPhotoModeBannerEligible(
                module.editModel
            )
        ) {
            val sb = StringBuilderUtils.build(
                StringBuilderUtils.obtain().append(genItem.text).append(":\n")
            )
            TextHook.getText(
                module.editText,
                PrivacyToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhlc/EjolTDf/r1OaIoP8GH3bjyG+XE6ZwVIw=",
                    null
                )
            )?.let { editable ->
                editable.insert(selectionEnd, sb)
            }
            module.editModel.creativeModel.imagePublishBackSaveModel.inspirations.add(
                genItem.text
            )
            return
        }
        // isDirty is set for the span insertion and the steps after it, and is cleared again at
        // the end of the method.
        module.isDirty = true
        val sb = StringBuilderUtils.build(
            StringBuilderUtils.obtain().append(genItem.text).append(':')
        )
        module.editText.apply {
            // A locked edit text skips only the insertion; explanation padding, the AI tip and the
            // inspirations record below still run.
            if (isLocked) {
                return@apply
            }
            val selectionStart = this.selectionStart
            TextHook.getEditableText(
                this,
                PrivacyToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhisvAnsIwDPTs3qeiqE6VNM30kT0=",
                    null
                )
            )
                ?.let { editable ->
                    val spannable = SpannableString(sb)
                    // A setting value of 2 selects the AI text color and sub type 521; any other
                    // value uses the current text color and 520.
                    val span = if (SettingsManager.getInstance().getIntValue(
                            31744,
                            0,
                            "studio_ai_copy_writing_interaction_opt",
                            true
                        ) == 2
                    ) {
                        AiCopyWritingSpan(aiTextColor, spannable.toString(), 6553).apply {
                            subType = 521
                            mStruct.setSubType(521)
                        }
                    } else {
                        AiCopyWritingSpan(currentTextColor, spannable.toString(), 6553).apply {
                            subType = 520
                            mStruct.setSubType(520)
                        }
                    }
                    val length = spannable.length
                    // Errors from attaching the span are swallowed, so the text is still inserted
                    // without the span.
                    runCatching {
                        spannable.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // With empty text, the tag goes at position 0 followed by one space. Otherwise
                    // the cursor must lie within 0..length; if it does not, nothing is inserted.
                    if (TextUtils.isEmpty(editable)) {
                        editable.insert(0, spannable)
                        editable.append(" ")
                    } else if (selectionStart <= editable.length && selectionStart >= 0) {
                        val hashTagStartIndex = min(editable.length, selectionStart)
                        val newSelectionStart: Int
                        // If the character before the cursor is not a newline, two newlines are
                        // inserted first so the tag starts a new paragraph. For example, "abc"
                        // with the cursor at 3 becomes "abc\n\n" and the tag goes at 5.
                        if (hashTagStartIndex > 0 && !TextUtils.equals(
                                editable.subSequence(
                                    hashTagStartIndex - 1,
                                    hashTagStartIndex
                                ), "\n"
                            )
                        ) {
                            editable.insert(hashTagStartIndex, "\n\n")
                            newSelectionStart = hashTagStartIndex + 2
                        } else {
                            newSelectionStart = hashTagStartIndex
                        }
                        // Clamping keeps the insert position inside the text after the optional
                        // newlines.
                        val hashTagStart = min(
                            editable.length,
                            max(0, newSelectionStart)
                        )
                        editable.insert(hashTagStart, spannable)
                        // The trailing space goes right after the inserted tag, clamped to the end
                        // of the text.
                        val hashTagEnd = min(
                            hashTagStart + spannable.length,
                            editable.length
                        )
                        editable.insert(hashTagEnd, " ")
                    }
                }
        }
        // Padding reserves blank lines under the text. lines is the measured line count of the tag
        // plus tip, at least 2, or 0 outside a SceneHost6, and computeExtraLines turns it into the
        // number of newlines to add.
        if (InspirationExperiment.isInspirationExplanationEnabled()) {
            val explanation = genItem.tip
            val scene = module.scene
            val lines =
                if (scene is SceneHost6) {
                    max(
                        module.helper.measureLines(
                            scene,
                            "$sb $explanation"
                        ),
                        2
                    )
                } else {
                    0
                }
            val emptyLines = module.computeExtraLines(lines)
            if (emptyLines > 0) {
                val currentScene = module.scene
                if (currentScene is SceneHost6) {
                    module.helper.showHints(
                        currentScene,
                        3
                    )
                }
                // Although named selectionStart, this is read from selectionEnd. Padding is
                // inserted there and the cursor is put back, so the blank lines sit after the
                // cursor.
                val selectionStart = module.editText.selectionEnd
                // For example, 3 extra lines build "\n\n\n " and, after the deletion below,
                // "\n\n\n" remains at the cursor.
                val emptyContent =
                    ((0 until emptyLines).fold(StringBuilder()) { builder, _ -> builder.append("\n") })
                        .append(" ")
                        .toString()
                module.editText?.let {
                    TextHook.getText(
                        it,
                        PrivacyToken(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhlc/EjolTDf/r1OaIoP8GH3bjyG+XE6ZwVIw=",
                            null
                        )
                    )
                }
                    ?.also {
                        it.insert(selectionStart, emptyContent)
                        // drop the trailing space again, keeping only the line breaks
                        it.delete(selectionStart + emptyContent.length - 1, selectionStart + emptyContent.length)
                    }
                module.editText?.setSelection(selectionStart)
            }
        }
        // && binds tighter than ||, so the tip runs when the optimisation is on and the model is
        // not banner eligible, or when the prompt-type setting is at least 2 and the model is
        // banner eligible.
        if (AiCopyWritingExperiment.isAiCopyWritingOptEnabled() && !PhotoTextBannerGuide.isPhotoModeBannerEligible(
                module.editModel
            ) || SettingsManager.getInstance().getIntValue(
                31744,
                0,
                "studio_ai_copy_writing_prompt_type",
                true
            ) >= 2 && PhotoTextBannerGuide.isPhotoModeBannerEligible(
                module.editModel
            )
        ) {
            // The tip is keyed by the text plus a colon, the same string the span path inserts.
            module.editModel.creativeModel.imagePublishBackSaveModel.aiTipsMap[StringBuilderUtils.build(
                StringBuilderUtils.obtain().append(genItem.text).append(':')
            )] = genItem.tip
            // showAiTip runs through a post on the inspiration list rather than right away.
            HandlerHook.viewPost(
                module.inspirationList,
                Runnable { module.showAiTip(genItem) }
            )
        }
        module.isDirty = false
        module.editModel.creativeModel.imagePublishBackSaveModel.inspirations.add(
            genItem.text
        )
    }

    override fun onEmpty() {
        module.setInspirationListShown(false)
    }

    /**
     * Show events log only the tag text and text-sticker presence, without the photo-text flag
     * that clicks add.
     */
    override fun onInspirationShown(genItem: GenItem) {
        val model = module.editModel
        PostPageAnalytics.buildBaseParams(model).also {
            it.putString(
                "content_tags",
                genItem.text
            )
        }.apply {
            putInt(
                if (model.hasTextSticker()) 1 else 0,
                "with_text_sticker"
            )
            EventTracker43.trackEventAll(
                "show_inspired_title",
                params
            )
        }
    }
}
