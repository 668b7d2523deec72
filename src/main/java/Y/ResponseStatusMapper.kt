/*
 * Maps a response or status for one of three flows picked by switchIndex, and target and key mean
 * something different in each. Branch 0 decides from a BaseResponse whether to force-refresh an
 * Aweme. Branch 1 finishes a pending translation request held by a TranslationManager, and branch
 * 2 turns a Status into a NewsAnchorTitleVerifyResult; other indexes return null.
 */
package Y

import X.ForceRefreshFlag
import X.NewsAnchorTitleVerifyResult
import X.PhotoTextRepo
import X.ResultMapper4
import X.ThemeResourceUtils
import X.TitleVerifyStatus
import X.TranslationManager
import X.TranslationStatusCode

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.Status
import com.ss.android.ugc.tiktok.lite.R

open class ResponseStatusMapper(
    @JvmField var target: Any?,
    @JvmField var key: String?,
    @JvmField val switchIndex: Int
) : ResultMapper4 {
    final override fun apply(obj: Any?): Any? {
        when (this.switchIndex) {
            0 -> {
                val baseResponse = obj as BaseResponse
                // A known translation status code skips the refresh and yields false
                if (TranslationStatusCode.values().none { code -> code.statusCode == baseResponse.status_code }) {
                    // The forced refresh is keyed by key and applied to the Aweme in target, which
                    // may be null.
                    PhotoTextRepo.repo().updateAweme(ForceRefreshFlag(true), this.target as Aweme?, this.key)
                    return true
                }
                return false
            }
            1 -> {
                (this.target as TranslationManager).pendingInfos.remove(this.key)
                // Both maps drop key before the subject is notified; if no subject was stored
                // under key, obj is still passed through unchanged.
                val subject = (this.target as TranslationManager).pendingSubjects.remove(this.key)
                if (subject != null) {
                    // The subject receives exactly one value and then completes.
                    subject.onNext(obj)
                    subject.onComplete()
                }
                return obj
            }
            2 -> {
                val status = obj as Status
                val resultKey = this.key
                // Only the exact string "0" counts as success, so a null or any other code is a
                // failure.
                val isSuccess = status.statusCode == "0"
                // On success the verify state is reused from the NewsAnchorTitleVerifyResult held
                // in target; on failure it is a TitleVerifyStatus built from the status.
                return NewsAnchorTitleVerifyResult(
                    resultKey,
                    isSuccess,
                    if (!isSuccess) {
                        val message = status.statusMessage
                        // A null or empty message is replaced in place on the Status with a string
                        // resource, so TitleVerifyStatus always gets a non-empty message.
                        if (message == null || message.length == 0) {
                            status.statusMessage = ThemeResourceUtils.getStringRes(R.string.lft)
                        }
                        TitleVerifyStatus(status)
                    } else {
                        (this.target as NewsAnchorTitleVerifyResult).verifyState
                    }
                )
            }
            else -> return null
        }
    }

}
