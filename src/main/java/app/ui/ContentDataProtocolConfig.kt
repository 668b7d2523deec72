/*
 * Holds a content tab's pager layout config and prints it under the CSContentDataProtocolConfig
 * name.
 */
package app.ui

data class ContentDataProtocolConfig(
    val vPagerConfig: DefaultLayoutConfig,
) {
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("CSContentDataProtocolConfig(")
                .append("vPagerConfig=").append(vPagerConfig)
                .append(')'),
        )
    }
}
