/*
 * Exposes one IMHitSampleDetector, built through LazyFactory.createLazy as the property delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMHitSampleDetector

object IMHitSampleDetectorHolder {
    val instance by LazyFactory.createLazy { IMHitSampleDetector() }
}
