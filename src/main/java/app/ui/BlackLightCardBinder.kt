/*
 * When the host allows autoplay, a bind collects the header's tab groups and the list's content
 * nodes and turns each group's items into video or image models. Groups flagged as disabled are
 * left out. The result is stored on the host as a BlackLightRouterModel, cached weakly under the
 * product id, and the black light route is opened with that id and a BTM source token. Data flows
 * from the host's lazies and list helper into ExtraParams, then BlackLightParams, then grouped
 * models. The click is tracked on every bind, whether or not anything was built.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.video.VideoItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorDataVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings
import java.lang.ref.WeakReference

class BlackLightCardBinder(private val host: BaseHeadViewHolder) : BaseClickListener() {
  override fun onBind(view: View?) {
    // Building the groups and navigating happen only when autoplay is allowed; otherwise the bind
    // only tracks the click.
    if (host.canAutoPlay()) {
      val tabIndicatorItemDataList = (host.pendantLazy.value?.getTabStyle() as? TabIndicatorDataVO)?.tabData
      val nodes = host.getListHelper()?.getListState()?.contentItemNodes
      // Both the tab groups and the content nodes are required, because items are matched to nodes
      // by position.
      if (tabIndicatorItemDataList != null && nodes != null) {
        // The key comes from the sceneId hash, so the same sceneId always gives the same key.
        val blackLightSceneKey = "pdp_head_video_scene_${host.sceneId.hashCode()}"
        // With no list helper the start position falls back to 0, which selects the first item.
        val initialPosition = host.getListHelper()?.getPageIndex() ?: 0
        val nodeId = host.getListHelper()?.getListContext()?.nodeId ?: ""
        val productId = host.getPageStateContext()?.let { PageStateContext.getValue(it, "product_id") as? String } ?: ""
        val productTitle = host.getPageStateContext()?.let { PageStateContext.getValue(it, "product_title") as? String } ?: ""
        val previousPage = host.trackParamsLazy.value?.params?.get("previous_page") as? String ?: ""
        val trackparam = host.commonParamsLazy.value?.params
        val enterParams = (host.viewModelLazy.value as? PdpViewModelDelegate)?.viewModel?.pdpEnterParam?.copy()
        // The page name and previous-page overrides are written into the trackParams of the value
        // returned by copy().
        enterParams?.trackParams?.apply {
          put("page_name", "picture_detail")
          put("previous_page", "product_detail")
        }
        // When trackKey() is null the token is null, and the route still receives it.
        val sourceBtmToken = host.trackKey()?.let {
          BtmSDK.createJumpSourceBtmToken(
            it,
            PageFinder.via(host.contentView),
            null
          )
        }
        val blackLightExtraParams = ExtraParams(
          videoItemPosition = initialPosition,
          sceneId = nodeId,
          productId = productId,
          productTitle = productTitle,
          enterFrom = previousPage,
          sceneKey = blackLightSceneKey,
          trackParams = trackparam,
          enterParams = enterParams,
          sourceBtmToken = sourceBtmToken,
          totalItemCount = host.getListHelper()?.getItemCount() ?: 0L,
          playProgress = (host.viewModelLazy.value as? PdpViewModelDelegate)?.viewModel?.getHeaderOffset() ?: 0,
        )
        val blackLightParams = BlackLightParams(
          tabData = tabIndicatorItemDataList,
          cardList = nodes,
          extraParams = blackLightExtraParams
        )
        val groups = mutableListOf<BlackLightGroupModel>()
        // The run block returns the starting (groupIndex, itemIndex) pair together with the built
        // groups, and both are unpacked below.
        val initialPosition2 = blackLightParams.run {
          // This counter advances for every item in every tab, disabled tabs included, so it stays
          // aligned with cardList. For example, if tab A has 3 items and disabled tab B has 2, the
          // first item of tab C reads cardList[5].
          var globalItemIndex = 0
          // This index advances only when a group is added, so enabled groups are numbered 0, 1, 2
          // and so on without gaps.
          var groupIndex = 0
          // The position stays (0, 0) if videoItemPosition lands in a disabled tab or beyond the
          // last item.
          var initialGroupPositionVar = Pair(0, 0)

          tabData.forEach { tabIndicatorItemData ->
            val containers = mutableListOf<ImageRecyclerItemModel>()

            // Groups flagged with blackLightDisable are left out of the black light page.
            var disable = tabIndicatorItemData.detailPage?.blackLightDisable == true

            tabIndicatorItemData.items?.forEachIndexed { itemIndex, _ ->
              if (globalItemIndex == extraParams.videoItemPosition && !disable) {
                initialGroupPositionVar = Pair(groupIndex, itemIndex)
              }


              if (!disable) {
                // A missing node at this position yields no model for the item.
                val container = cardList.getOrNull(globalItemIndex)
                val model = if (container != null) {
                  when (container.container.styleType) {
                    "video_style" -> {
                      // The parsed VO is stored back on the container, so the JSON is parsed at
                      // most once per container.
                      if (container.itemDataModel == null) {
                        container.itemDataModel = JsonParser.parse(container.itemData.toString(), VideoItemVO::class.java)
                      }
                      (container.itemDataModel as? VideoItemVO)?.let {
                        // The player id is the first of the comma-separated vids, while ids keeps
                        // the whole string.
                        val videoId = it.recommendData?.vids?.split(",")?.firstOrNull()
                        val videoIds = it.recommendData?.vids
                        VideoModel(
                          intent = Intent().apply {
                            putExtra("id", videoId)
                            putExtra("ids", videoIds)
                            putExtra("video_from", "from_sea_pdp_creator_video")
                            putExtra("enter_from", extraParams.enterFrom)
                            putExtra("product_id", extraParams.productId)
                            putExtra("video_type", 126)
                            val feedExtra = hashMapOf<String, String?>()

                            val requestBody = mapOf("id" to videoId)
                            feedExtra["request_body"] = requestBody.toString()
                            feedExtra["pdp_enter_from"] = "from_black_light_creator_video"
                            EcSeaPdpCreatorVideoSettings.INSTANCE.loadMoreVideoDetailCount?.let { feedExtra["detail_load_page_count"] = it.toString() }
                            EcSeaPdpCreatorVideoSettings.INSTANCE.clickIntoFeedOffset?.let { feedExtra["click_into_inner_feed_offset"] = it.toString() }
                            // Any failure here is swallowed, including the !! on a missing or
                            // unparsable entrance_info. In that case module_da_info and
                            // feed_param_log_extra are not set, but the other extras remain.
                            val moduleDAInfoMap = runCatching {
                              fun getParamsMapFromJson(daJson: String?): Map<String?, String?>? {
                                return GsonProvider.fromJson(daJson, object : TypeToken<Map<String?, String?>?>() {}.type)
                              }

                              val daMapFromJson = getParamsMapFromJson(extraParams.enterParams?.trackParams?.get("entrance_info") as? String)!!
                              // Only String values are kept, and they are copied into a HashMap so
                              // source_module can be added or overwritten.
                              val filterDaMap = daMapFromJson.filterValues { it is String }.mapValues { it.value as String? }.toMap(HashMap())

                              tabIndicatorItemData.detailPage?.daInfo?.sourceModule?.let {
                                filterDaMap["source_module"] = it
                              }

                              val entranceInfo = JsonUtils.toJson(filterDaMap)
                              val requestId = filterDaMap["request_id"]
                              val sourcePreviousPage = tabIndicatorItemData.detailPage?.daInfo?.sourcePreviousPage
                              val sourceModule = tabIndicatorItemData.detailPage?.daInfo?.sourceModule

                              val daInfoMap = mapOf(
                                "entrance_info" to entranceInfo,
                                "request_id" to requestId,
                                "source_previous_page" to sourcePreviousPage,
                                "source_module" to sourceModule
                              )
                              feedExtra["module_da_info"] = JsonUtils.toJson(daInfoMap)
                              putExtra("feed_param_log_extra", filterDaMap)
                            }
                            feedExtra["vod_tag"] = "gec_head_creator_video"
                            putExtra("feed_param_extra", feedExtra)
                            putExtra("activity_has_activity_options", false)
                            putExtra("video_current_position", extraParams.videoItemPosition)
                          },
                          id = videoId,
                          ids = videoIds,
                          nodeId = container.nodeId,
                        )
                      }
                    }

                    "image_style", "size_guide_style" -> {
                      // Parse the original data model.
                      if (container.itemDataModel == null) {
                        container.itemDataModel = JsonParser.parse(container.itemData.toString(), SeaImageItemVO::class.java)
                      }

                      // Convert the data model to a local business model.
                      val model = container.itemDataModel as? SeaImageItemVO

                      // If the parsed model is not a SeaImageItemVO, the item gets no model.
                      if (model != null) {
                        ImageModel(imageUrl = model.image, nodeId = container.nodeId)
                      } else {
                        null
                      }
                    }

                    else -> {
                      null
                    }
                  }
                } else null

                // Items with an unknown style type, a failed cast or no node are dropped, so a
                // group can end up empty.
                if (model != null) containers.add(model)
              }

              globalItemIndex++
            }

            // A disabled group adds no entry, and groupIndex is not advanced for it.
            if (!disable) {
              groups.add(
                BlackLightGroupModel(
                  title = tabIndicatorItemData.group ?: "",
                  showItemsMode = tabIndicatorItemData.detailPage?.showItemsMode == 1,
                  showFindSimilarMode = tabIndicatorItemData.detailPage?.showFindSimilarMode == 1,
                  groupType = if (containers.firstOrNull() is VideoModel) GroupType.VIDEO else GroupType.IMAGE,
                  rvList = containers,
                  groupIndex = groupIndex++,
                  daInfo = tabIndicatorItemData.detailPage?.daInfo,
                )
              )
            }
          }

          Pair(initialGroupPositionVar, groups)
        }

        val (initialGroupPosition, newGroups) = initialPosition2

        // The built model is kept on the host, so it outlives this bind.
        host.pendantHelper = BlackLightRouterModel(
          initialGroupPosition = initialGroupPosition,
          groups = newGroups,
          extraParams = blackLightExtraParams
        )

        host.pendantHelper?.let { blackLightModel ->
          val context = host.itemView.context
          val pid = blackLightModel.extraParams.productId
          // Keep a weak handle so the black light page can find the model by product id.
          if (!pid.isBlank()) {
            // The weak reference lets the cached entry be cleared once nothing else holds the
            // model.
            BlackLightModelCache.models.put(pid, WeakReference(blackLightModel))
          }
          val route = SmartRouter.buildRoute(context, "//ecommerce/pdp/sea/blacklight")
          route.withParam("pid", pid)
          route.withParam("source_btm_token", blackLightModel.extraParams.sourceBtmToken)
          route.open()
        }
      }
    }
    host.trackClick()
  }
}
