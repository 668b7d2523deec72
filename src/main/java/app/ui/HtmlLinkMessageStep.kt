/*
 * A message pipeline step that runs the mention parser over messages whose local extras carry
 * "html_link", then always hands the message on. accepts limits it to sources of type 7 that have
 * that key.
 */
package app.ui

class HtmlLinkMessageStep : MediaStep() {

    private val mentionParser by lazy {
        "mention_service".getService()?.messageParserManager()
            ?.obtainMentionParser()
    }

    override suspend fun process(msg: Message3) {
        val message = msg.message
        val htmlLink = message?.localExt?.get("html_link")
        // Parsing happens only when the stored link passes isValidId. Otherwise the step just
        // forwards to next.
        if (htmlLink.isValidId()) {
            mentionParser?.handleMentions(message)
        }
        next?.process(msg)
    }

    override fun accepts(params: SinglePipelineParams): Boolean {
        return params.msgSource.msgType == 7
                && params.msgSource.localExt?.containsKey("html_link") == true
    }

}
