/*
 * Holds one shared PhotoTopicBannerApi built through ServiceFactory.create.
 */
package app.ui

import com.ss.android.ugc.aweme.phototopicbanner.PhotoTopicBannerApi

object PhotoTopicBannerApiHolder {
    val instance = lazyFactory { ServiceFactory.create(PhotoTopicBannerApi::class.java) }
}
