package com.ss.android.ugc.aweme.im.message.template.component

/** The addresses of one image (a card's cover), best first. */
class UrlStructComponent(val urlList: List<String>) {
    @JvmField
    val url_list: List<String> = urlList
}
