/*
 * Holds one experiment config built with true, plus a lazy wrapper returning that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.beauty.config.AddETBeautyFFDExperimentConfig

internal object BeautyExperimentHolder {

    val ffdConfig: AddETBeautyFFDExperimentConfig = AddETBeautyFFDExperimentConfig(true)

    val ffdLazy = LazyFactory2.create { ffdConfig }

}
