/*
 * A privacy switch row for message read status. Its title is a formatted string whose suffix gets
 * click, font and theme color spans. A preference change first logs an analytics event with the
 * new status, then runs an Rx chain built on a coroutine scope. That chain subscribes on the IO
 * scheduler and delivers to its consumers on the main thread.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineExceptionHandler

class MessageReadStatusItem(
    context: BuildContext2,
    item: ItemConfig
) : PrivacySwitchOption(context, item) {
    override fun decorateTitle(context: Context, text: CharSequence): CharSequence {
        val template = context.getString(R.string.sw1)
        val suffix = context.getString(R.string.sw2)
        
        // The suffix is formatted into the template, so it is searched for again in the result to
        // find the span range.
        val formatted = String.format(template, suffix)
        val spannable = SpannableString(formatted)
        // start is -1 when the suffix does not appear in the formatted text; for a four-character
        // suffix that gives the range -1 to 3, which setSpan rejects.
        val start = formatted.indexOf(suffix)
        val end = suffix.length + start

        // A span that cannot be applied is skipped; the title is still shown.
        val clickSpan = ActionClickSpan2(context, 5)
        try {
            spannable.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        val fontSpan = FontAttrSpan(72, false)
        try {
            spannable.setSpan(fontSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        // When the theme attribute does not resolve, the color falls back to 0, which is fully
        // transparent.
        val colorSpan = ForegroundColorSpan(ThemeAttrResolver2.resolveColor(R.attr.a0t, context) ?: 0)
        try {
            spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        return spannable
    }

    override fun updateReadReceiptPreference(state: Int, value: Int, response: BaseResponse) {
        // Values other than 1 and 2 still log the event, with an empty to_status.
        val statusToken = when (value) {
            1 -> "on"
            2 -> "off"
            else -> ""
        }
        
        val builder = EventParamsBuilder()
        builder.appendParam("enter_from", "privacy_and_safety_settings")
        builder.appendParam("to_status", statusToken)
        builder.appendParam("target", "read_receipt")
        if ("read_receipt" != "business_allowance") {
            builder.putParam("action_source", "user")
        }
        EventLogger.logEvent("change_message_preference_permission", builder.params)
        
        // The handler ignores every exception, so a failure inside this scope is dropped without a
        // report.
        val errorHandler = CoroutineExceptionHandler { _, _ -> }
        val scope = scopeHolder(
            errorHandler + JobFactory.create()
        )
        
        // The callable and the flat-mapper share the same scope; both consumers run on the main
        // thread.
        RxObservable.fromCallable(ScopeCallable(scope, 0))
            .flatMap(ScopeFlatMapper(scope, 13))
            .subscribeOn(RxSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(NextConsumer.INSTANCE, ErrorConsumer.INSTANCE)
    }
}
