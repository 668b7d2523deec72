/*
 * Toolbar item holder that shows a loading spinner while the auto-cut AI API reports loading.
 * Clicks pass through a filter keyed to the container's progressing state. onBind finds the
 * spinner, and onPostBind ties updateSpinner to item selection and to the API's theme item stream
 * once the API is registered.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.shortvideo.autocut.TemplateAutoCutAIApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class AutoCutToolbarItemHolder(
    lifecycleOwner: LifecycleOwner,
    private val diContainer: DiContainer,
    clickableViews: List<View>?,
) : ToolbarItemHolder(
    lifecycleOwner = lifecycleOwner,
    clickableViews = clickableViews,
    clickFilter = NewEditToolbarClickFilter(diContainer::isProgressingState)
) ,
    ApiComponentOwner {

    /**
     * Resolved from diContainer with a null default; while it is null, isLoading is never true and
     * the spinner stays hidden.
     */
    private val aiApi: TemplateAutoCutAIApi? by DiProvider.provide(
        diContainer,
        TemplateAutoCutAIApi::class.java,
        null
    )

    private var spinner: TuxSpinner? = null

    /**
     * A recycled holder always starts with the spinner hidden.
     */
    override fun recycle() {
        super.recycle()
        spinner?.isVisible = false
    }

    override fun onBind(itemView: View) {
        super.onBind(itemView)
        spinner = itemView.findViewById<TuxSpinner?>(R.id.b6x)
    }

    override fun onPostBind() {

        observeState(ItemSelectedProperty, Lifecycle.State.CREATED, ::updateSpinner)
        // Each theme item emission hides the spinner. Collection runs in lifecycleScope, so
        // MethodTrace.end is reached only if the flow completes.
        diContainer.get(ApiRegistry::class.java, null)
            .subscribe(TemplateAutoCutAIApi::class.java) { api ->
                // hide the spinner whenever the theme items change
                lifecycleScope.launch {
                    MethodTrace.begin("AutoCutToolbarItemHolder@4896.initAILoadingObserver\$3\$1")
                    api.observeThemeItems().collect {
                        updateSpinner(false)
                    }
                    MethodTrace.end("AutoCutToolbarItemHolder@4896.initAILoadingObserver\$3\$1")
                }
            }

    }

    /**
     * The spinner is visible only when the item is unselected and the API reports loading.
     */
    fun updateSpinner(isSelected: Boolean) {
        if (isSelected || aiApi?.isLoading() != true) {
            spinner?.isVisible = false
        } else {
            spinner?.isVisible = true
        }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }
}
