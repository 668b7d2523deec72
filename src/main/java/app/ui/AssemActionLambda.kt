package app.ui

import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestNavAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHomePageMapAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AFwS279S0000000_2
import kotlin.jvm.internal.AwS11S1210000_22
import kotlin.jvm.internal.AwS34S0010000_22
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS584S0100000_22
import kotlin.jvm.internal.AwS618S0100000_22

class AssemActionLambda : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    val kind: Int
    var host: Any?

    constructor(assem: AuditRequestNavAssem, kind: Int) {
        this.kind = kind
        host = assem
    }

    constructor(assem: PoiQuizHomePageMapAssem, kind: Int) {
        this.kind = kind
        host = assem
    }

    override fun invoke(
        a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val mode = a2
                val count = (a3 as Number).toInt()
                val allSelected = a4 as Boolean
                val items = a5 as List<*>?
                val state = a6 as AssemListState

                if (state.refreshState is LoadingState2) return Unit

                val audit = host as AuditRequestNavAssem
                val isEmpty = count == 0
                val isSingle = mode == AuditMode.SINGLE
                val showLeftArrow = isSingle || isEmpty
                val showRightOption = isSingle && !isEmpty
                val showRightCancel = !isSingle && !isEmpty

                audit.navBar().forEachTagged(AwS34S0010000_22(showLeftArrow, 1), "tag_left_arrow")
                audit.navBar().forEachTagged(AwS34S0010000_22(showRightOption, 2), "tag_right_option")
                audit.navBar().forEachTagged(AwS34S0010000_22(showRightCancel, 3), "tag_right_cancel")

                val total = items!!.size
                val context = audit.context ?: return Unit
                val title = when {
                    isEmpty -> context.getString(R.string.fx4)
                    isSingle -> context.getString(R.string.fwg, count.toString())
                    mode == AuditMode.BATCH -> {
                        val number = if (allSelected) total else count
                        context.getString(R.string.fxc, number.toString())
                    }
                    else -> ""
                }
                val navTitle = NavTitle()
                navTitle.title = title
                audit.navBar().setNavTitle(navTitle)
            }
            1 -> {
                val mapState = a2 as ListLoadState?
                val gestureState = a3 as MapGestureState?
                val showSheet = a4 as Boolean
                val address = a5 as String?
                val excludedPoi = a6 as TargetPoiData?

                try {
                    val assem = host as PoiQuizHomePageMapAssem
                    when {
                        mapState == ListLoadState.LIST_LOADING -> {
                            assem.locationIcon?.isEnabled = false
                            assem.eventLogger.removeEvent("poi_list_update")
                            assem.eventLogger.removeEvent("poi_list_finish")
                            assem.mapController?.interactionControl()?.setEnabled(false)
                            assem.eventLogger.runWhenReady(
                                listOf("map_init"),
                                AwS381S0200000_22(assem, mapState, 271)
                            )
                        }
                        gestureState == MapGestureState.HOME_PAGE -> {
                            assem.mapView?.mapLocked = true
                            assem.mapController?.interactionControl()?.setEnabled(false)
                            assem.locationIcon?.isEnabled = true
                            assem.locationIcon?.let { ViewUtils.applyHomePageStyle(it) }
                            assem.eventLogger.addCallback(AFwS254S0000000_22.`get$arr$`(908))
                            assem.eventLogger.runWhenReady(listOf("map_init"), AwS584S0100000_22(assem, 863))
                        }
                        gestureState == MapGestureState.POI_PICK -> {
                            assem.mapView?.tapListener = AwS618S0100000_22(assem, 252)
                            assem.mapView?.mapLocked = false
                            assem.mapController?.interactionControl()?.setEnabled(true)
                            assem.locationIcon?.isEnabled = true
                            assem.locationIcon?.let { ViewUtils.applyPoiPickStyle(it) }
                            assem.eventLogger.runWhenReady(
                                listOf("map_init"),
                                AwS11S1210000_22(assem, excludedPoi, showSheet, address, 1)
                            )
                        }
                        gestureState == MapGestureState.ANSWER_QUESTION -> {
                            assem.mapView?.tapListener = AFwS279S0000000_2.`get$arr$`(82)
                            assem.mapController?.interactionControl()?.setEnabled(false)
                            assem.focusPoi(excludedPoi)
                            assem.gestureState = gestureState
                            assem.mapSheetHelper = mapState
                        }
                    }
                } catch (e: Exception) {
                    LocalServiceErrorMonitor.reportError(ErrorCode17.POI_QUIZ_MAP_ERROR, "subscribe", null, e)
                }
            }
            else -> return null
        }
        return Unit
    }
}
