package com.ss.android.ugc.aweme.ecommerce.service.vo

/** A shop image by its uri, the uri of its thumbnail and its urls; equal images have equal values. */
data class Image(val uri: String? = null, val thumbUri: String? = null, val urls: List<String>? = null)
