/*
 * Mirrors each effect-disabled value onto the helper's grayscale setting, and collection never
 * returns normally.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

private suspend fun observeEffectDisableCoroutine(helper: FullWidthHorizontalHelper
): Nothing {
        helper.effectDisabledFlow.collect {
            helper.setGrayScale(it)
        }
    }
