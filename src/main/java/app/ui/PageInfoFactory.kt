/*
 * Builds a PageInfo from a page node, converting page and unit params to JSON without
 * local_service_pass_through_params. Empty maps give null, and any exception yields a PageInfo
 * holding only the node.
 */
package app.ui

public object PageInfoFactory {

    public fun create(pageNode: PageNode3): PageInfo {
        return try {
            PageInfo(
                pageNode = pageNode,
            ).apply {
                pageParamsJson = pageNode.pageParams?.pageParams?.toMap()?.filterKeys {
                    it != "local_service_pass_through_params"
                }?.takeIf { it.isNotEmpty() }?.jsonObject
                unitParamsJson = pageNode.pageParams?.unitParams?.toMap()?.filterKeys {
                    it != "local_service_pass_through_params"
                }?.takeIf { it.isNotEmpty() }?.jsonObject
            }
        } catch (e: Exception) {
            PageInfo(
                pageNode = pageNode,
            )
        }
    }
}
