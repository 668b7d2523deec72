package com.ss.android.ugc.aweme.tako.ccl.model.api

/**
 * An image of a chat card: its ids, urls and size, where it stands on the device (cached and
 * compressed copies), where it came from, its upload state, and when it was last touched.
 */
data class BaseImage(
    val imageId: String? = null,
    val innerUrlList: List<String>? = null,
    val urlList: List<String>? = null,
    val width: Int? = null,
    val height: Int? = null,
    val uri: String? = null,
    val timestamp: Long? = null,
    val localCachePath: String? = null,
    val compressedFilePath: String? = null,
    val compressedFileSize: Long? = null,
    val imageSource: Int? = null,
    val state: Int? = null,
    val originalFileSize: Long? = null,
    val imageUuid: String? = null,
    val stdSize: Int? = null,
)
