package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.api.RedirectSchemaApi
import kotlin.jvm.internal.AFwS206S0000000_27

object RedirectSchemaApiProvider {
    @Suppress("UNCHECKED_CAST")
    val redirectSchemaApi: RedirectSchemaApi by lazy(AFwS206S0000000_27.`get$arr$`(167) as () -> RedirectSchemaApi)
}
