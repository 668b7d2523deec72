/*
 * Fetches the news domain allowlist for one key through the view model's operator and saves it to
 * a Keva repo. Any thrown failure is only logged, including the operator not being a
 * BulletinAllowlistApi.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.preview.BulletinPreviewDomainAllowlistViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinNewsAllowlistResponse

class AllowlistFetchCoroutine(
    private val model: BulletinPreviewDomainAllowlistViewModel,
    private val key: String
) {

    suspend fun run() {
        val result = runCatching {
            val api = model.abilityScope.value.operator as BulletinAllowlistApi
            api.getNewsDomainAllowlist2(key)
        }
        if (result.isSuccess) {
            val value: BulletinNewsAllowlistResponse? = result.getOrNull()
            // A null response is stored as an empty array rather than skipped.
            val allow = value?.domainAllowlist ?: emptyList()
            Keva.getRepo("bulletin_preview_domain_allowlist_repo")
                .storeStringArray("allowlist_$key", allow.toTypedArray())
        }
        result.exceptionOrNull()?.let {
            BulletinUtils.logBoard("BulletinPreviewDomainAllowlistViewModel getNewsDomainAllowlist error: ${it.message} ")
        }
    }

}
