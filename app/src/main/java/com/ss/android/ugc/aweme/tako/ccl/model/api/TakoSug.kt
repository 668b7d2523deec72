package com.ss.android.ugc.aweme.tako.ccl.model.api

import com.google.gson.annotations.SerializedName

/**
 * The suggestions that the chat agent sends with an answer (read with Gson): the bot that sends
 * them (0 and 1 are the agent's own), how they show (103 for the video generation suggestions),
 * whether they are the conversation's first, the client sequence number of the message they follow,
 * and their source.
 */
class TakoSug(
    @SerializedName("bot_id")
    val botId: Long = 0L,
    @SerializedName("sug_show_type")
    val sugShowType: Int = 0,
    @SerializedName("is_first_sug")
    val isFirstSug: Boolean = false,
    @SerializedName("client_seq")
    val clientSeq: Long = 0L,
    @SerializedName("sug_source")
    val sugSource: Int? = null,
)
