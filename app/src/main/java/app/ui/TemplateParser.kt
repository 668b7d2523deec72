package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

/**
 * Reads the card template of a chat message (the messages come as several classes, so they are
 * taken as they are). An item that holds its message's template (`MessageTemplateHolder`) answers
 * it; no file shows how a bare message's content decodes into a kind of template, so a bare
 * message reads as having none.
 */
object TemplateParser {
    @JvmStatic
    fun parse(message: Any?): BaseTemplate? = (message as? MessageTemplateHolder)?.template

    @JvmStatic
    fun parseTemplate(message: Any?): BaseTemplate? = parse(message)

    @JvmStatic
    fun getTemplate(message: Any?): BaseTemplate? = parse(message)

    /** Whether the message has a template to read. */
    @JvmStatic
    fun isParsable(message: Any?): Boolean = parse(message) != null

    /** Only a missing message is skipped. */
    @JvmStatic
    fun shouldSkip(message: Any?): Boolean = message == null
}
