package com.ss.android.ugc.aweme.image.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * The root scene of the photo editor: a frame that holds the editor's child scenes, over the edit
 * model that they all edit. [isPendingFinish] is set once the editor is leaving, so that work that
 * still comes in (memory optimisation) can tell.
 */
open class ImageEditRootScene : GroupScene() {
    @JvmField
    var editModel: VideoPublishEditModel = VideoPublishEditModel()

    @JvmField
    var isPendingFinish: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(inflater.context)
}
