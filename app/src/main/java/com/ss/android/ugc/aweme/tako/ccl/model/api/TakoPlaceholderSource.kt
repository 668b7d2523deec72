package com.ss.android.ugc.aweme.tako.ccl.model.api

import app.ui.TakoPlaceholderSourceLocateInfo
import com.google.gson.annotations.SerializedName

/**
 * What a placeholder in an answer's text stands for, as the server sends it (read with Gson): its
 * source type (2 goods, 3 pictures, 100 a card) and where in the text it is placed.
 */
class TakoPlaceholderSource(
    @SerializedName("source_type")
    val sourceType: Int = 0,
    @SerializedName("source_locate_info")
    val sourceLocateInfo: TakoPlaceholderSourceLocateInfo? = null,
)
