/*
 * Supplies a selector tab's content source and header rows, each built once from factories
 * registered in ProtocolRegistry under GScope.LL and then kept for later calls. The data source
 * comes from the first factory whose tab key matches params.pageConfig.tabKey, else from a
 * NoOpPagedDataSource. Headers come from one matching factory per configured header type.
 */
package app.ui

import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.feature.newselector.IContactSelectorHeaderFactory
import com.ss.android.ugc.aweme.feature.newselector.IContentTabDataSourceFactory

class ContactSelectorDataSource(
    private val host: BaseInviteTemplate,
    private val params: InviteGroupParams,
) : SelectorTabsSource {

    private var loader: NoOpPagedDataSource? = null
    private var headerItems: List<SelectorItem3>? = null

    override fun getTabInfo(): ContentTabDataProtocolConfig = params.pageConfig

    override fun getDataSource(): ConfigSource5 {
        // Cached after the first call, the fallback included, so the factories are not consulted
        // again.
        loader?.let { return it }

        val factories = ProtocolRegistry.getList(GScope.LL, IContentTabDataSourceFactory::class.java)
        val matched = factories?.firstOrNull { it.getTabKey().value == params.pageConfig.tabKey }
        if (matched != null) {
            val created = matched.createDataSource(host, params.groupId)
            if (created != null) {
                loader = created
                return created
            }
        }

        val fallback = NoOpPagedDataSource(params.groupId)
        loader = fallback
        return fallback
    }

    override fun getHeaders(): List<SelectorItem3> {
        // An empty result is cached too, so header factories are not looked up again.
        headerItems?.let { return it }

        val headers = mutableListOf<SelectorItem3>()
        for (config in params.headers) {
            val factories = ProtocolRegistry.getList(GScope.LL, IContactSelectorHeaderFactory::class.java)
            val factory = factories?.firstOrNull { it.getHeaderType() == config.type }

            // A config with no matching factory, or whose factory returns null, is dropped, so
            // there can be fewer headers than params.headers.
            if (factory != null) {
                val header = factory.createHeader(host, config, params.pageConfig.tabKey)
                if (header != null) {
                    headers += header
                }
            }
        }
        headerItems = headers
        return headers
    }
}
