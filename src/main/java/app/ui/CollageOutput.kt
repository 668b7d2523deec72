package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam

// 描述 collage 编辑器的输出
data class CollageOutput(
    val collageIntParam: CollageIntParam?,
    val collageImageList: List<CollageInnerImageInfo>
)
