/*
 * Wraps a publish extension's own option view so that the extension builds it once per factory and
 * binds it once per holder. createViewHolder gets the view from the extension inside the
 * ICreativeSAAService invokeMethodsSafely call and keeps it in cachedView. bindViewHolder runs
 * onBindOptionView only while the holder's flag is unset, and unbindViewHolder forwards to the
 * extension.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension

class CachedViewOptionFactory(
    val fragment: Fragment,
    val extension: IAVPublishExtension<out Any?>,
) : PublishOptionViewFactory() {
    var cachedView: FlaggedViewHolder? = null

    override fun unbindViewHolder(holder: DelegateViewHolder2) {
        extension.onUnbindOptionView()
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        // Every later call returns the same cached holder, so one view instance backs this option;
        // if the extension yields no view, an empty View takes its place.
        if (cachedView == null) {
            var view: View? = null
            ServiceManager.get().getService(ICreativeSAAService::class.java)
                .invokeMethodsSafely(fragment.requireActivity()) {
                    view = extension.bindOptionView(context, parent)
                }
            cachedView = FlaggedViewHolder(view ?: View(context))
        }
        return cachedView!!
    }

    override fun bindViewHolder(
        holder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder,
        extra: Any?,
    ) {
        val castHolder = holder as FlaggedViewHolder
        if (castHolder.flagged) return

        ServiceManager.get().getService(ICreativeSAAService::class.java)
            .invokeMethodsSafely(fragment.requireActivity()) {
                extension.onBindOptionView(castHolder.view, item)
            }

        // Set after binding, so later binds of this holder skip the extension call.
        castHolder.flagged = true
    }
}
