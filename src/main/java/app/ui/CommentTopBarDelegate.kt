/*
 * Routes top-bar component events to registered ICommentTopBarImplementService implementations.
 * Each entry point reads the component's bizType and returns early when it is null, then uses
 * findService to pick one service that lists that type. Click and show events also go through
 * forEachGlobalService, which offers the event to every registered service that accepts
 * addGlobalEventListener. Every call looks the services up again from ServiceManager; nothing is
 * cached here.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.api.ICommentTopBarImplementService
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object CommentTopBarDelegate {
    
    /**
     * Returns null when no service is registered or none lists bizType; when several match,
     * CollectionHelper.pickElement chooses one.
     */
    fun findService(bizType: Int): ICommentTopBarImplementService? {
        val services = ServiceManager.get().getServices(ICommentTopBarImplementService::class.java, true)
        val matched = services?.filter { it.bizTypes.contains(bizType) }
        return if (matched.isNullOrEmpty()) null else CollectionHelper.pickElement(matched)
    }

    fun handleComponentClick(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ): Boolean {
        val bizType = comp.bizType ?: return false
        val service = findService(bizType)
        // When the matched service consumes the click, the method returns true at once and global
        // listeners never see it.
        if (service != null && service.onComponentClick(activity, fragment, comp, aweme, source)) {
            return true
        }
        // Otherwise global listeners are notified, but the result stays false even if they act on
        // the click.
        forEachGlobalService(activity, fragment, comp, aweme, source) { service ->
            service.onComponentClick(activity, fragment, comp, aweme, source)
        }
        return false
    }

    fun handleComponentLongClick(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ): Boolean {
        val bizType = comp.bizType ?: return false
        val service = findService(bizType)
        // Long clicks go only to the matched service, never to global listeners; with no match the
        // result is false.
        return service?.onComponentLongClick(activity, fragment, comp, aweme, source) ?: false
    }

    fun bindComponentView(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ) {
        val bizType = comp.bizType ?: return
        findService(bizType)?.onBindComponentView(activity, fragment, comp, aweme, source)
    }

    // false without a biz type, null when no service handles it
    fun needTextPressState(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ): Boolean? {
        val bizType = comp.bizType ?: return false
        return findService(bizType)?.needSetTextOnClickPressState(activity, fragment, comp, aweme, source)
    }

    fun handleComponentShow(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ) {
        val bizType = comp.bizType ?: return
        findService(bizType)?.onComponentShow(activity, fragment, comp, aweme, source)
        // Unlike click handling, show always reaches global listeners after the matched service. A
        // service that both matches and accepts global events therefore runs onComponentShow
        // twice.
        forEachGlobalService(activity, fragment, comp, aweme, source) { service ->
            service.onComponentShow(activity, fragment, comp, aweme, source)
        }
    }

    fun forEachGlobalService(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource,
        action: (ICommentTopBarImplementService) -> Unit
    ) {
        val services = ServiceManager.get().getServices(ICommentTopBarImplementService::class.java, true)
        services?.forEach { service ->
            if (service.addGlobalEventListener(activity, fragment, comp, aweme, source)) {
                action(service)
            }
        }
    }

    fun collectClickEventParams(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ): HashMap<String, String>? {
        // No bizType gives null; no matching service, or a service that returns null, gives an
        // empty map instead.
        val bizType = comp.bizType ?: return null
        val result = hashMapOf<String, String>()
        val service = findService(bizType)
        // Entries are copied into a newly created HashMap, so the caller gets a map separate from
        // the one the service returned.
        service?.appendClickEventParams(activity, fragment, comp, aweme, source)?.let { params ->
            result.apply {
                params.forEach { (key, value) ->
                    put(key, value)
                }
            }
        }
        return result
    }

    fun collectSchemaParams(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ): HashMap<String, String>? {
        // Follows the same contract as collectClickEventParams: null without bizType, otherwise a
        // copied map that is empty when nothing is appended.
        val bizType = comp.bizType ?: return null
        val result = hashMapOf<String, String>()
        val service = findService(bizType)
        service?.appendSchemaParams(activity, fragment, comp, aweme, source)?.let { params ->
            result.apply {
                params.forEach { (key, value) ->
                    put(key, value)
                }
            }
        }
        return result
    }

    fun handleComponentTouchEvent(
        activity: HostActivity,
        fragment: Fragment,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource,
        event: MotionEvent
    ) {
        val bizType = comp.bizType ?: return
        findService(bizType)?.onComponentTouchEvent(activity, fragment, comp, aweme, source, event)
    }

    fun getLocalIconDrawable(
        context: Context,
        drawType: Int?,
        comp: CommentTopBarComponent,
        aweme: Aweme?,
        source: CommentContextSource
    ): Drawable? {
        // Returns null without a bizType or a matching service; otherwise the service maps
        // drawType to a drawable, and drawType may itself be null.
        val bizType = comp.bizType ?: return null
        val service = findService(bizType)
        return service?.mapLocalIconDrawable(context, drawType, comp, aweme, source)
    }
}
