package com.ss.android.ugc.aweme.ecommerce.service.vo

/** A shop image by its uri and the uri of its thumbnail; equal images have equal values. */
data class Image(val uri: String? = null, val thumbUri: String? = null)
