/*
 * Suspending resume hook that asks the observer to check its notice.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver

class FbvNoticeOnResume {

    suspend fun onResume(observer: FBVNoticeObserver) {
        observer.checkNotice()
    }
}
