package app.ui

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import kotlin.jvm.internal.AFwS204S0000000_25

class AvatarViewHolder5(val view: AvatarComponentView): AvatarViewHolderContract {
    val contentLazy = LazyFactory.lazy(AFwS204S0000000_25.`get$arr$`(563))

    override fun getContent(): BehaviorSubject2
        = contentLazy.value as BehaviorSubject2

    override fun bindClick(function: Function2<*, *, *>) {
       val view = this.view
       ViewActionHelper.attach(view, ComponentBinder(view, function, 4))
    }
}
