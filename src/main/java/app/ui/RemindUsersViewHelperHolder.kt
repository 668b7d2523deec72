package app.ui

import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper
import kotlin.jvm.internal.AFwS184S0000000_10

object RemindUsersViewHelperHolder {
    private val helper: LazyValue<IRemindUsersViewHelper> = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(155))

    @JvmStatic
    fun getHelper(): IRemindUsersViewHelper = helper.value
}
