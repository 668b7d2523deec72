package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import com.bytedance.scene.Scene

/**
 * The scene that picks photos for a template; its album opens once media permission is granted.
 */
abstract class MvChoosePhotoScene : Scene() {
    abstract fun initChooseAlbumFragmentAfterPermission()

    abstract fun supportStoryStandaloneAlbum(): Boolean

    abstract fun getSelectTabNameList(): List<String>
}
