/*
 * Turns Anole appear models into per-container lists of ContainerComponent entries and hands them
 * to the component's interaction container. applyBusinessComponentVisibility runs
 * collectContainers over the show models and the hide models separately. collectContainers sorts
 * each business component name into a center, left or right group using InteractionContainerUtils.
 * It then maps both the group and the name to view container names through mapContainerName, and
 * tags each entry with an animation built once per model by makeAnimation. toInteractArea and
 * collectAnoleContainerFlags are standalone lookups that reuse the same AnoleInteract names.
 */
package app.ui

import android.view.animation.Interpolator
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAnimationModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentBusinessAppearModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

  object AnoleComponentHelper {
      /**
       * Yields null when AnoleInterpolators.fromCurve knows no interpolator for the curve string,
       * so an unknown curve drops the whole animation instead of keeping the duration.
       */
      fun makeAnimation(animationModel: AnoleComponentAnimationModel): AnoleAnimation? {
          val duration: Long = animationModel.duration
          val curve: String = animationModel.curve
          val curveFunction: Interpolator? = AnoleInterpolators.fromCurve(curve)
          return if (curveFunction != null) {
              AnoleAnimation(duration, curveFunction)
          } else null
      }

      /**
       * Only the all, left and right interact names map to an area; a null direction or any other
       * string, including the bottom interact name, returns null.
       */
      fun toInteractArea(direction: String?): AnoleInteractArea? {
          var interactArea: AnoleInteractArea? = null
          if (direction != null) {
              if (direction == AnoleInteract.ANOLE_ALL_INTERACT.interactName) {
                  interactArea = AnoleInteractArea.ALL
              } else if (direction == AnoleInteract.ANOLE_LEFT_INTERACT.interactName) {
                  interactArea = AnoleInteractArea.LEFT_AREA
              } else if (direction == AnoleInteract.ANOLE_RIGHT_INTERACT.interactName) {
                  interactArea = AnoleInteractArea.RIGHT_AREA
              }
          }
          return interactArea
      }

      fun applyBusinessComponentVisibility(
          component: CommerceInteractionComponent,
          arsBusinessModel: AnoleBusinessAppearModel
      ) {
          // The flag is set before anything is collected, so it stays true even when no entries
          // are collected or interactionContainerAbility turns out to be null.
          component.isAnoleVisibilityChanged = true
          // Show and hide entries go into separate maps keyed by container name, such as
          // "left_container", with the entries of every model of the same kind merged under one
          // key.
          val tempComponents = mutableMapOf<String, MutableList<ContainerComponent>>()
          val tempHideComponents = mutableMapOf<String, MutableList<ContainerComponent>>()
          arsBusinessModel.toShowModels.forEach {
              collectContainers(component, it, tempComponents)
          }
          arsBusinessModel.toHideModels.forEach {
              collectContainers(component, it, tempHideComponents)
          }
          // 针对左容器，特殊处理
          val leftContainer = tempComponents["left_container"]
          val leftHideContainer = tempHideComponents["left_container"]
          // The slot entry is added only when both maps have a left_container key, the hide list
          // names left_container itself and the show list does not. For example, hiding
          // left_container while showing left_container_author adds left_container_anole_slot,
          // with no animation, to the show list.
          if (leftContainer != null &&
              leftHideContainer != null &&
              leftContainer.find { it.componentName == "left_container" } == null &&
              leftHideContainer.find { it.componentName == "left_container" } != null
          ) {
              val extraHideComponent = ContainerComponent("left_container_anole_slot", null)
              tempComponents["left_container"]?.add(extraHideComponent)
          }
          // Both maps are handed over together under the business component key, and nothing is
          // applied when the ability is absent.
          component.interactionContainerAbility?.setBusinessComponents(
              tempComponents, tempHideComponents,
              InteractAreaKeys.businessComponentKey.value
          )
      }

      /**
       * Maps an interact or sub-interact name to the name of a view container; any other name
       * returns null, and collectContainers then drops that component.
       */
      fun mapContainerName(component: CommerceInteractionComponent, interactName: String?): String? {
          return when (interactName) {
              AnoleInteract.ANOLE_LEFT_INTERACT.interactName -> {
                  "left_container"
              }
              AnoleInteract.ANOLE_RIGHT_INTERACT.interactName -> {
                  "right_container"
              }
              AnoleInteract.ANOLE_BOTTOM_INTERACT.interactName -> {
                  "bottom_container"
              }
              AnoleLeftSubInteract.ANOLE_LEFT_INTERACT_SUB_MUSIC.interactName -> {
                  "left_container_music_info"
              }
              AnoleLeftSubInteract.ANOLE_LEFT_INTERACT_SUB_USER_NAME.interactName -> {
                  // Photo-mode items use "title_container" for the user name; every other item
                  // uses the author container.
                  if ((component.aidParam?.currentItemParam as VideoItemParams).aweme.isPhotoMode()) "title_container" else "left_container_author"
              }
              AnoleLeftSubInteract.ANOLE_LEFT_INTERACT_SUB_DES.interactName -> {
                  "left_container_description"
              }
              AnoleLeftSubInteract.ANOLE_LEFT_INTERACT_SUB_LABEL.interactName -> {
                  // The label container depends on the bottom-label experiment at call time, so
                  // the same input can map to different containers between calls.
                  if (BottomLabelExp.isBottomLabelEnabled()) {
                      "bottom_tag_container"
                  } else "ad_desc_label_layout"
              }
              AnoleLeftSubInteract.ANOLE_LEFT_INTERACT_SUB_CTA.interactName -> {
                  "native_ad_bottom_label_view"
              }
              AnoleLeftSubInteract.ANOLE_LEFT_INTERACT_SUB_ANCHOR.interactName -> {
                  val multiAnchorAbility = component.feedMultiAnchorAbility
                  // The anchor container name comes from the multi-anchor ability and is null when
                  // that ability is absent.
                  multiAnchorAbility?.getAnchorContainerName()
              }
              AnoleRightSubInteract.ANOLE_RIGHT_INTERACT_SUB_AVATAR.interactName -> {
                  "right_container_avatar"
              }
              AnoleRightSubInteract.ANOLE_RIGHT_INTERACT_SUB_LIKE.interactName -> {
                  "right_container_digg"
              }
              AnoleRightSubInteract.ANOLE_RIGHT_INTERACT_SUB_COMMENT.interactName -> {
                  "right_container_comment"
              }
              AnoleRightSubInteract.ANOLE_RIGHT_INTERACT_SUB_SHARE.interactName -> {
                  "right_container_share"
              }
              AnoleRightSubInteract.ANOLE_RIGHT_INTERACT_SUB_MUSIC.interactName -> {
                  "right_container_music_cover"
              }
              AnoleRightSubInteract.ANOLE_RIGHT_INTERACT_SUB_FAV.interactName -> {
                  "right_container_favorite"
              }
              else -> null
          }
      }

      /**
       * Adds one ContainerComponent per recognised business component name of a single model into
       * the caller's map; the map is filled in place and never cleared.
       */
      fun collectContainers(
          component: CommerceInteractionComponent,
          interactModel: AnoleComponentBusinessAppearModel,
          containers: MutableMap<String, MutableList<ContainerComponent>>
      ) {
          // The animation is built once per model, so every component of that model shares the
          // same AnoleAnimation, or null when there is no animation model or its curve is unknown.
          var animation: AnoleAnimation? = null
          interactModel.animationModels?.let {
              animation = makeAnimation(it)
          }
          interactModel.businessComponents?.forEach {
              // The lists are checked in the order center, left, right, so a name present in more
              // than one list is grouped by the first match. A center name is used as its own
              // group name.
              val interactName = when {
                  InteractionContainerUtils.centerComponentNames.value.contains(it) -> {
                      it
                  }
                  InteractionContainerUtils.leftComponentNames.value.contains(it) -> {
                      AnoleInteract.ANOLE_LEFT_INTERACT.interactName
                  }
                  InteractionContainerUtils.rightComponentNames.value.contains(it) -> {
                      AnoleInteract.ANOLE_RIGHT_INTERACT.interactName
                  }
                  else -> {
                      // Names found in none of the three lists are skipped, and the loop goes on
                      // with the next name.
                      return@forEach
                  }
              }
              // The group gives the container key and the original name gives the item. For
              // example, if a left-list name equals the left description sub-interact name, it
              // lands under "left_container" as "left_container_description". If either lookup is
              // null, the name is dropped.
              val container = mapContainerName(component, interactName)
              val item = mapContainerName(component, it)
              if (container != null && item != null) {
                  // The list for a key is created on first use; duplicates are not filtered, so a
                  // name listed twice yields two entries.
                  if (containers[container] == null) {
                      containers[container] = mutableListOf()
                  }
                  containers[container]?.add(
                      ContainerComponent(
                          item,
                          animation
                      )
                  )
              }
          }
      }

      /**
       * Appends a ContainerFlag only for names equal to some AnoleInteract interactName, and only
       * when the model has an animation model. A matching name without one adds nothing, and the
       * flag's animation can still be null for an unknown curve.
       */
      fun collectAnoleContainerFlags(
          interactModel: AnoleComponentBusinessAppearModel,
          componentList: MutableList<ContainerFlag>,
          isHidden: Boolean
      ) {
          interactModel.businessComponents?.forEach {
              for (anoleInteract in AnoleInteract.values()) {
                  if (anoleInteract.interactName == it) {
                      interactModel.animationModels?.let {
                          val animation = makeAnimation(it)
                          componentList.add(ContainerFlag(anoleInteract.interactName, animation, isHidden))
                      }
                      // Stops scanning the enum after the first interactName match, so each
                      // business name adds at most one flag.
                      break
                  }
              }
          }
      }
  }
