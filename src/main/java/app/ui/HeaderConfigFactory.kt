/*
 * Turns a list of header keys into header configs, one per distinct key, in order of first
 * appearance. Keys it does not recognize are skipped.
 */
package app.ui

class HeaderConfigFactory {
    companion object {
        @JvmStatic
        fun buildConfigs(
            headerConfigs: List<String>
        ): List<HeaderConfig> {
            val headers = arrayListOf<HeaderConfig>()
            // Returns a new empty list when no keys are given.
            if (headerConfigs.isEmpty()) return headers
            // Duplicates are dropped first, so ["id_header_create_qr_group",
            // "id_header_create_qr_group"] yields a single config.
            headerConfigs.distinctBy { key ->
                key
            }.forEach { config ->
                when (config) {
                    "id_header_create_qr_group" -> {
                        // The preset makes GroupHeaderController.dispatchActionEvent react to
                        // selection changes through its VISIBILITY branch.
                        val createQrGroupHeader =
                            CreateQRGroupHeaderProtocolConfig(
                                dynamicBehavior = DynamicBehavior.VISIBILITY,
                                dynamicCondition = DynamicCondition.SELECTED_LIST_NOT_EMPTY
                            )
                        headers.add(createQrGroupHeader)
                    }
                    else -> {
                    }
                }
            }
            return headers
        }
    }
}
