/*
 * Shared defaults: a template config built with two null arguments, and a lazily built list
 * holding one TakoImageLayoutProvider.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.config.TemplateConfig

internal object NimbleTemplateDefaults {

    @JvmField
    val defaultTemplateConfig: TemplateConfig<*> = TemplateConfig<BindData>(null, null)

    @JvmField
    val lazyDefaults: LazyValue<*> = LazyFactory2.createValue {
        listOf(TakoImageLayoutProvider())
    }
}
