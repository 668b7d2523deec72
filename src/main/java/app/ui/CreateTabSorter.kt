package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import java.util.LinkedHashSet
import kotlin.jvm.internal.AFwS252S0000000_21

/**
 * 责任：对外部传入的分类列表做“创作按钮 Tab”的处理/定位（Effect 版）。
 */
object CreateTabSorter {
  /**
   * 定位“创作按钮/创建Tab”在列表中的位置（从后往前找）。
   */
  @JvmStatic
  fun findCreateTabIndex(list: List<EffectCategoryModel>): Int {
    val iterator = list.listIterator(list.size)
    while (iterator.hasPrevious()) {
      if (iterator.previous().key == CreateActionNames.CREATE_ACTIONS.value) {
        return iterator.nextIndex()
      }
    }
    return -1
  }

  /**
   * 以 [CreateActionNames.createActions] 中除当前创作 Tab key 外的其余 key 处理列表。
   */
  @JvmStatic
  fun sortNonCreateTabsFirst(list: MutableList<EffectCategoryModel>) {
    val createActionStr = CreateActionNames.CREATE_ACTIONS.value
    val createAction = LinkedHashSet<String>().apply {
      addAll(CreateActionNames.createActions)
      remove(createActionStr)
    }
    ListUtils.sortList(list, { effectCategoryModel: EffectCategoryModel ->
      createAction.contains(effectCategoryModel.key)
    }, true)
  }

  /**
   * 对传入的分类列表进行“创作按钮 Tab”的处理（早返回）：
   * - 非紧凑化：按默认处理
   * - fallback：按默认处理
   * - 非故事/图片 tab 且不走默认顺序：调用 [sortNonCreateTabsFirst]
   * - 未关注、命中图片模式开关且为故事/图片 tab：按配置参数调整“创作按钮” Tab 相对“趋势” Tab 的位置，并记录日志
   * - 其他情况：按默认处理
   */
  @JvmStatic
  fun applyCreateTabOrder(
    context: ShortVideoContext?,
    list: MutableList<EffectCategoryModel>,
    isFallback: Boolean,
  ) {
    if (!CompactLayoutSwitch.isEnabled()) {
      ListUtils.sortList(list, AFwS252S0000000_21.`get$arr$`(210), true)
      return
    }

    if (isFallback) {
      ListUtils.sortList(list, AFwS252S0000000_21.`get$arr$`(210), true)
      return
    }

    if (context != null && !context.usesDefaultTabOrder() && !context.isStoryOrPhotoTab) {
      sortNonCreateTabsFirst(list)
      return
    }

    if (!UserUtils.isFollowing() && PhotoModeGate.isEnabled() && context != null && context.isStoryOrPhotoTab) {
      sortNonCreateTabsFirst(list)
      val modifyTabResult = StringBuilder("forceChangeCreateTabPosition, ")
      val originBefore = list.map { it.key }.toString()
      if (SettingsManager2.getPrimaryProvider().getBoolean(
          31744,
          "enable_photo_mode_create_tab_issue_order",
          true,
          false,
        )
      ) {
        modifyTabResult.append("use online order, return. ")
      } else {
        val positionAbsolute = findCreateTabIndex(list)
        if (positionAbsolute == -1) {
          modifyTabResult.append("positionAbsolute = $positionAbsolute, return. ")
        } else {
          val trendingTabKey = listOf("trending", "hot", "popular", "tr")
          var trendingPosition = -1
          val iterator = list.listIterator(list.size)
          while (iterator.hasPrevious()) {
            if (iterator.previous().key in trendingTabKey) {
              trendingPosition = iterator.nextIndex()
              break
            }
          }
          var positionRelativeTrending = 2
          if (trendingPosition in list.indices) {
            positionRelativeTrending = findCreateTabIndex(list) - trendingPosition + 1
          }
          if (positionRelativeTrending <= 0 || positionRelativeTrending > list.size) {
            modifyTabResult.append("positionRelativeTrending = $positionRelativeTrending, return.")
          } else {
            val targetDiff = SettingsManager2.getPrimaryProvider().getInt(
              31744,
              2,
              "photo_mode_create_tab_position",
              true,
            ) - positionRelativeTrending
            val targetPosition = positionAbsolute + targetDiff
            if (targetPosition >= list.size || targetPosition == positionAbsolute) {
              modifyTabResult.append("targetPosition = $targetPosition, return. ")
            } else {
              val createTab = ListProtector.remove(list, positionAbsolute)
              ListProtector.add(list, targetPosition, createTab)
              modifyTabResult.append("positionAbsolute = $positionAbsolute, ")
              modifyTabResult.append("positionRelativeTrending = $positionRelativeTrending, ")
              modifyTabResult.append("targetDiff = $targetDiff, ")
              modifyTabResult.append("targetPosition = $targetPosition, ")
              modifyTabResult.append("success. ")
            }
          }
        }
      }
      modifyTabResult
        .append("\n origin before = $originBefore, ")
        .append("\n origin after = ${list.map { it.key }}, ")
      ToolsLog.info(LogTag.createTab, "MobileEffectTemplateCreateTab", modifyTabResult.toString())
    } else {
      ListUtils.sortList(list, AFwS252S0000000_21.`get$arr$`(210), true)
    }
  }
}
