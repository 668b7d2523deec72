/*
 * Holds a lazily resolved, possibly null creator group selector service, exposed as a static field
 * for Java callers.
 */
package app.ui

import com.ss.android.ugc.aweme.fangroup.api.ICreatorGroupSelectorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal

object CreatorGroupSelectorHolder {
    @JvmField
    val selectorLazy: LazyValue<ICreatorGroupSelectorService?> =
        LazyFactory.createLazy { pluggableSpiForReal(ICreatorGroupSelectorService::class.java) }
}
