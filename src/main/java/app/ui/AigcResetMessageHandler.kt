/*
 * Remembers one effect request that counts as a reset and reports its outcome through onReset.
 * onPrepare stores the request when the reset flag or AigcResetCheck holds. If a different effect
 * arrives while a request is pending, it drops the request and reports false. onMessageReceived
 * reports true for code 17 with state 4, or state 9 with error 3, but only while a request is
 * pending, and then clears it.
 */
package app.ui

class AigcResetMessageHandler(
    private val onReset: (Boolean) -> Unit,
) : AbstractEffectInterceptor(), AigcMessageListener {

    /**
     * The request waiting for a confirming message; null means nothing is pending, so messages are
     * ignored.
     */
    private var pendingAction: ComponentRequest? = null

    override fun matchesRequest(stickState: ComponentRequest): Boolean = true

    override fun clearCachedEffect() {}

    override fun bindResult(expected: EffectChange, effectStack: ComponentRequest) {}

    // === Handle effect pipeline step ===
    override fun onPrepare(request: ComponentRequest) {
        // Read before pendingAction may be overwritten below, so the else branch compares against
        // the request that was pending before this call.
        val pendingData = pendingAction
        val effect = request.effect
        val isSameEffect = EffectFlags.isResetEffect(effect)
        val hasResetFlag = isSameEffect && request.extras?.getBoolean("FROM_AIGC_RESET_FLOW") == true
        val resetCheck = AigcResetCheck(isSameEffect, effect, request)

        if (hasResetFlag || resetCheck.invoke()) {
            pendingAction = request
        } else if (pendingData != null && pendingData.effect != effect) {
            pendingAction = null
            onReset(false)
        }
    }

    // === Handle message ===
    override fun onMessageReceived(code: Int, state: Int, error: Int, message: String?) {
        if (code != 17) return

        if (state == 9) {
            if (error != 3) return
        } else if (state != 4) {
            return
        }

        // onReset(true) runs at most once per stored request, because the field is cleared right
        // after.
        if (pendingAction == null) return
        onReset(true)
        pendingAction = null
    }
}
