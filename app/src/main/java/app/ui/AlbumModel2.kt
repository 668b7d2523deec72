/*
 * Pairs a string key with a thread-safe list of media models; toString renders both fields.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Equality and hashing come from the data class and compare key and list contents.
 */
data class AlbumModel2(
    val key: String,
    val mediaModels: CopyOnWriteArrayList<MediaModel>
) {
    override fun toString(): String = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("AlbumModel(key=").append(key).append(", mediaModels=").append(mediaModels).append(')'))
}
