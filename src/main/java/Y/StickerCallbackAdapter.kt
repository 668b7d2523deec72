/*
 * Routes each accepted value to one of 31 handlers chosen by a fixed kind code from 0 to 30, and
 * casts the stored target to the object that handler works on. Each handler is wrapped in
 * TraceLogger begin/end calls with its own label. The handlers cover draft autosave, sticker panel
 * selection with click analytics, effect carousel list and loading updates, forwarding of
 * info-sticker selections into subjects, article-link validation, a new-tag view on the article
 * sticker container, and a permission flag store. The instance keeps no state of its own beyond
 * target and kind. The caller must pair each kind with a target, and a value, of the types its
 * branch casts to; a mismatch throws ClassCastException.
 */
package Y

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import app.ui.AddYoursRecommendPresenter
import app.ui.ArticleStickerBinding
import app.ui.AttachInfoRecomputeHelper
import app.ui.AvatarStageHolder
import app.ui.BackgroundSwitchEvent
import app.ui.BaseAction2
import app.ui.CameraEffectCarouselPresenter
import app.ui.CarouselElement
import app.ui.CarouselElementLoading
import app.ui.ClickType2
import app.ui.Consumer2
import app.ui.ContextHelper2
import app.ui.CoroutineScopeFactory2
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.DynamicStickerChecker
import app.ui.EditAutoSaveDraftComponent
import app.ui.EditModelUtils
import app.ui.EditStickerPanelScene
import app.ui.EffectClassResolver
import app.ui.EffectListUpdate
import app.ui.EffectLog
import app.ui.EffectRepository10
import app.ui.EffectStickerFilter
import app.ui.EventParams7
import app.ui.EventTracker6
import app.ui.ImageEditAutoSaveDraftComponent
import app.ui.IndexedPayload2
import app.ui.InfoStickerContext
import app.ui.KeyboardUtils2
import app.ui.KevaRepoHolder2
import app.ui.ListUtils17
import app.ui.PageInfo8
import app.ui.PublishEditHelper3
import app.ui.PublishEventUtils
import app.ui.QuickReplyEditView
import app.ui.RecommendPropPresenter
import app.ui.SearchPresenter
import app.ui.StickerSelectEvent
import app.ui.StringBuilderUtils
import app.ui.StringParser
import app.ui.SuccessResult7
import app.ui.TextStickerPresenter8
import app.ui.TextStickerPresenter9
import app.ui.ThemeResourceUtils
import app.ui.ThreadUtils2
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.UrlMismatchException
import app.ui.VerifyFailureException
import app.ui.VibrationSettings
import app.ui.VibratorHelper2
import app.ui.ViewUtils5
import callback.Callback2
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.livecd.StickerPermissionResponse
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS570S0100000_8
import org.json.JSONObject

/**
 * One adapter class serves many unrelated callbacks, so what the target and the value must be
 * depends entirely on kind.
 */
