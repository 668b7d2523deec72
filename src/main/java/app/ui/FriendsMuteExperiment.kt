package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsMuteConfig
import kotlin.jvm.internal.AFwS204S0000000_25

object FriendsMuteExperiment {

    @JvmField
    val emptyConfig = FriendsMuteConfig(0, 0, 0, 0)

    @JvmStatic
    fun isAvatarLongPressMuteEnabled(): Boolean {
        return (config.getValue() as FriendsMuteConfig).fiAvatarLongPressMute > 0
    }

    @JvmStatic
    fun isMuteAllIncludeLivesEnabled(): Boolean {
        return (config.getValue() as FriendsMuteConfig).fiMuteAllIncludeLives > 0
    }

    @JvmStatic
    fun muteSplitUiType(): Int {
        return (config.getValue() as FriendsMuteConfig).fiMuteSplitUiType
    }

    @JvmStatic
    fun isMuteSplitEnabled(): Boolean {
        return (config.getValue() as FriendsMuteConfig).fiMuteSplitEnable > 0
    }

    @JvmField
    val config = LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(648))
}
