/*
 * Returns the cached AIGC quota for a key from the external service. When that quota cannot be
 * read, it returns a fallback CacheQuota with zeros, a null field, the current user id and true.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.CacheQuota
import com.ss.android.ugc.aweme.services.external.IAIGCQuotaService

object AigcQuotaHelper {

    @JvmStatic
   fun getCacheQuota(quotaKey: String, refresh: Boolean): CacheQuota {
      // A missing service, missing quota service or null cache drops to the fallback below.
      // refresh is only passed through.
      val externalService: IExternalService? = pluggableSpi(IExternalService::class.java) as IExternalService?
      if (externalService != null) {
         val quotaService: IAIGCQuotaService? = externalService.getAIGCQuotaService()
         if (quotaService != null) {
            val quotaCache: CacheQuota? = quotaService.getQuotaCache(quotaKey, refresh)
            if (quotaCache != null) {
               return quotaCache
            }
         }
      }

      val accountService: IAccountService? = pluggableSpi(IAccountService::class.java) as IAccountService?
      var curUserId = ""
      if (accountService != null) {
         val userCenter: IUserCenter? = accountService.getUserCenter()
         if (userCenter != null) {
            curUserId = userCenter.getCurUserId()
         }
      }

      return CacheQuota(0, 0, null, curUserId, true)
   }

}
