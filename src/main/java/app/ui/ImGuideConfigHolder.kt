package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateExtraConfig
import kotlin.jvm.internal.AFwS214S0000000_33

object ImGuideConfigHolder {
  val albumUpdateConfig: IMGuideSendOnAlbumUpdateExtraConfig = IMGuideSendOnAlbumUpdateExtraConfig(30)
  val lazyConfig: LazyValue<*> = LazyFactory.lazy(AFwS214S0000000_33.`get$arr$`(414))
}
