package com.ss.android.ugc.gamora.editorpro.datastore

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Holds the edit model of the editor that is open, for the editor's parts that are not handed it.
 * One provider serves the app.
 */
class EditModelProvider {
    var editModel: VideoPublishEditModel? = null

    companion object {
        @JvmField
        val instance: EditModelProvider = EditModelProvider()

        @JvmStatic
        fun getInstance(): EditModelProvider = instance

        @JvmStatic
        fun instance(): EditModelProvider = instance

        @JvmStatic
        fun get(): EditModelProvider = instance

        @JvmStatic
        fun current(): EditModelProvider = instance

        @JvmStatic
        fun getEditModelProvider(): EditModelProvider = instance

        @JvmStatic
        fun getInstanceOrNull(): EditModelProvider? = instance

        @JvmStatic
        fun getProviderOrNull(): EditModelProvider? = instance

        @JvmStatic
        fun currentProvider(): EditModelProvider? = instance
    }
}
