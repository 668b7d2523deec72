package Y

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import X.AudioTrackUtils
import X.EditAutoSaveDraftComponent
import X.EditPreviewApi
import X.EditorConfig2
import X.EditorContext2
import X.EditorUtils
import X.EditorViewHolder
import X.EPSceneLegacyComponent
import X.FeatureFlags49
import X.FeatureGate59
import X.FilterValueCalculator
import X.ListUtils16
import X.LyricPlaybackListener
import X.LyricStickerPresenter
import X.LyricTrackListener
import X.MainThreadRunner
import X.MainTrackTransitionView
import X.NleFilterReader
import X.NleModelProvider
import X.PanelBounceEvent
import X.PanelGateUtils
import X.PanelStickerChecker
import X.PublishEditHelper2
import X.PublishEditHelper3
import X.StickerListenerRegistry
import X.ThemeAttrResolver
import X.ThemeAttrResolver2
import X.ThemeFlag
import X.ThemeUtils
import X.ViewUtils5
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.track.TrackShowType
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

class AObserverS127S0300000_8(private val capture0: Any?, private val capture1: Any?, private val capture2: Any?, private val dispatchIndex: Int) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    // One merged observer class; dispatchIndex picks the behaviour.
    when (dispatchIndex) {
      0 -> {
        val filterBean = PublishEditHelper3.getSelectedFilterBean((capture0 as EditAutoSaveDraftComponent).getPublishEditModel19(), capture1 as EditorConfig2)
        val isSinglePhoto = PublishEditHelper3.isSinglePhoto((capture0 as EditAutoSaveDraftComponent).getPublishEditModel19())
        val pair: Pair<FilterBean?, Float>
        if (!isSinglePhoto && !PublishEditHelper3.isUgcAnchor((capture0 as EditAutoSaveDraftComponent).getPublishEditModel19())) {
          pair = Pair(null, 0.0f)
        } else {
          val nleHolder = (capture0 as EditAutoSaveDraftComponent).getEditPreviewApi55().getNleHolder()
          pair = NleFilterReader.readFilter(if(nleHolder != null) NleModelProvider.getModel(nleHolder.getNleEditor()) else null)
        }
        val lastEffectBean = pair.first;
        val lastIntensity = pair.second;
        if (lastEffectBean != null && filterBean.getId() != lastEffectBean.getId()) {
          val filterIntensityStore = (capture0 as EditAutoSaveDraftComponent).getEditPreviewApi55().getFilterIntensityData().getValue();
          if (filterIntensityStore == null) {
            return Unit
          }

          val filterStore = (capture0 as EditAutoSaveDraftComponent).getEditPreviewApi55().getFilterStoreData().getValue();
          if (filterStore == null) {
            return Unit
          }

          filterIntensityStore.update(lastEffectBean, FilterValueCalculator.calculate(lastEffectBean, lastIntensity, filterStore));
          val editPreviewApi = (capture0 as EditAutoSaveDraftComponent).getEditPreviewApi55();
          if (editPreviewApi is EditPreviewApi) {
            editPreviewApi?.applyFilter(lastEffectBean);
          }
        } else {
          val editPreviewApi = (capture0 as EditAutoSaveDraftComponent).getEditPreviewApi55();
          if (editPreviewApi is EditPreviewApi) {
            editPreviewApi?.applyFilter(filterBean);
          }
        }


        if (PublishEditHelper2.hasNleDraftData((capture0 as EditAutoSaveDraftComponent).getPublishEditModel19())) {
          (capture0 as EditAutoSaveDraftComponent).getEditorProApi9()?.onDestroy2()
        }

        (capture2 as LiveData<Object>).removeObservers(capture0 as EditAutoSaveDraftComponent)
      }
      1 -> {
        val it = t as PanelBounceEvent?
        if (it != null) {
          val component = capture0 as EPSceneLegacyComponent
          val holder = capture1 as EditorViewHolder
          val ctx = capture2 as EditorContext2
          var isHidden = it.show || PanelStickerChecker.isStickerPanel(it.key)
          if (!EditorProNleSync.flagB && EditorProNleSync.flagC) {
            isHidden = false
          }

          component.audioCopyrightShown = isHidden
          ViewUtils5.setVisibility(if(isHidden) View.INVISIBLE else View.VISIBLE, holder.rootView)
          val audioCopyrightView = holder.audioCopyrightView
          if (audioCopyrightView != null) {
            ViewUtils5.setVisibility(if(isHidden) View.INVISIBLE else View.VISIBLE, audioCopyrightView)
          }
          val audioCopyrightTextStrip = holder.audioCopyrightTextStrip
          if (audioCopyrightTextStrip != null) {
            ViewUtils5.setVisibility(if(isHidden) View.INVISIBLE else View.VISIBLE, audioCopyrightTextStrip)
          }
          val currentPanel = component.getStateApi().getEditorStateData().getValue()?.panel
          val aubioView = holder.aubioView
          if (aubioView != null) {
            ViewUtils5.setVisibility(if(!isHidden && PanelGateUtils.isPanelAllowed(currentPanel)) View.VISIBLE else View.INVISIBLE, aubioView)
          }
          ViewUtils5.setVisibility(if(!isHidden && component.isPendingFlag && !component.isShortVideo()) View.VISIBLE else View.INVISIBLE, holder.relightView)
          // True when the gate is on and the panel is not one of the listed ones.
          val needShowTrackAll = FeatureGate59.isEnabled() && ListUtils16.listOf("adjust_range_panel", "sound_adjust_panel", "customize_cutout_panel", "smart_trim_panel").none { panel -> panel == it.key }
          if (isHidden) {
            if (it.key == "video_transition") {
              component.getTrackAbilityApi()?.updateState(AFwS230S0000000_8.`get$arr$`(331))
              component.getTrackAbilityApi()?.switchSubTrackUIState(TrackShowType.NORMAL_WITHOUT_OVERLAY)
              MainThreadRunner.postOnMainThread(0L, AwS535S0100000_8(component, 653))
            } else if (it.key == "magic_panel" || it.key == "video_anim_panel") {
              component.getTrackAbilityApi()?.updateState(AFwS230S0000000_8.`get$arr$`(332))
            }
            if ((it.key != "sound_adjust_panel" && it.key != "customize_cutout_panel") || !ThemeFlag.enabled.value) {
              component.getWindow2()?.navigationBarColor = ThemeUtils.getColorAttr(R.attr.bm, component.requireEditorProActivity())
            }
            if (needShowTrackAll) {
              FeatureFlags49.onPanelShown()
            }
          } else {
            component.getWindow2()?.let { window ->
              val activity = component.requireEditorProActivity()
              val navColor = ThemeAttrResolver2.resolveColor(ThemeAttrResolver.resolveThemeAttr(), activity)
              if (navColor != null) {
                window.navigationBarColor = navColor
              }
            }
            if (it.key == "video_transition") {
              val trackView = component.getTrackAbilityApi()?.getTrackView()
              (trackView as? MainTrackTransitionView)?.unSelectTransition()
              component.getTrackAbilityApi()?.updateState(AFwS230S0000000_8.`get$arr$`(334))
              component.getTrackAbilityApi()?.switchSubTrackUIState(TrackShowType.NORMAL)
            } else if (it.key == "magic_panel" || it.key == "video_anim_panel") {
              component.getTrackAbilityApi()?.updateState(AFwS230S0000000_8.`get$arr$`(335))
            }
            if (it.key == "video_effect_panel") {
              component.hideStickerHint()
            }
            if (it.key == "aigc_generate_panel") {
              component.getTrackAbilityApi()?.updateState(AFwS230S0000000_8.`get$arr$`(336))
            }
            if (needShowTrackAll) {
              EditorUtils.updateStatus(ctx, "update_status_null_effect_track", Unit)
              val showNullAudioTrack = AudioTrackUtils.shouldShowNullAudioTrack(ctx, false)
              ctx.getStatusBus().post(showNullAudioTrack, "status_show_null_audio_track", false)
              return
            }
          }
        }
      }
      2 -> {
        val it = t as PanelBounceEvent
        if (it.key == "customize_cutout_panel") {
          StickerListenerRegistry.unregister(capture0 as LyricPlaybackListener)
          (capture1 as LyricStickerPresenter).getEditorContext()?.getLyricTrackController()?.detachListener(capture2 as LyricTrackListener)
          if (!it.show) {
            StickerListenerRegistry.register(capture0 as LyricPlaybackListener)
            (capture1 as LyricStickerPresenter).getEditorContext()?.getLyricTrackController()?.attachListener(capture2 as LyricTrackListener)
          }
        }
      }
    }
  }
}
