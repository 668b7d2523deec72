/*
 * Creates the news anchor producer and an AnchorRouter on first access and returns the same
 * instance afterwards; getViewModel returns the router.
 */
package app.ui

// 持有新闻锚点生产者和 AnchorRouter 的懒加载实例
class AnchorServiceHolder : AnchorManagerHolder {
    val viewModelLazy: Lazy<NewsAnchorProducerImpl> = lazy { NewsAnchorProducerImpl() }
    val anchorRouterLazy: Lazy<AnchorRouter> = lazy { AnchorRouter() }

    fun getViewModel(): AnchorRouter = anchorRouterLazy.value

    fun getNewsProducer(): NewsAnchorProducerImpl = viewModelLazy.value
}
