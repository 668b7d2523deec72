package app.ui

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS178S0000000_4

class NewUserDefaultGroupProvider2 : Function0<Any?> {
    override fun invoke(): Any? =
        ServiceManager.get()
            .getService(INewUserDefaultGroup::class.java)
            .getGroup(AFwS178S0000000_4.`get$arr$`(1179))
}
