/*
 * Wraps JsonSerializer2 so a failed fetch is tried once more: with retry 1, the action runs at
 * most twice.
 */
package app.ui

class RetryAction4(action: JsonSerializer2) : Action10<PurchaseInfo, List<SkuInfo4>> {

    private val retry: Int = 1
    private val action: Action10<PurchaseInfo, List<SkuInfo4>> = action

    override val name: String = "retry($retry)"

    override suspend fun perform(input: PurchaseInfo): List<SkuInfo4> {
        repeat(retry + 1) {
            try {
                return action.perform(input)
            } catch (ex: Exception) {
                // Attempt 0 swallows the exception; attempt 1 rethrows it.
                if (it >= retry) {
                    throw ex
                }
            }
        }
        // Unreachable, because the last attempt either returns or throws.
        error("should not reach here")
    }

}
