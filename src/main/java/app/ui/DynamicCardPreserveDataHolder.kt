/*
 * Wraps a factory that builds the placeholder DynamicCardPreserveDataService implementation in a
 * DeferredValue2 from LazyFactory2.
 */
package app.ui

import com.ss.android.ugc.aweme.dynamic.card.api.preserve.data.DynamicCardPreserveDataService

object DynamicCardPreserveDataHolder {

    val lazyService: DeferredValue2<DynamicCardPreserveDataService> =
        LazyFactory2.create { DynamicCardPreservePlaceHolderDataServiceImpl() }
}
