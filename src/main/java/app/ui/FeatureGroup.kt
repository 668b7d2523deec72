package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FeatureGroup {
    val featureOne by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(334)
    )
    val featureTwo by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(342)
    )
    val featureThree by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(341)

    )
    val featureFour by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(336)
    )
    val featureFive by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(335)
    )
    val featureSix by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(333)
    )
    val featureSeven by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(338)
    )

    val featureEight by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(332)
    )
    val featureNine by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(337)
    )
    val featureTen by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(330)
    )

    val featureEleven by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(339)
    )

    val featureTwelve by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(340)
    )

    val featureThirteen by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(331)
    )

    @JvmStatic
    fun isFeatureOneEnabled() = featureOne

    @JvmStatic
    fun isAltFeatureEnabled() = featureFive
}
