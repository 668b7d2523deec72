/*
 * Routes the three TextWatcher callbacks to one of two behaviours chosen by kind, casting host and
 * target to the types that behaviour needs. Both kinds act only in onTextChanged, and their before
 * and after callbacks are empty. Kind 0 renders a count out of 200 into the target text view and
 * toggles the holder's clear button. Kind 1 pushes the query into the associate fragment's view
 * model, schedules a delayed search and reports the first input. Any other kind ignores every
 * callback.
 */
package app.ui

import app.lambda.SingleRefRunnable

import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS50S1000000_5
import kotlin.text.a0

/**
 * Text watcher whose behaviour is chosen by [kind]:
 * 0 updates a character counter (host: input holder, target: counter text view),
 * 1 drives the address search (host: search edit text, target: associate fragment).
 */
class InputTextWatcher3(
    var host: Any?,
    var target: Any?,
    val kind: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> afterTextChangedCounter(this, editable)
            1 -> afterTextChangedSearch(this, editable)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> beforeTextChangedCounter(this, s, start, count, after)
            1 -> beforeTextChangedSearch(this, s, start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onTextChangedCounter(this, s, start, before, count)
            1 -> onTextChangedSearch(this, s, start, before, count)
        }
    }

    companion object {
        fun afterTextChangedCounter(watcher: InputTextWatcher3, s: Editable?) {}

        fun beforeTextChangedCounter(watcher: InputTextWatcher3, s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Button state first follows emptiness, and then the length branch can override it. For
         * example, 201 characters render 201/200 in the z2 colour with the button disabled, while
         * 5 characters render 5/200 in the a0r colour with the button enabled.
         */
        fun onTextChangedCounter(watcher: InputTextWatcher3, s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            val valueString = length.toString()
            val holder = watcher.host as AddressInputHolder
            val button = holder.clearButton
            if (s == null || s.length == 0) {
                button?.let { if (it.isEnabled) it.setEnabled(false) }
            } else {
                button?.let { if (!it.isEnabled) it.setEnabled(true) }
            }
            when {
                // Going over the limit does not truncate the text; only the counter colour changes
                // and the clear button is disabled.
                length > 200 -> {
                    val spannable = SpannableStringBuilder(valueString)
                    holder.context?.let {
                        val colorResId = ThemeAttrResolver2.resolveColor(R.attr.z2, it) ?: R.attr.z2
                        try {
                            spannable.setSpan(ForegroundColorSpan(colorResId), 0, spannable.length, 17)
                        } catch (e: Throwable) {
                            // the counter is shown without color if the span cannot be set
                        }
                    }
                    spannable.append("/200")
                    (watcher.target as TuxTextView?)?.setText(spannable)
                    button?.let { if (it.isEnabled) it.setEnabled(false) }
                }
                else -> {
                    val spannable2 = SpannableStringBuilder(valueString)
                    holder.context?.let {
                        val colorResId = ThemeAttrResolver2.resolveColor(R.attr.a0r, it) ?: R.attr.a0r
                        try {
                            spannable2.setSpan(ForegroundColorSpan(colorResId), 0, spannable2.length, 17)
                        } catch (e: Throwable) {
                            // the counter is shown without color if the span cannot be set
                        }
                    }
                    spannable2.append("/200")
                    (watcher.target as TuxTextView?)?.setText(spannable2)
                    // Re-enables only for non-empty text, matching the emptiness check above, so
                    // an empty field keeps the button disabled.
                    button?.let { if (!it.isEnabled && s != null && s.length != 0) it.setEnabled(true) }
                }
            }
        }

        fun afterTextChangedSearch(watcher: InputTextWatcher3, editable: Editable?) {}

        fun beforeTextChangedSearch(watcher: InputTextWatcher3, s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * The view model update and the delayed search happen only while the edit text has focus.
         * The input-start report and the visibility refresh run whether or not it has focus.
         */
        fun onTextChangedSearch(watcher: InputTextWatcher3, charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            val editText = watcher.host as SearchEditText
            val fragment = watcher.target as AddressAssociateFragment
            if (editText.hasFocus()) {
                if (charSeq == null) {
                    // Null text resets the report flag, so the next input is reported again.
                    fragment.inputReported = false
                    fragment.updateViewVisibility()
                    return
                }
                if (!a0.LJJJ(charSeq)) {
                    val viewModel = fragment.viewModel
                    val query = charSeq.toString()
                    viewModel.query = query
                    // Replaces the item keyed address with one carrying the new query and leaves
                    // the other items as they are. If address is null, it stays null.
                    val updated = viewModel.address?.items?.map { item ->
                        if (item.key == "address") AddressItem(item.key, viewModel.query) else item
                    }
                    viewModel.address = viewModel.address?.copy(items = updated)
                    // Searches start at three characters. Each change removes any pending message
                    // with the same what before posting a new one 500 ms later, so typing abc and
                    // then abcd within that window runs only the abcd search.
                    if (query.length > 2) {
                        val delay = Message.obtain(viewModel.messageHandler, SingleRefRunnable(viewModel, 182)).apply {
                            what = viewModel.searchMessageWhat
                        }
                        viewModel.messageHandler.removeMessages(delay.what)
                        viewModel.messageHandler.sendMessageDelayed(delay, 500L)
                    }
                }
            } else if (charSeq == null) {
                fragment.inputReported = false
                fragment.updateViewVisibility()
                return
            }
            if (!a0.LJJJ(charSeq)) {
                // inputReported makes the input-start event fire once, until a null text or a true
                // result from a0.LJJJ clears it.
                if (!fragment.inputReported) {
                    fragment.inputReported = true
                    val enterFrom = fragment.viewModel.enterFrom
                    AddressAssociateFragment.currentInstance?.let {
                        EventReporter.report(it, InputStartEvent(), AwS50S1000000_5(enterFrom, 21))
                    }
                }
                if (charSeq == null) {
                    fragment.inputReported = false
                    fragment.updateViewVisibility()
                    return
                }
            }
            // Clearing the flag here lets a later change for which a0.LJJJ returns false report
            // the input start again.
            if (a0.LJJJ(charSeq)) fragment.inputReported = false
            fragment.updateViewVisibility()
        }
    }
}
