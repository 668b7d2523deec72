/*
 * Keeps one shared map from interface classes to CardTypeEntry values, filled once in the init
 * block when the object is first used. Each value wraps a Kotlin lazy whose lambda names a
 * Noop-prefixed object, so that object is reached only when the lazy is read, not when the map is
 * filled. Lookups must use the exact Class key, and a class not put here gets null from the map.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * 按类型注册懒加载条目的注册表。
 */
object CardTypeRegistry {

    /**
     * Starts with capacity 64 for the 23 entries put below. ConcurrentHashMap allows reads and
     * writes from several threads at once.
     */
    @JvmField
    val registry = ConcurrentHashMap<Class<*>, CardTypeEntry>(64)

    /**
     * Uses the default synchronized lazy, so FallbackServiceHolder is resolved at most once, even
     * when several threads read value together.
     */
    @JvmField
    val lazyDefault = lazy<Any> { FallbackServiceHolder }

    /**
     * Runs once, on first access to the object; putting one of these keys again would replace its
     * entry.
     */
    init {
        registry[ListBodyFactory::class.java] = CardTypeEntry(lazy { NoopListBodyFactory })
        registry[BundleTransformer::class.java] = CardTypeEntry(lazy { NoopBundleTransformer })
        registry[SkuInfoAdapter::class.java] = CardTypeEntry(lazy { NoopSkuInfoAdapter })
        registry[BundleViewDataProvider::class.java] = CardTypeEntry(lazy { NoopBundleViewDataProvider })
        registry[LogisticSelectedView::class.java] = CardTypeEntry(lazy { NoopLogisticSelectedView })
        registry[SkuInfoViewDataProvider::class.java] = CardTypeEntry(lazy { NoopSkuInfoViewDataProvider })
        registry[BaseModule::class.java] = CardTypeEntry(lazy { NoopBaseModule })
        registry[ButtonsViewDataProvider::class.java] = CardTypeEntry(lazy { NoopButtonsViewDataProvider })
        registry[ButtonsListProvider::class.java] = CardTypeEntry(lazy { NoopButtonsListProvider })
        registry[LoginInterceptor::class.java] = CardTypeEntry(lazy { NoopLoginInterceptor })
        registry[LogisticView::class.java] = CardTypeEntry(lazy { NoopLogisticView })
        registry[SkuInfoBinder::class.java] = CardTypeEntry(lazy { NoopSkuInfoBinder })
        registry[StyleProvider::class.java] = CardTypeEntry(lazy { NoopStyleProvider })
        registry[BundleMutualExclusionHandler::class.java] = CardTypeEntry(lazy { NoopBundleMutualExclusionHandler })
        registry[ProductPackStructFactory::class.java] = CardTypeEntry(lazy { NoopProductPackStructFactory })
        registry[SkuStatProvider::class.java] = CardTypeEntry(lazy { NoopSkuStatProvider })
        registry[WillAddItem::class.java] = CardTypeEntry(lazy { NoopWillAddItem })
        registry[CartAddHandler::class.java] = CardTypeEntry(lazy { NoopCartAddHandler })
        registry[SkuPriceProtectionParamBuilder::class.java] = CardTypeEntry(lazy { NoopSkuPriceProtectionParamBuilder })
        registry[BuyItNowSkuInfo::class.java] = CardTypeEntry(lazy { NoopBuyItNowSkuInfo })
        registry[ModuleProviderBase::class.java] = CardTypeEntry(lazy { NoopModuleProviderBase })
        registry[BillBundleChecker::class.java] = CardTypeEntry(lazy { NoopBillBundleChecker })
        registry[CartSkuInfo::class.java] = CardTypeEntry(lazy { NoopCartSkuInfo })
    }
}
