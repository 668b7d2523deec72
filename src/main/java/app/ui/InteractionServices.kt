package app.ui

import kotlin.jvm.internal.AFwS216S0000000_35

object InteractionServices {
    @JvmField
    val firstLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(444));
    @JvmField
    val secondLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(445));
    @JvmField
    val thirdLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(446));
    @JvmField
    val fourthLazy = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(447));

    @JvmStatic
    fun getInteractionService(): PlaybackController7 {
        return ServiceRegistry12.getRegistry().getService(PlaybackController7::class.java);
    }
}
