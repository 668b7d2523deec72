package com.ss.android.ugc.aweme.tako.ccl.model.api

import com.google.gson.annotations.SerializedName

/**
 * The mixed content of a chat message as the server sends it (read with Gson): here its images,
 * which the sender rewrites as each one uploads.
 */
class TakoMixFeed(
    @SerializedName("images")
    var images: List<BaseImage> = emptyList(),
)
