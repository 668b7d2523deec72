package app.ui

import Y.ARunnableS37S1100000_34
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.count.FeedPlayNumModel
import com.ss.android.ugc.aweme.feed.count.UserPlayNum
import java.util.Calendar
import kotlin.jvm.internal.AFwS215S0000000_34

class PlayNumStore {
    val kevaHolder = LazyFactory2.lazy(PlayNumKevaInitializer())
    val playNumScene = FeedScene2("play_num")

    fun getPlayNum(s: String): UserPlayNum {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return UserPlayNum(s, FeedPlayNumModel(
                0,
                0,
                0,
                0,
                0,
                0,
                0L,
                Calendar.getInstance().get(6)
            ))
        }
        val string = (kevaHolder.value as Keva).getString(s, "")
        if (string != null && string.length != 0) {
            try {
                val userPlayNum = UserPlayNum(
                    s,
                    GsonHolder2.gson.gson.fromJson(string, FeedPlayNumModel::class.java) as FeedPlayNumModel
                )
                // Field 6 is Calendar.DAY_OF_YEAR: counters restart on a new day
                if (Calendar.getInstance().get(6) != userPlayNum.model.date) {
                    userPlayNum.model.playNum = 0
                    userPlayNum.model.batchNum = 0
                    userPlayNum.model.recommendPlayNum = 0
                    userPlayNum.model.recommendBatchNum = 0
                    userPlayNum.model.playTimeBefore = 0
                    userPlayNum.model.date = Calendar.getInstance().get(6)
                }
                return userPlayNum
            } catch (e: Exception) {
                if (PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
                    ARunnableS37S1100000_34(this, s, 2).run()
                }
                playNumScene.logError(AFwS215S0000000_34.`get$arr$`(283))
                return DefaultPlayNum.forUid(s)
            }
        }
        return DefaultPlayNum.forUid(s)
    }

    fun savePlayNum(num: UserPlayNum) {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return
        }
        try {
            val s = GsonHolder2.gson.gson.toJson(num.model)
            (kevaHolder.value as Keva).storeString(num.uid, s)
        } catch (e: Exception) {
            playNumScene.logError(AFwS215S0000000_34.`get$arr$`(284))
        }
    }
}
