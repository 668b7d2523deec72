package app.ui

class ByteArrayResponseFilter : PreloadFilter {
    // Accepts only byte-array requests; with the flag on, only when neither
    // fromPreload nor fromGecko is set.
    override fun accept(
        request: FetchRequest4<*>,
        response: ResourceResponse2,
        fromPreload: Boolean,
        fromGecko: Boolean,
    ): Boolean {
        if (request.getResponseType() != ByteArray::class.java) return false

        // With the flag off, preloaded and gecko responses are accepted as well.
        if (!ByteArrayFlags.enabled) {
            return true
        }

        return !fromPreload && !fromGecko
    }
}
