/*
 * Defers resolving the IDmHelper service through a lazy holder until getDmHelper reads its value,
 * which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.IDmHelper

object ImHelperHolder {

    val dmHelperLazy: DeferredValue2<IDmHelper?> =
        LazyFactory2.createLazy { pluggableSpiForReal(IDmHelper::class.java) }

    fun getDmHelper(): IDmHelper? = dmHelperLazy.value
}