open class StickerCallbackAdapter(
  @JvmField var target: Any?,
  @JvmField val kind: Int
) : Consumer2<Any?> {
  /**
   * The type of the value depends on kind. Generic casts such as Pair<Effect, Boolean> are
   * unchecked, so a wrong element type fails only when an element is used.
   */
  final override fun accept(value: Any?) {
    // The when has no else branch, so a kind outside 0–30 does nothing and records no trace.
    when (kind) {
      0 -> {
        TraceLogger.begin("EditAutoSaveDraftComponent@a3.onCreate\$1")
        // The nullable Boolean is passed on as received, together with a constant true third
        // argument.
        EditAutoSaveDraftComponent.saveDraftInternal(
          target as EditAutoSaveDraftComponent, value as Boolean?, true
        )
        TraceLogger.end("EditAutoSaveDraftComponent@a3.onCreate\$1")
      }
      1 -> {
        TraceLogger.begin("ImageEditAutoSaveDraftComponent@4f55.onCreate\$1")
        (target as ImageEditAutoSaveDraftComponent).saveDraftInternal(value as Boolean?)
        TraceLogger.end("ImageEditAutoSaveDraftComponent@4f55.onCreate\$1")
      }
      2 -> {
        TraceLogger.begin("EditCanvasComponent@9314.getEmbeddedStickerCompileTask\$1")
        (target as Callback2).onResult(Unit)
        TraceLogger.end("EditCanvasComponent@9314.getEmbeddedStickerCompileTask\$1")
      }
      3 -> {
        TraceLogger.begin("AddYoursRecommend@ef48.requestRecommendAYByContent\$1")
        // With a 0L delay the runnable is queued through ThreadUtils2 rather than run inline, so
        // the recommendation response is handled after this callback returns.
        ThreadUtils2.postDelayed(
          0L,
          AwS402S0200000_8(target as AddYoursRecommendPresenter, value as AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp?, 40)
        )
        TraceLogger.end("AddYoursRecommend@ef48.requestRecommendAYByContent\$1")
      }
      4 -> {
        TraceLogger.begin("LyricStickerPanelTagController@dcae.init\$1")
        // The non-null Boolean cast throws on a null value, and tags are set up only on true.
        if (value as Boolean) {
          (target as LyricStickerPanelTagController).initTags()
        }
        TraceLogger.end("LyricStickerPanelTagController@dcae.init\$1")
      }
      5 -> {
        TraceLogger.begin("LyricStickerPanelTagController@dcae.init\$3")
        // Tags are shown and refreshed only when the effect is dynamic and also selected. Both
        // calls run against the same target, show first.
        val (effect, isSelected) = value as Pair<Effect, Boolean>
        if (DynamicStickerChecker.isDynamicSticker(effect) && isSelected) {
          (target as LyricStickerPanelTagController).showTag()
          (target as LyricStickerPanelTagController).refreshTag()
        }
        TraceLogger.end("LyricStickerPanelTagController@dcae.init\$3")
      }
      6 -> {
        TraceLogger.begin("EditStickerPanelScene@e11.bindView\$1")
        val (effect, isSelected) = value as Pair<Effect, Boolean>
        val scene = target as EditStickerPanelScene
        // A selection passes the effect to the sticker API and records its use. A deselection only
        // reapplies the status bar on the scene context.
        if (isSelected) {
          scene.stickerApi().selectEffect(effect)
          EffectRepository10.getInstance().recordUsage(effect)
        } else {
          ContextHelper2.applyStatusBar(scene.getSceneContext(), true)
        }
        TraceLogger.end("EditStickerPanelScene@e11.bindView\$1")
      }
      7 -> {
        TraceLogger.begin("EditStickerPanelScene@e11.bindView\$2")
        val (providerEffect, isSelected) = value as Pair<ProviderEffect, Boolean>
        val scene = target as EditStickerPanelScene
        if (isSelected) {
          // Provider effects are selected through their own API call and are not recorded in
          // EffectRepository10, unlike kind 6.
          scene.stickerApi().selectProvider(providerEffect)
        } else {
          ContextHelper2.applyStatusBar(scene.getSceneContext(), true)
        }
        TraceLogger.end("EditStickerPanelScene@e11.bindView\$2")
      }
      8 -> {
        TraceLogger.begin("EditStickerPanelScene@e11.bindView\$5")
        // Only the first element of the pair, the page info, is used, and the second is ignored.
        val (pageInfo) = value as Pair<*, *>
        val scene = target as EditStickerPanelScene
        val str = (pageInfo as PageInfo8).tabCategory
        val shootPageParams = EditModelUtils.createShootPageParams(scene.getEditModel())
        // putInt takes the value first and the key second, while putString takes the key first.
        // Keep that order when adding fields.
        shootPageParams.putInt(1002, "scene_id")
        shootPageParams.putString("creation_id", scene.getEditModel().creationId)
        shootPageParams.putString("shoot_way", scene.getEditModel().mShootWay)
        shootPageParams.putString(
          "content_type",
          PublishEditHelper3.getContentTypeStr(scene.getEditModel())
        )
        shootPageParams.putString("tab_category", str)
        shootPageParams.putString("enter_from", "video_edit_page")
        shootPageParams.putString(
          "content_source",
          scene.getEditModel().getAvetParameter().getContentSource()
        )
        // The video source type from EditModelUtils is stored under the is_multi_content key.
        shootPageParams.putInt(
          EditModelUtils.getVideoSourceType(scene.getEditModel()),
          "is_multi_content"
        )
        shootPageParams.putInt(
          scene.getEditModel().previewInfo.previewVideoLength,
          "creation_duration"
        )
        shootPageParams.putString(
          "shoot_tab_name",
          PublishEditHelper3.getShootModeName(scene.getEditModel())
        )
        // The pair holds the video count first and the picture count second, and each is read
        // through Number so any numeric boxed type works.
        val mediaCounts = PublishEventUtils.getMediaCounts(scene.getEditModel())
        shootPageParams.putInt(
          (mediaCounts.first as Number).toInt(),
          "video_cnt"
        )
        shootPageParams.putInt(
          (mediaCounts.second as Number).toInt(),
          "pic_cnt"
        )
        // draft_id is added only for a non-zero draft id, so a model with id 0 omits the key.
        if (scene.getEditModel().draftId != 0) {
          shootPageParams.putInt(scene.getEditModel().getDraftId(), "draft_id")
        }
        if (StringParser.isNotEmpty(scene.getEditModel().newDraftId)) {
          shootPageParams.putString(
            "new_draft_id",
            scene.getEditModel().newDraftId
          )
        }
        val enterDM = scene.getEditModel().creativeModel.initialModel.dmCameraModel.enterDM
        // enter_dm is sent only when it is non-null and non-empty.
        if (enterDM != null && enterDM.length > 0) {
          shootPageParams.putString("enter_dm", enterDM)
        }
        // The scene may add or override parameters before the first report, so it must run before
        // click_sticker_tab is sent.
        scene.addSceneParams(scene.getEditModel(), shootPageParams, false)
        val eventLists = EventTracker6.events
        // click_sticker_tab gets the full shoot-page parameter set. click_sticker_top_tab below
        // gets a smaller, separately built set.
        EventTracker6.report("click_sticker_tab", shootPageParams.params)
        // The scene reports 1 when it also implements EffectStickerFilter, and 0 otherwise.
        val isEditorPro = if (scene is EffectStickerFilter) 1 else 0
        val eventParams = EventParams7()
        eventParams.putString(
          "creation_id",
          scene.getEditModel().creationId
        )
        eventParams.putString("shoot_way", scene.getEditModel().mShootWay)
        eventParams.putString("enter_from", "video_edit_page")
        eventParams.putInt(if (VideoEditPageUtils.isPugcCreateTemplate(scene.getEditModel())) 1 else 0, "is_from_create_template")
        eventParams.putString("tab_category", str)
        eventParams.putInt(isEditorPro, "is_editor_pro")
        EventTracker6.report("click_sticker_top_tab", eventParams.params)
        // Haptic feedback needs the setting enabled and a non-null scene context, and both are
        // checked.
        if (VibrationSettings.isEnabled()) {
          val sceneContext = (target as EditStickerPanelScene).getSceneContext()
          if (sceneContext != null) {
            VibratorHelper2(sceneContext).playPattern(0)
          }
        }
        TraceLogger.end("EditStickerPanelScene@e11.bindView\$5")
      }
      9 -> {
        TraceLogger.begin("DMTextStickerPreviewComponent@f4f9.handleClickAndDrag\$1")
        // The toast is built from the presenter's context, and the accepted value is ignored.
        val toastBuilder = ToastBuilder6((target as TextStickerPresenter8).context)
        toastBuilder.setText(R.string.ghe)
        toastBuilder.show()
        TraceLogger.end("DMTextStickerPreviewComponent@f4f9.handleClickAndDrag\$1")
      }
      10 -> {
        TraceLogger.begin("RecommendStickerLogicComponent@886b.onCreate\$4")
        val action = value as BaseAction2<Effect>
        // Results other than SuccessResult7 leave the recommended effect unchanged.
        if (action is SuccessResult7) {
          (target as RecommendPropPresenter).recommendedEffect.value = action.effect
        }
        TraceLogger.end("RecommendStickerLogicComponent@886b.onCreate\$4")
      }
      11 -> {
        TraceLogger.begin("CameraEffectCarouselComponent@5587.updateEffectList\$4")
        val effectListUpdate = value as EffectListUpdate
        EffectLog.info(
          "CameraEffectCarouselComponent",
          StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("Received effect list, default position: ")
              .append(effectListUpdate.defaultPosition)
          )
        )
        // Starts as true so that lists of different sizes count as changed without comparing
        // elements.
        var hasChanged = true
        // For equal sizes, elements are compared pairwise by effect id. For example, a current
        // list [A, B] and an update [A, C] differ at index 1, so hasChanged is true. An update [A,
        // B] gives false.
        if ((target as CameraEffectCarouselPresenter).carouselEffects.size == effectListUpdate.items.size) {
          // Unchanged when both lists hold the same effect ids in the same order
          hasChanged = (ListUtils17.zip(
            (target as CameraEffectCarouselPresenter).carouselEffects,
            effectListUpdate.items
          ) as List<Pair<*, *>>).any { pair ->
            EffectClassResolver.toEffect(pair.first as CarouselElement).effectId !=
              EffectClassResolver.toEffect(pair.second as CarouselElement).effectId
          }
        }

        // A changed list always posts an action, and which one depends on whether the default
        // position is above 0. An unchanged list posts only when the default position is above 0.
        if (hasChanged) {
          if (effectListUpdate.defaultPosition > 0) {
            (target as CameraEffectCarouselPresenter).postAction(AwS570S0100000_8(effectListUpdate, 646))
          } else {
            (target as CameraEffectCarouselPresenter).postAction(AwS570S0100000_8(effectListUpdate, 647))
          }
          (target as CameraEffectCarouselPresenter).carouselEffects.clear()
          (target as CameraEffectCarouselPresenter).carouselEffects.addAll(effectListUpdate.items)
        } else {
          if (effectListUpdate.defaultPosition > 0) {
            (target as CameraEffectCarouselPresenter).postAction(AwS570S0100000_8(effectListUpdate, 654))
          }
          (target as CameraEffectCarouselPresenter).carouselEffects.clear()
          (target as CameraEffectCarouselPresenter).carouselEffects.addAll(effectListUpdate.items)
        }
        TraceLogger.end("CameraEffectCarouselComponent@5587.updateEffectList\$4")
      }
      12 -> {
        TraceLogger.begin("CameraEffectCarouselComponent@5587.addCarouselEffectStateObservable\$3")
        // The loading state may be null. It is logged and posted as is, under the same message as
        // kind 14 but with a different action code.
        val loading = value as CarouselElementLoading?
        EffectLog.info(
          "CameraEffectCarouselComponent",
          StringBuilderUtils.release(StringBuilderUtils.obtain().append("Update loading state: ").append(loading))
        )
        (target as CameraEffectCarouselPresenter).postAction(AwS570S0100000_8(loading, 648))
        TraceLogger.end("CameraEffectCarouselComponent@5587.addCarouselEffectStateObservable\$3")
      }
      13 -> {
        TraceLogger.begin("CameraEffectCarouselComponent@5587.scrollToSectionEffect\$1")
        // Posts the scroll action first, then emits a click-type StickerSelectEvent for the
        // payload and section, so the scroll action is queued before the selection event.
        val candidate = value as IndexedPayload2
        (target as CameraEffectCarouselPresenter).postAction(AwS570S0100000_8(candidate, 652))
        (target as CameraEffectCarouselPresenter).observeDraft().onNext(
          StickerSelectEvent(candidate.getPayload(), candidate.getSectionId(), ClickType2.CLICK)
        )
        TraceLogger.end("CameraEffectCarouselComponent@5587.scrollToSectionEffect\$1")
      }
      14 -> {
        TraceLogger.begin("CameraEffectCarouselComponent@5587.toggleEffectDownloadingAnimate\$3")
        val loading = value as CarouselElementLoading?
        EffectLog.info(
          "CameraEffectCarouselComponent",
          StringBuilderUtils.release(StringBuilderUtils.obtain().append("Update loading state: ").append(loading))
        )
        (target as CameraEffectCarouselPresenter).postAction(AwS570S0100000_8(loading, 653))
        TraceLogger.end("CameraEffectCarouselComponent@5587.toggleEffectDownloadingAnimate\$3")
      }
      15 -> {
        TraceLogger.begin("ChangAvatarActionStage@89ff.startPublish\$2")
        // Cancels the avatar stage scope with no cause, which stops its coroutines once publishing
        // moves on.
        CoroutineScopeFactory2.cancel((target as AvatarStageHolder).scope, null)
        TraceLogger.end("ChangAvatarActionStage@89ff.startPublish\$2")
      }
      16 -> {
        TraceLogger.begin("InfoStickerCollectListView@3604.initObserver\$5")
        (target as InfoStickerContext).stickerSelectSubject
          .onNext(Pair(value, false))
        TraceLogger.end("InfoStickerCollectListView@3604.initObserver\$5")
      }
      17 -> {
        TraceLogger.begin("IMQuickReplyAddPanel@31df.configAppBackground\$1")
        val event = value as BackgroundSwitchEvent?
        val quickView = target as QuickReplyEditView
        // The event must not be null, because the !! throws NullPointerException.
        val isBackground = event!!.isBackground
        // Acts only when the app returns to the foreground and the view is not GONE (8). The
        // visibility before the change is passed to the animation as its starting state.
        if (!isBackground && quickView.getVisibility() != 8) {
          val visibility = quickView.getVisibility()
          quickView.setVisibility(0)
          AttachInfoRecomputeHelper.animateVisibility(visibility, 0, quickView)
          // Focus is requested before the keyboard is shown, so the keyboard attaches to the edit
          // text.
          quickView.editText.requestFocus()
          KeyboardUtils2.showKeyboard(quickView.editText)
        }
        TraceLogger.end("IMQuickReplyAddPanel@31df.configAppBackground\$1")
      }
      18 -> {
        TraceLogger.begin("InfoStickerGifListView@544c.initObserver\$4")
        (target as InfoStickerContext).providerStickerSelectSubject
          .onNext(Pair(value, true))
        TraceLogger.end("InfoStickerGifListView@544c.initObserver\$4")
      }
      19 -> {
        TraceLogger.begin("InfoStickerGifListView@544c.initObserver\$5")
        (target as InfoStickerContext).providerStickerSelectSubject
          .onNext(Pair(value, false))
        TraceLogger.end("InfoStickerGifListView@544c.initObserver\$5")
      }
      20 -> {
        TraceLogger.begin("ArticleLinkEditorVM@3843.checkLinkUrl\$2")
        // The value is the URL string under check, despite the variable name.
        val pair = value as String?
        val source = (target as SearchPresenter).linkSource.currentValue
        // Rejects a URL that no longer equals the presenter's current link source, so a check that
        // finishes late for stale input fails with UrlMismatchException.
        if (pair != source) {
          throw UrlMismatchException()
        } else if (!(target as SearchPresenter).urlPattern.matches(pair!!)) {
          throw VerifyFailureException(ThemeResourceUtils.getString(R.string.dcw))
        } else {
          val config = ArticleStickerStorage.currentConfig()
          val urlModel = config?.assetConfig

          // A missing config or missing list gives an empty block list, and an empty block list
          // blocks nothing.
          val domainBlockList = urlModel?.domainBlockList?.let { ListUtils17.toList(it) } ?: emptyList<String>()
          val config1 = ArticleStickerStorage.currentConfig()?.assetConfig

          // A missing allow list gives an empty list, and with an empty allow list every URL fails
          // the check below.
          val domainAllowList = config1?.domainAllowList?.let { ListUtils17.toList(it) } ?: emptyList<String>()
          var isInBlocklist = false
          for (element in domainBlockList) {
            if (pair.contains(element, false)) {
              isInBlocklist = true
              break
            }
          }

          // The check passes by returning normally. Each rejection reaches the caller only as a
          // thrown exception.
          if (isInBlocklist) {
            throw VerifyFailureException(ThemeResourceUtils.getString(R.string.dac))
          } else {
            var isInAllowlist = false
            // The allow list is matched against the parsed host. If no host can be parsed, no
            // entry matches and the URL is rejected.
            val linkHost = hostOf(pair)
            for (element in domainAllowList) {
              if (linkHost != null && hostMatchesDomain(linkHost, element)) {
                isInAllowlist = true
                break
              }
            }

            if (!isInAllowlist) {
              throw VerifyFailureException(ThemeResourceUtils.getString(R.string.dac))
            } else {
              TraceLogger.end("ArticleLinkEditorVM@3843.checkLinkUrl\$2")
            }
          }
        }
      }
      21 -> {
        TraceLogger.begin("TextModeEditStickerController@5d9d.onCreateView\$1")
        (value as Runnable).run()
        (target as TextStickerPresenter9).pendingPost = false
        TraceLogger.end("TextModeEditStickerController@5d9d.onCreateView\$1")
      }
      22 -> {
        TraceLogger.begin("ArticleStickerNewTagController@6f2f.<init>\$2")
        // True shows the tag and re-registers the observer, while false unbinds the binding.
        if (value as Boolean) {
          val articleStickerBinding = target as ArticleStickerBinding
          // runCatching swallows any failure while building the tag view, so the observer is still
          // registered below even if view setup throws.
          runCatching {
            articleStickerBinding.container.setClipChildren(false)
            articleStickerBinding.container.setClipToPadding(false)
            // Looking the view up by tag means repeated true events reuse one tag view instead of
            // adding another.
            var view =
              articleStickerBinding.container.findViewWithTag<View>("ArticleStickerNewTag")
            if (view == null) {
              view = ArticleStickerBinding.createNewTag(articleStickerBinding.container.context)
              view.tag = "ArticleStickerNewTag"
              val root = articleStickerBinding.container
              // -2 is WRAP_CONTENT for both dimensions, and gravity 49 is TOP or
              // CENTER_HORIZONTAL, so the tag sits centred at the top edge.
              val layoutParams = FrameLayout.LayoutParams(
                -2,
                -2
              ).apply {
                this.gravity = 49
                // The negative top margin pushes the tag above the container's top. Clipping was
                // turned off above so that the overflowing part stays visible.
                this.setMargins(
                  0, DimensionUtils2.toPx(DpConverter2.toPx(-8)), 0, 0
                )
              }
              root.addView(view, layoutParams)
            }
            ViewUtils5.setVisibility(0, view)
          }
          // The previous observer is removed before it is replaced, so repeated true events leave
          // only one observer registered with observeForever.
          articleStickerBinding.observer?.let { ArticleStickerStorage.enableLiveData.removeObserver(it) }
          articleStickerBinding.observer = StickerObserverAdapter(articleStickerBinding, 249)
          ArticleStickerStorage.enableLiveData.observeForever(articleStickerBinding.observer)
        } else {
          (target as ArticleStickerBinding).unbind()
        }
        TraceLogger.end("ArticleStickerNewTagController@6f2f.<init>\$2")
      }
      23 -> {
        TraceLogger.begin("InfoStickerSocialAvatarListView@1991.initObserver\$2")
        val struct = value as SocialAvatarStickerStruct
        val jsonObject = JSONObject()
        // Only the first expression is stored. A null or empty expression list gives an empty
        // string.
        jsonObject.put("expression", struct.expression?.let { ListUtils17.firstOrNull(it) } ?: "")
        val json = ViewUtils5.toJson(jsonObject)
        // Builds a placeholder effect whose id and single tag are "social_avatar_sticker", with
        // the JSON holding the expression in one of its string slots. The remaining fields are
        // empty strings, empty lists, zeros or nulls.
        val effect = Effect(
          "social_avatar_sticker", ArrayList(), null as String?, "", "", "", UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ), UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ), UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ), UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ),
          0, ArrayList(), null as String?, Collections.singletonList<String>("social_avatar_sticker"),
          "", null as String?, ArrayList(), null as String?, 0, 0,
          -1, "", "", "", "", null as String?, json,
          "", "", "", false, "", false, "", null as ArrayList<Any>?, 0L, "", null as ArrayList<UrlModel>?, 0L, null as String?,
          null, "", "", "", false,
          "", "", null as ArrayList<String>?, null, null, null, null,
          null, null, 0L, null as String?, null as ArrayList<String>?,
          null as com.ss.android.ugc.effectmanager.effect.model.Monitor?, 0L, 0L, null as ArrayList<String>?, null, null, null,
          "", false, false
        )
        (target as InfoStickerContext).stickerSelectSubject.onNext(Pair(effect, true))
        TraceLogger.end("InfoStickerSocialAvatarListView@1991.initObserver\$2")
      }
      24 -> {
        TraceLogger.begin("InfoStickerSocialAvatarListView@1991.initObserver\$3")
        // Same placeholder as kind 23 but without the expression JSON. It is sent with a false
        // flag, so downstream code can tell it apart from a selection.
        val effect = Effect(
          "social_avatar_sticker", ArrayList(), null as String?, "", "", "", UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ), UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ), UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ), UrlModel(
            ArrayList<String>(), null as String?, null as Long?, null as ArrayList<String?>?, null as String?
          ),
          0, ArrayList(), null as String?, Collections.singletonList<String>("social_avatar_sticker"),
          "", null as String?, ArrayList(), null as String?, 0, 0,
          -1, "", "", "", "", null as String?, null as String?,
          "", "", "", false, "", false, "", null as ArrayList<Any>?, 0L, "", null as ArrayList<UrlModel>?, 0L, null as String?,
          null, "", "", "", false,
          "", "", null as ArrayList<String>?, null, null, null, null,
          null, null, 0L, null as String?, null as ArrayList<String>?,
          null as com.ss.android.ugc.effectmanager.effect.model.Monitor?, 0L, 0L, null as ArrayList<String>?, null, null, null,
          "", false, false
        )
        (target as InfoStickerContext).stickerSelectSubject.onNext(Pair(effect, false))
        TraceLogger.end("InfoStickerSocialAvatarListView@1991.initObserver\$3")
      }
      25 -> {
        TraceLogger.begin("InfoStickerSetDetailListView@ba48.initObserver\$4")
        (target as InfoStickerContext).stickerSelectSubject
          .onNext(Pair(value, true))
        TraceLogger.end("InfoStickerSetDetailListView@ba48.initObserver\$4")
      }
      26 -> {
        TraceLogger.begin("InfoStickerSetDetailListView@ba48.initObserver\$5")
        (target as InfoStickerContext).stickerSelectSubject
          .onNext(Pair(value, false))
        TraceLogger.end("InfoStickerSetDetailListView@ba48.initObserver\$5")
      }
      27 -> {
        TraceLogger.begin("InfoStickerSetListView@3ab4.initObserver\$5")
        (target as InfoStickerContext).stickerSetSelectSubject
          .onNext(Pair(value, true))
        TraceLogger.end("InfoStickerSetListView@3ab4.initObserver\$5")
      }
      28 -> {
        TraceLogger.begin("InfoStickerSetListView@3ab4.initObserver\$6")
        (target as InfoStickerContext).stickerSetSelectSubject
          .onNext(Pair(value, false))
        TraceLogger.end("InfoStickerSetListView@3ab4.initObserver\$6")
      }
      29 -> {
        TraceLogger.begin("LiveCDStickerPermissionManager@cbcb.fetchPermission\$1")
        val stickerPermissionResponse = value as StickerPermissionResponse
        // The permission flag is written only for status 0 with at least one sticker of type 10.
        // It is only ever set to true here, so any other response leaves the stored value as it
        // was.
        if (stickerPermissionResponse.status_code == 0) {
          if (stickerPermissionResponse.stickerList?.any { it?.getStickerType() == 10 } == true) {
            KevaRepoHolder2().repo.storeBoolean("is_has_live_cd_permission", true)
          }
        }
        // The completion callback runs whatever the response contained. A null target skips it.
        val doneFunc = target as (() -> Unit)?
        doneFunc?.invoke()
        TraceLogger.end("LiveCDStickerPermissionManager@cbcb.fetchPermission\$1")
      }
      30 -> {
        TraceLogger.begin("LiveCDStickerPermissionManager@cbcb.fetchPermission\$2")
        // The accepted value is ignored and the same optional completion callback runs.
        val doneFunc = target as (() -> Unit)?
        doneFunc?.invoke()
        TraceLogger.end("LiveCDStickerPermissionManager@cbcb.fetchPermission\$2")
      }
    }
  }

  private fun hostOf(url: String): String? {
    val trimmed = url.trim()
    val withScheme = if (trimmed.contains("://")) trimmed else "https://$trimmed"
    return Uri.parse(withScheme).host?.trimEnd('.')?.lowercase()
  }

  /**
   * Normalises the list entry by trimming spaces, leading dots and trailing dots, then lowercasing
   * it. For example, ".Example.com" becomes "example.com", which matches "example.com" and
   * "news.example.com" but not "badexample.com", because a suffix match needs the preceding dot.
   */
  private fun hostMatchesDomain(host: String, domain: String): Boolean {
    val normalized = domain.trim().trimStart('.').trimEnd('.').lowercase()
    // An entry that is blank after trimming matches no host.
    if (normalized.isEmpty()) {
      return false
    }
    return host == normalized || host.endsWith(".$normalized")
  }
}
