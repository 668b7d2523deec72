package app.ui

import kotlin.jvm.internal.AFwS204S0000000_25

/**
 * Holds the lazily resolved [com.ss.android.ugc.aweme.service.ISocPubStatusRepoService].
 */
object PubStatusHolder {

    val repoServiceLazy: Lazy<Any?> = lazy(AFwS204S0000000_25.`get$arr$`(486))
}
