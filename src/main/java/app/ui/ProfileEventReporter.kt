package app.ui

import Y.ARunnableS70S0200000_4
import com.ss.android.ugc.profile.platform.base.data.EventParams
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS327S0000000_12

object ProfileEventReporter {

  val executor = ViewUtils5.newExecutor(ThreadFactoryHolder.threadFactory)

  fun reportInfoCollect(components: ProfileComponents?,
                        comId: String?,
                        isMine: Boolean,
                        scene: Boolean) {
    if (components == null) return
    val p = components.eventParams ?: return
    for (eParams in p) {
      if (eParams == null) continue
      val eparamType = eParams.type
      if (eparamType != null && eparamType == EventType11.TYPE_INFO_COLLECT.type) {
        val event = eParams.bizParams
        val infoCollectionCallback = InfoCollectCallback(components, comId, isMine, scene)
        executor.submit(ARunnableS70S0200000_4(event, infoCollectionCallback, 32))
      }
    }
  }

  fun reportTypedEvents(type: Int, eventParamsList: List<EventParams?>?, wpr: ThreeArgCallback = AFwS327S0000000_12.`get$arr$`(6)) {
    if (eventParamsList == null) return

    for (eParams in eventParamsList) {
      if (eParams == null) continue
      val eparamType = eParams.type
      if (eparamType != null && eparamType == type) {
        if (type != EventType11.TYPE_DETAIL.type) {
          val bizParams = eParams.bizParams
          val map1 = wpr.invoke(type, eParams.event, bizParams) as Map<String, String>?
          var map2: Map<String, String>? = null
          val rawBizParams = eParams.bizParams
          if (rawBizParams != null) {
            val s = rawBizParams.toString()
            map2 = JsonParser2.parse(s, LinkedHashMap::class.java) as Map<String, String>?
          }

          val merged = LinkedHashMap<String, String>()
          if (map2 != null) merged.putAll(map2)
          if (map1 != null) merged.putAll(map1)

          EventTracker15.track(eParams.event, merged)
        } else {
          val eparamType2 = eParams.type
          if (eparamType2 != null && eparamType2 == type && type == EventType11.TYPE_DETAIL.type) {
            val bizParams = eParams.bizParams
            val infoClickScene = bizParams?.let { JsonUtils14.readString(it, "scene") }
            infoClickScene?.let { SceneTracker2.scenes.add(it) }
          }
        }
      }
    }
  }

  fun reportNecessaryComponentNotAppear(scene: String,
                                        uid: String,
                                        containerName: String,
                                        logId: String,
                                        isMine: Boolean) {
    val b = ParamsBuilder()
    b.putSanitized("uid", uid)
    b.putSanitized("scene", scene)
    ServiceLocator31.ensureInit()
    b.putSanitized("login_user_id", ServiceLocator31.locator.getUserService().getCurUserId())
    b.putSanitized("enter_from", if (isMine) "personal_homepage" else "others_homepage")
    b.putSanitized("container_name", containerName)
    if (StringParser.isNotEmpty(logId)) {
      b.putString("log_id", logId)
    }
    EventTracker43.trackEventAll("profile_necessary_component_not_appear", b.params)
  }

  fun reportInfoClick(enterFrom: String,
                      awemeId: String,
                      uid: String,
                      components: ProfileComponents?,
                      liveParams: LiveFollowReportParams?,
                      sourceTab: Int,
                      fn: Function2<Int, String, Map<String, String>?>) {
    val eventParams = components?.eventParams?.firstOrNull { it != null && it.type == EventType11.TYPE_INFO_CLICK.type }
    val bizParamsK = eventParams?.bizParams
    var parsedParams: Map<String, String>? = null
    try {
      val bizParamsStr = bizParamsK.toString()
      parsedParams = JsonParser2.parse(bizParamsStr, LinkedHashMap::class.java) as Map<String, String>?

    } catch (exp: Exception) {}

    parsedParams?.let { infoBizParams ->
      val scene = infoBizParams["scene"] ?: return@let
      val componentId = (infoBizParams["component_field"] ?: components?.componentId) ?: ""
      EventTracker17.reportClick(enterFrom, uid, awemeId, scene, componentId, fn.invoke(EventType11.TYPE_INFO_CLICK.type, "profile_info_click"), liveParams, sourceTab)
    }
  }
}
