package app.ui

/**
 * @param inSelfImmersion 是否在我的沉浸
 */
data class ImmersiveBaseParam(
        val inSelfImmersion: Boolean,
        val expandParams: Map<String, Any?>?
)
