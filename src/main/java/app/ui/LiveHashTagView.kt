/*
 * An editable search field that turns mentions and hash tags into styled, span-marked text and
 * reports the tags it holds. insertHashTag restyles an "@name" that is already in the field.
 * addHashTag appends a new "#name" at the end, subject to a length limit whose outcome goes to
 * addHashTagListener. Both methods wrap the token in a HashTagSpan and a FontAttrSpan, then move
 * the cursor to the end. All text reads and writes go through PrivacyTextAccess with the same
 * certificate, and tagSpan reads the spans back in text order through getHashTagSpans.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.ui.HashTagSpan
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays

class LiveHashTagView(
    context: Context,
    attrs: AttributeSet?,
) : SearchEditText(context, attrs, R.attr.x5) {
    var hashTagListener: HashTagListener? = null
    var addHashTagListener: AddHashTagListener? = null

    /**
     * Resolved on first use, so the colour is not looked up until a tag is first styled.
     */
    private val hashTagColor by lazy { context.getColor(R.color.b4) }

    init {
        // Enables vertical scrolling inside the field. In right-to-left layouts, text aligns to
        // the view start and START is added to the existing gravity flags.
        isVerticalScrollBarEnabled = true
        movementMethod = ScrollingMovementMethod.getInstance()
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            this.gravity = gravity or Gravity.START
        }
    }

    /**
     * Returns the tagText of every HashTagSpan, ordered by span start. Spans without tagText are
     * dropped, and a null text gives an empty list.
     */
    public val tagSpan: List<String>
        get() {
            val editable = PrivacyTextAccess.getText(
                this,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                    null
                )
            )
            val spans = if (editable != null) getHashTagSpans(editable) else emptyArray()
            return spans.mapNotNull {
                it.tagText
            }
        }

    /**
     * Wraps the platform's connection in HashTagInputConnection, passing this view along with the
     * wrapped connection.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return HashTagInputConnection(
            this,
            super.onCreateInputConnection(outAttrs),
            this
        )
    }

    public fun insertHashTag(text: String) {
        val hashTag = buildString {
            append('@')
            append(text)
        }
        val spannable = SpannableString(hashTag)
        val hashTagSpan = HashTagSpan(hashTagColor, text, 0)
        // A failure while setting either span is swallowed, so the token can still be inserted
        // without that styling.
        try {
            spannable.setSpan(
                hashTagSpan,
                0,
                hashTag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }
        val fontSpan = FontAttrSpan(102, false)
        try {
            spannable.setSpan(
                fontSpan,
                0,
                hashTag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }

        // The search runs on a String copy of the current text, so the index is an offset into
        // that same text.
        PrivacyTextAccess.getText(
            this,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                null
            )
        )
            ?.toString()
            ?.indexOf(hashTag)
            ?.let { index ->
                if (index >= 0) {
                    // swap the plain mention text for the styled one
                    PrivacyTextAccess.getEditableText(
                        this,
                        PrivacyCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                            null
                        )
                    ).replace(
                        index,
                        index + hashTag.length,
                        ""
                    )

                    PrivacyTextAccess.getEditableText(
                        this,
                        PrivacyCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                            null
                        )
                    ).insert(
                        index,
                        spannable
                    )
                    // The cursor goes to the end of the whole text, not to the end of the replaced
                    // token.
                    setSelection(
                        PrivacyTextAccess.getEditableText(
                            this,
                            PrivacyCert(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                                null
                            )
                        ).length
                    )
                }
            }
    }

    public fun addHashTag(
        isSuggestedHashTag: Boolean?,
        text: String
    ) {

        // Suggested tags get a separating space appended first. The space is added before the
        // length check, so it counts toward the limit and stays even if the tag is rejected.
        if (isSuggestedHashTag == true) {
            val length = PrivacyTextAccess.getEditableText(
                this,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                    null
                )
            ).length
            PrivacyTextAccess.getEditableText(
                this,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                    null
                )
            ).insert(
                length,
                " "
            )
        }
        val hashTag = buildString {
            append('#')
            append(text)
        }

        val currentText = PrivacyTextAccess.getText(
            this,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                null
            )
        )
        // The limit counts the current text plus the new tag. For example, 390 characters plus
        // "#abcdefghi" (10) reaches 400 and is rejected with false, while 389 plus the same tag is
        // accepted with true.
        if ((currentText?.length ?: 0) + hashTag.length >= 400) {
            addHashTagListener?.onAddHashTag(
                hashTag,
                false
            )
            return
        }
        // The listener learns of acceptance before the text changes.
        addHashTagListener?.onAddHashTag(
            hashTag,
            true
        )
        val spannable = SpannableString(hashTag)
        // The last argument is 1 here and 0 for the mention span in insertHashTag.
        val hashTagSpan = HashTagSpan(
            hashTagColor,
            text,
            1
        )
        try {
            spannable.setSpan(
                hashTagSpan,
                0,
                hashTag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }
        val fontSpan = FontAttrSpan(102, false)
        try {
            spannable.setSpan(
                fontSpan,
                0,
                hashTag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }
        // The tag is always appended at the end of the text, wherever the cursor is.
        val endIndex = PrivacyTextAccess.getEditableText(
            this,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                null
            )
        ).length
        PrivacyTextAccess.getEditableText(
            this,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                null
            )
        ).insert(
            endIndex,
            spannable
        )
        setSelection(
            PrivacyTextAccess.getEditableText(
                this,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHepkb7DBaZ3nciGAjEBj+8CKjxXd2cgYeS2tuKV2I9jfJckz6XGypjFg==",
                    null
                )
            ).length
        )
    }

    companion object {
        /**
         * An empty Editable returns a new empty array without querying spans. The comparator
         * subtracts start offsets, which lie within the text length, so ties keep no defined
         * order.
         */
        fun getHashTagSpans(editable: Editable): Array<HashTagSpan> {
            if (editable.length == 0) {
                return emptyArray()
            }
            val array =
                editable.getSpans(
                    0,
                    editable.length,
                    HashTagSpan::class.java
                )
            // keep the spans in the order they appear in the text
            Arrays.sort(
                array
            ) { first, second ->
                editable.getSpanStart(first) - editable.getSpanStart(second)
            }
            return array
        }
    }
}
