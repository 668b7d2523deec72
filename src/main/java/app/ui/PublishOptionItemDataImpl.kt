/*
 * Plain data passed when binding each extension option cell: its key, edit model and position
 * info.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class PublishOptionItemDataImpl(
    override val type: ModelKey,
    override val editModel: VideoPublishEditModel,
    override val position: OptionsManagerPositionInfo?
) : OptionItemModel
