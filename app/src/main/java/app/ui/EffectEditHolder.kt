/*
 * Pairs a publish edit model with a lazily created, empty double array.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EffectEditHolder(
    @JvmField val model: VideoPublishEditModel
) {
    @JvmField val valueHolder: Lazy<DoubleArray> = lazy { DoubleArray(0) }
}
