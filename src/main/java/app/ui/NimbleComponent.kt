/*
 * Base class for Nimble template components that drive a reused Assem. The Assem framework is
 * initialized once through pendingInit. After every dispatched event, the subclass's
 * buildCardModel result is pushed into reusedContainer.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.component.NimbleAssemReusedContainer
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData

abstract class NimbleComponent<T>(context: NimbleTemplateContext) : BaseNimbleViewManager<View>(context) {
    var reusedContainer: NimbleAssemReusedContainer? = null

    // 只执行一次的初始化，执行后置空
    var pendingInit: (() -> Unit)? = { initializeAssemFramework(createAssemFactory()) }

    /** 构建卡片模型*/
    abstract fun buildCardModel(): CardModel?

    override fun bindTemplateData(data: TemplateData) {
        super.bindTemplateData(data)
        // If the context is not ready at bind time, initialization runs here; otherwise the first
        // dispatchEvent after the context is ready runs it. Setting pendingInit to null afterward
        // limits it to a single run.
        if (!templateContext.isReady) {
            pendingInit?.invoke()
            pendingInit = null
        }
    }

    final override fun dispatchEvent(event: Map<String, Any?>, itemData: NimItemData?) {
        if (templateContext.isReady) {
            pendingInit?.invoke()
            pendingInit = null
        }

        super.dispatchEvent(event, itemData)

        // Built only after super.dispatchEvent has run; a null model or a null container means
        // nothing is sent.
        val model = buildCardModel()
        if (model != null) {
            reusedContainer?.LLLFF(0, model, null)
        }
    }


    abstract fun createAssemFactory(): () -> ReusedUIAssem<*>
}
