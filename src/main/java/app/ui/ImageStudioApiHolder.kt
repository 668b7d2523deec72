package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMImageStudioApi
import kotlin.jvm.internal.AFwS179S0000000_5

object ImageStudioApiHolder {
    private val imageStudioApi: IMImageStudioApi by lazy(AFwS179S0000000_5.`get$arr$`(127))

    @JvmStatic
    val getimageStudioApi: IMImageStudioApi
        get() = this.imageStudioApi
}
