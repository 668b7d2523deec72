/*
 * Handles clicks for two unrelated screens, chosen by the type code stored in `$t`. Code 0 logs an
 * email-signup click and routes to signup. Code 1 may open a POI detail page, then records a POI
 * entrance click. The constructor arguments sit in public mutable fields, and each static handler
 * casts them back to the types its code expects, so a listener must be built with arguments that
 * match its code.
 */
package Y

import X.EnablePoiTagClick
import X.EventBuilder
import X.EventLogger
import X.EventParams
import X.EventTracker
import X.PageFinderCallback
import X.ParamUtils
import X.PoiAnchorView
import X.PoiDetailRouter
import X.PoiDetailType
import X.PoiDetailTypes
import X.PoiLogHelper
import X.SignupRouter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiDataStruct

/**
 * Click listener shared by several call sites; `$t` selects which handler runs.
 */
open class ACListenerS12S2200000_22(target: Any?, enterFrom: String?, enterMethod: String?, payload: Any?, type: Int) :
    View.OnClickListener {
    @JvmField
    val `$t`: Int = type
    @JvmField
    var s0: String? = enterFrom
    @JvmField
    var s1: String? = enterMethod
    @JvmField
    var l2: Any? = target
    @JvmField
    var l3: Any? = payload

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS12S2200000_22, view: View?) {
            // The event carries the stored enter-from and enter-method strings and a fixed panel
            // type of signup; s0 and s1 may be null and are passed as given.
            val params = EventParams()
            params.put("enter_from", listener.s0)
            params.put("enter_method", listener.s1)
            params.put("login_panel_type", "signup")
            EventLogger.onEvent("click_email_signup", params.map)
            // Code 0 expects l2 to be a Context and l3 a Bundle, and accepts null for either.
            SignupRouter.open(listener.l2 as Context?, "email_signup_show", listener.l3 as Bundle?)
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS12S2200000_22, view: View?) {
            // The detail page opens only when this flag is on and a detail type resolves; the
            // entrance tracking below runs in both cases.
            if (EnablePoiTagClick.enabled) {
                val service: IDetailFeedSafService? = pluggableSpi(IDetailFeedSafService::class.java)
                val fragment: Fragment? = service?.findFragment(listener.l2 as PoiAnchorView)
                // Fall back to the view's own context when no hosting activity is found
                val activity: Context? = fragment?.activity ?: (listener.l2 as PoiAnchorView).context
                // A null result from resolve skips navigation, for example when the aweme has no
                // matching POI type for the poi_tag source.
                val anchorType: PoiDetailType? = PoiDetailTypes.resolve(listener.l3 as Aweme?, "poi_tag", listener.s0)
                if (anchorType != null) {
                    val aweme = listener.l3 as Aweme?
                    val anchorView = listener.l2 as PoiAnchorView?
                    val enterFrom = listener.s0
                    val enterMethod = listener.s1
                    // The schema is null when the aweme, its POI data or its video tag is missing.
                    val schema: String? = aweme?.poiDataStruct?.videoTag?.schema
                    val finder = PageFinder.via(anchorView)
                    PoiDetailRouter.openPoiDetail(activity, schema, aweme, anchorType, finder, enterFrom, enterMethod, null,
                        null, null, null, null, null, false, null, false, "c1480.d0")
                }
            }
            // This cast does not allow null, so code 1 needs a non-null Aweme in l3.
            val aweme = listener.l3 as Aweme
            val enterFrom = listener.s0
            val enterMethod = listener.s1
            val finder = PageFinder.via(listener.l2 as PoiAnchorView?)
            val builder = EventBuilder()
            builder.put("enter_from", enterFrom)
            // The entrance type is fixed to tag, and the subtype reuses the enter-method string.
            builder.put("dist_poi_entrance_type", "tag")
            builder.put("dist_poi_entrance_subtype", enterMethod)
            val poiDataStruct: PoiDataStruct? = aweme.poiDataStruct
            ParamUtils.putParam(builder, "poi_id", poiDataStruct?.poiId)
            PoiLogHelper.appendAwemeParams(builder, aweme)
            val collectStruct: PoiDataStruct? = aweme.poiDataStruct
            ParamUtils.putCollectInfo(builder, collectStruct?.collectInfo)
            val map: Map<String, String> = builder.params
            // The page finder built from the anchor view is wrapped as the callback handed to the
            // tracker.
            val callback = PageFinderCallback(finder)
            EventTracker.track("ttls_dist_poi_entrance_click", map, callback)
        }
    }

    final override fun onClick(view: View?) {
        // Codes other than 0 and 1 are ignored.
        when (`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            else -> return
        }
    }
}
