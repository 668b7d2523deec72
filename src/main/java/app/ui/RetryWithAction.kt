/*
 * Runs an action and, after each exception, asks the retry policy whether to try again, running
 * the policy's own action with the attempt count before looping.
 */
package app.ui

class RetryWithAction<P, O>(
    private val action: Action10<P, O>,
    private val retry: RetryableAction<P, *>
) : Action10<P, O> {
    override val name: String = "retryWith(${retry.name})"

    override suspend fun perform(input: P): O {
        var retryTimes = 0

        do {
            try {
                return action.perform(input)
            } catch (e: Exception) {
                retryTimes += 1

                // retryTimes is 1 after the first failure; the loop ends only by returning or
                // rethrowing.
                if (retry.shouldRetry(retryTimes, e)) {
                    retry.perform(retryTimes)
                } else {
                    throw e
                }
            }
        } while (true)
    }
}
