package com.ss.android.ugc.aweme.minis.common

import android.net.Uri

/**
 * What a mini program's schema carries: the client key of the mini program that it opens and its
 * query parameters, read by [parseSchemaUri].
 */
class SchemaParserData {
    var clientKey: String? = null

    val extraParams: MutableMap<String, String> = LinkedHashMap()

    fun parseSchemaUri(uri: Uri) {
        for (name in uri.queryParameterNames) {
            extraParams[name] = uri.getQueryParameter(name) ?: ""
        }
        clientKey = uri.getQueryParameter("client_key")
    }
}
