package Y

import android.view.View
import android.view.ViewGroup
import X.CoroutineScopeFactory2
import X.ExceptionFilter
import X.IoDispatcher
import X.LynxMapData
import X.PoiMapContainer
import X.StaticMapHelper
import X.TraceLogger
import com.ss.android.ugc.aweme.poi.map.assem.PoiStaticMapAssem
import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchBarAssem
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS549S0100000_22

class ARunnableS18S0210000_22(
    @JvmField var target: Any?,
    @JvmField var host: Any?,
    @JvmField var forceShow: Boolean,
    @JvmField val taskKind: Int,
) : Runnable {

    // Dispatches to the task selected by taskKind.
    override fun run() {
        when (taskKind) {
            0 -> runSetupStaticMap(this)
            1 -> runSetupStaticMapDelayed(this)
            2 -> runShowSoftKeyboard(this)
            3 -> runShowLynxStaticMap(this)
            else -> return
        }
    }

    override fun toString() = "$taskKind" + "_" + super.toString()

    companion object {
        @JvmStatic
        fun runSetupStaticMap(task: ARunnableS18S0210000_22) {
            TraceLogger.begin("PoiStaticMapAssem@1d3b.onViewCreated\$1")
            try {
                task.setupStaticMap()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PoiStaticMapAssem@1d3b.onViewCreated\$1")
        }

        @JvmStatic
        fun runSetupStaticMapDelayed(task: ARunnableS18S0210000_22) {
            TraceLogger.begin("PoiStaticMapAssem@1d3b.onViewCreated\$3\$1")
            try {
                task.setupStaticMapDelayed()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PoiStaticMapAssem@1d3b.onViewCreated\$3\$1")
        }

        @JvmStatic
        fun runShowSoftKeyboard(task: ARunnableS18S0210000_22) {
            TraceLogger.begin("ProfileSearchBarAssem@b40e.showSoftKeyboard\$\$inlined\$postDelayed\$1")
            try {
                if ((task.target as View).parent != null && (task.target as View).hasFocus()) {
                    (task.host as ProfileSearchBarAssem).showSoftKeyboard(task.target as View, task.forceShow)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ProfileSearchBarAssem@b40e.showSoftKeyboard\$\$inlined\$postDelayed\$1")
        }

        @JvmStatic
        fun runShowLynxStaticMap(task: ARunnableS18S0210000_22) {
            TraceLogger.begin("LynxMapView@6fbb.tryShowStaticMap$1")
            try {
                task.showLynxStaticMap()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("LynxMapView@6fbb.tryShowStaticMap$1")
        }
    }

    fun setupStaticMap() {
        val target = target as View?
        val group = (if (target is ViewGroup) target else null)

        val host: PoiStaticMapAssem = this.host as PoiStaticMapAssem
        val address: String = host.withState(
            host.mapViewModel3, AFwS254S0000000_22.`get$arr$`(786)
        )

        StaticMapHelper.showStaticMap(
            group, address,
            AwS549S0100000_22(
                this.host as PoiStaticMapAssem, 1140
            ),
            AwS549S0100000_22(
                this.host as PoiStaticMapAssem, 1141
            ),
            AwS549S0100000_22(
                this.host as PoiStaticMapAssem, 1142
            ),
            if (forceShow) CoroutineScopeFactory2.create(IoDispatcher.instance + ((host as PoiStaticMapAssem).scope)) else null
        )
        (target as View).setClickable(true)
        (target as View).setFocusable(true)
        (target as View).setOnTouchListener(ATListenerS443S0100000_22((host as PoiStaticMapAssem?)!!, 7))
    }

    fun setupStaticMapDelayed() {
        val target = target as View?
        val group = (if (target is ViewGroup) target else null)

        val host: PoiStaticMapAssem = this.host as PoiStaticMapAssem
        val address: String = host.withState(
            host.mapViewModel3, AFwS254S0000000_22.`get$arr$`(786)
        )

        StaticMapHelper.showStaticMap(
            group, address,
            AwS549S0100000_22(
                this.host as PoiStaticMapAssem, 1143
            ),
            AwS549S0100000_22(
                this.host as PoiStaticMapAssem, 1144
            ),
            AwS549S0100000_22(
                this.host as PoiStaticMapAssem, 1145
            ),
            if (forceShow) CoroutineScopeFactory2.create(IoDispatcher.instance + ((host as PoiStaticMapAssem?)!!.scope)) else null
        )
    }

    fun showLynxStaticMap() {
        StaticMapHelper.showStaticMap(
            (target as PoiMapContainer).mapContainer,
            (host as LynxMapData).address,
            AFwS200S0000000_22.`get$arr$`(600),
            AFwS200S0000000_22.`get$arr$`(601),
            AFwS200S0000000_22.`get$arr$`(602),
            if (forceShow) CoroutineScopeFactory2.create(IoDispatcher.instance + (target as PoiMapContainer).visibilityHandler) else null
        )
    }

}
