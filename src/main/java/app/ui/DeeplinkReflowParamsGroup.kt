/*
 * Supplies the external sharer uid and share oid as extra event parameters, with no key or
 * filtered params.
 */
package app.ui

data class DeeplinkReflowParamsGroup(
    private val externalSharerUid: String,
    private val externalShareOid: String,
) : EventParam3 {

    override fun checkExtraParamKey(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun getExtraParam(): Map<String, Any> {
        val builder = ParamsBuilder()
        builder.putIfKeyNotEmpty("external_sharer_uid", externalSharerUid)
        // Both values go through putIfKeyNotEmpty, under the keys external_sharer_uid and _oid.
        builder.putIfKeyNotEmpty("_oid", externalShareOid)
        return builder.map as Map<String, Any>
    }

    override fun keyParams() = mapOf<String, Any>()

    override fun filteredParams() = keyParams()

}
