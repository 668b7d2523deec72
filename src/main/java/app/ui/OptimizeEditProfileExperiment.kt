package app.ui

import com.ss.android.ugc.profile.business.profile.experiment.OptimizeEditProfileData
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AFwS216S0000000_35

object OptimizeEditProfileExperiment {
    @JvmField
    val defaultOptimizeEditProfileConfig: OptimizeEditProfileData = OptimizeEditProfileData()

    @JvmField
    val optimizeEditProfileConfigDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(212))

    @JvmField
    val profileEditFlagADelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(211))

    @JvmField
    val profileEditFlagBDelegate: LazyValue = LazyFactory.create(AFwS200S0000000_22.`get$arr$`(504))

    @JvmField
    val profileEditFlagDDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(220))

    @JvmField
    val profileEditFlagEDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(226))

    @JvmField
    val profileEditFlagFDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(215))

    @JvmField
    val profileEditFlagGDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(214))

    @JvmField
    val profileEditFlagHDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(219))

    @JvmField
    val profileEditFlagIDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(218))

    @JvmField
    val profileEditFlagJDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(217))

    @JvmField
    val profileEditFlagKDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(223))

    @JvmField
    val profileEditFlagLDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(224))

    @JvmField
    val profileEditFlagMDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(216))

    @JvmField
    val profileEditFlagNDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(227))

    @JvmField
    val profileEditFlagODelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(225))

    @JvmField
    val profileEditFlagPDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(213))

    @JvmField
    val profileEditFlagQDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(228))

    @JvmField
    val profileEditFlagRDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(221))

    @JvmField
    val profileEditFlagSDelegate: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(222))

    @JvmStatic
    fun getOptimizeEditProfileConfig(): OptimizeEditProfileData {
        return this.optimizeEditProfileConfigDelegate.getValue() as OptimizeEditProfileData
    }

    @JvmStatic
    fun isProfileEditFlagH(): Boolean {
        return this.profileEditFlagHDelegate.getValue() as Boolean
    }

    @JvmStatic
    fun isProfileEditFlagI(): Boolean {
        return this.profileEditFlagIDelegate.getValue() as Boolean
    }

    @JvmStatic
    fun isProfileEditFlagJ(): Boolean {
        return this.profileEditFlagJDelegate.getValue() as Boolean
    }

    @JvmStatic
    fun isProfileEditFlagO(): Boolean {
        return this.profileEditFlagODelegate.getValue() as Boolean
    }

    @JvmStatic
    fun isProfileEditFlagR(): Boolean {
        return this.profileEditFlagRDelegate.getValue() as Boolean
    }

    @JvmStatic
    fun isProfileEditFlagS(): Boolean {
        return this.profileEditFlagSDelegate.getValue() as Boolean
    }
}
