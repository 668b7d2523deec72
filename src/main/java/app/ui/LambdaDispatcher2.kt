/*
 * Routes a six-argument callback to one of six handlers chosen by index, each casting target to
 * the presenter or component it expects. The constructor used must match the index: 0 needs an
 * EditPanelPresenter, 1 a RecordPanelPresenter, 2 an EffectPublishOldFuncAssem, 3 and 4 a
 * RecordStickerLogicComponent, 5 a CameraEffectCarouselPresenter, otherwise the cast throws.
 * Handlers 1 and 3 build a VEEffectFilterParam and hand it to the effect holder, 2 enables the
 * publish and mode buttons, 4 applies effect paths now or after a camera event, and 5 reports a
 * carousel switch and may select the new item. Any other index returns null.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.publish.detail.EffectPublishOldFuncAssem
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.vesdk.filterparam.VEEffectFilterParam
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * Every constructor passes 6 to LambdaBase, the same count as invoke's parameters.
 */
open class LambdaDispatcher2 : LambdaBase, SixArgFunction<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction; it alone decides which branch of invoke runs.
     */
    @JvmField
    val index: Int

    /**
     * Holds the object given to the constructor; invoke casts it to the type its index expects, so
     * assigning an object of another type makes that branch throw ClassCastException.
     */
    @JvmField
    var target: Any

    constructor(recordPanel: RecordPanelPresenter, index: Int) : super(6) {
        this.index = index
        this.target = recordPanel
    }

    constructor(carouselPresenter: CameraEffectCarouselPresenter, index: Int) : super(6) {
        this.index = index
        this.target = carouselPresenter
    }

    constructor(editPanel: EditPanelPresenter, index: Int) : super(6) {
        this.index = index
        this.target = editPanel
    }

    constructor(assem: EffectPublishOldFuncAssem, index: Int) : super(6) {
        this.index = index
        this.target = assem
    }

    constructor(stickerComponent: RecordStickerLogicComponent, index: Int) : super(6) {
        this.index = index
        this.target = stickerComponent
    }

    // 根据 index 分发到对应的回调逻辑
    final override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?): Any? {
        return when (index) {
            // Branch 0 forwards all six arguments, cast to their expected types, to the panel's
            // listener and returns its result, or false when there is no listener; a mismatched
            // argument throws before the call.
            0 -> (target as EditPanelPresenter).listener?.applyEffect(
                (arg1 as EffectModel),
                (arg2 as Number).toInt(),
                (arg3 as String),
                (arg4 as Boolean),
                (arg5 as String),
                (arg6 as String)
            ) ?: false
            1 -> {
                // Ids arrive as any Number and are widened to Long, so a boxed Int works as well.
                val requestId = (arg1 as Number).toLong()
                val effectId = (arg2 as Number).toLong()
                val filePath = arg3 as String?
                val effect = arg4 as Effect?
                val needReload = arg5 as Boolean
                val receiver = target as RecordPanelPresenter
                // The current effect is updated only for a non-null effect; the duration update,
                // prepareSwitch and filter application run either way.
                if (effect != null) {
                    receiver.getSecondaryApi().updateCurrentEffect(effect)
                }
                receiver.onDurationChanged(effectId)
                receiver.getEffectHolder().prepareSwitch()
                AppContextProvider6.getLogger().i("StickerCoreLogicComponent#IEffectController.switchEffect:effectId:${effectId}:filPath:${filePath}")
                // The switch start time is set after prepareSwitch and logging, right before the
                // filter is applied.
                receiver.getStickerMonitor().setSwitchStartTime(System.currentTimeMillis())
                receiver.getEffectHolder().applyEffectFilter(
                    VEEffectFilterParam().apply {
                        this.effectPath = filePath
                        this.useLongId = true
                        this.longStickerId = effectId
                        this.longRequestId = requestId
                        // A null effect gives an empty sticker tag.
                        this.stickerTag = effect?.extra ?: ""
                        this.needReload = needReload
                        // Both type checks can match; the slow-motion check runs second, so an
                        // effect that is both a music effect and triggers slow motion ends with
                        // AUDIO_SPEED.
                        if (StickerEffectUtils.isMusicEffect(effect)) {
                            this.effectFilterType = VEEffectFilterParam.EffectFilterType.MUSIC
                        }
                        if (EffectExtraHelper.getBooleanExtra(effect, false, "triggered_slow_motion")) {
                            this.effectFilterType = VEEffectFilterParam.EffectFilterType.AUDIO_SPEED
                        }
                        if (StickerEffectUtils.isMultiCameraEffect(effect)) {
                            this.multicamMode = true
                        }
                        // This runs inside the apply block, so onEffectSwitched is invoked with
                        // the id as a string before applyEffectFilter receives the parameter.
                        receiver.getEffectParams().onEffectSwitched.invoke(effectId.toString(), effect)
                    }
                )
            }
            2 -> {
                // Here arg3 is only tested for null, arg4 is a pack size compared against a byte
                // limit, arg5 holds the second cover and arg6 the first.
                val host = arg1 as PanelHost
                val name = arg2 as String
                val assigner = arg3
                val packSize = (arg4 as Number).toLong()
                val coverHolder2 = arg5 as ValueHolder<*>?
                val coverHolder1 = arg6 as ValueHolder<*>?
                val assem = target as EffectPublishOldFuncAssem
                // 获取当前模式下的数据
                when (assem.getEffectInitData().mode) {
                    EditMode.EDIT -> {
                        val originName = assem.getEffectInitData().effect?.name
                        // In EDIT mode the mode button is enabled when the name differs from the
                        // effect's name or an assigner exists, and the name has 2 to 25
                        // characters; an unchanged 10-character name with no assigner leaves it
                        // disabled.
                        val needEditCardTitle = name != originName
                        val assignerReady = assigner != null
                        // 编辑状态，修改投稿按钮的状态
                        assem.modeTextView?.setEnabled((needEditCardTitle || assignerReady) && name.length in 2..25)
                    }
                    EditMode.PUBLISH -> {
                        val context = host.getHostContext()
                        // True only when a context exists, the network is unavailable and the
                        // editor cache flag is on; in that case the publish entrance needs only a
                        // valid name.
                        val nameOnlyEntrance = context != null &&
                                !NetworkUtils.isNetworkAvailable(context) &&
                                AmeEditorCacheFlag.isAmeEditorCacheEnabled()

                        val isPublishModeReady = when (assem.getEffectInitData().iconViewType) {
                            IconViewType.DEFAULT -> {
                                val draftInfo = assem.getEffectInitData().draftInfo
                                // DEFAULT is ready when the draft yields a non-empty path or an
                                // assigner is present.
                                val path = if (draftInfo != null) {
                                    DraftInfoUtils.getDraftPath(draftInfo)
                                } else {
                                    null
                                }
                                (path != null && StringUtils.isNotEmpty(path)) || assigner != null
                            }
                            IconViewType.EFFECT_IMG_CREATOR -> {
                                val coverImage1 = coverHolder1?.value as EditImage?
                                val coverImage2 = coverHolder2?.value as EditImage?
                                if (assem.getEffectInitData().isAIGCEffect &&
                                    SettingsManager.getInstance().getBooleanValue("ame_aigc_effect_one_icon", true)) {
                                    coverImage1 != null && StringParser.isNotEmpty(coverImage1.url.path)
                                } else {
                                    coverImage1 != null && StringParser.isNotEmpty(coverImage1.url.path) &&
                                            coverImage2 != null && StringParser.isNotEmpty(coverImage2.url.path)
                                }
                            }
                        }

                        // A pack size of zero or less counts as ready. The limit starts at 8 *
                        // 1024 * 1024 = 8388608 bytes and is replaced by CreativeConfig's value
                        // unless that class cannot be loaded; with the default, a pack of 9000000
                        // bytes is not ready.
                        val isPropReady = if (packSize > 0) {
                            var maxPackSize = 8 * 1024 * 1024  // 默认 8MB
                            try {
                                maxPackSize = CreativeConfig.getInstance().maxPackSizeBytes
                            } catch (ignore: NoClassDefFoundError) {
                                // 类缺失时使用默认值
                            }
                            // The comparison is strict, so a pack exactly at the limit fails.
                            packSize < maxPackSize
                        } else {
                            true
                        }
                        val isNameReady = name.length in 2..25
                        val allReady =
                            isPublishModeReady && isNameReady && isPropReady
                        // Each view is updated only when it is non-null.
                        assem.modeTextView?.run {
                            setEnabled(allReady)
                        }
                        assem.publishEntranceView?.run {
                            // Offline with the cache flag on, a valid name but missing covers
                            // enables the publish entrance while the mode button stays disabled.
                            setEnabled(if (nameOnlyEntrance) isNameReady else allReady)
                        }
                    }
                }
                // Branch 2 returns Unit whatever the mode.
                Unit
            }
            3 -> {
                // Branch 3 follows branch 1, but it resolves the path through getEffectVePath,
                // takes resId and the tag from the effect and component, and builds the whole
                // parameter before recording the start time.
                val requestId = (arg1 as Number).toLong()
                val effectId = (arg2 as Number).toLong()
                val filePath = arg3 as String?
                val effect = arg4 as Effect?
                val needReload = arg5 as Boolean
                val isFromDraftRestore = arg6 as Boolean
                val receiver = target as RecordStickerLogicComponent
                if (effect != null) {
                    receiver.getSecondaryApi().updateCurrentEffect(effect)
                }
                receiver.onDurationChanged(effectId)
                EffectLogger5.logInfo("Call the VE operation and set the sticker to VE effectId = $effectId")
                val effectVePath = receiver.getEffectVePath(effect, filePath)
                val param = VEEffectFilterParam().apply {
                    this.effectPath = effectVePath
                    this.useLongId = true
                    this.longStickerId = effectId
                    this.longRequestId = requestId
                    this.resId = effect?.resourceId ?: ""
                    this.stickerTag = receiver.getStickerTag(effect)
                    this.needReload = needReload
                    if (StickerEffectUtils.isMusicEffect(effect)) {
                        this.effectFilterType = VEEffectFilterParam.EffectFilterType.MUSIC
                    }
                    if (EffectExtraHelper.getBooleanExtra(effect, false, "triggered_slow_motion")) {
                        this.effectFilterType = VEEffectFilterParam.EffectFilterType.AUDIO_SPEED
                    }
                    if (StickerEffectUtils.isMultiCameraEffect(effect)) {
                        this.multicamMode = true
                    }
                    // A draft restore requests synchronous resource loading and quick resource
                    // release.
                    if (isFromDraftRestore) {
                        this.isSyncLoadResource = true
                        this.resourceQuickRelease = true
                    }
                }
                receiver.getStickerMonitor().setSwitchStartTime(System.currentTimeMillis())
                // Unlike branch 1, no onEffectSwitched callback is invoked here.
                receiver.getEffectHolder().applyEffectFilter(param)
            }
            4 -> {
                val effect = arg1 as Effect?
                @Suppress("UNCHECKED_CAST")
                val filePath = arg2 as List<String>?
                @Suppress("UNCHECKED_CAST")
                val arMotionPath = arg3 as List<String>?
                val needReload = arg4 as Boolean
                // The request id here is an Int, where branches 1 and 3 use Long.
                val requestId = (arg5 as Number).toInt()
                val resolvedName = arg6 as String?
                val toVeParam = StickerMediaItem()
                    .apply { if (ResizeFeatureFlags.isResizeEnabled() && effect != null) applySdkExtra(effect.sdkExtra) }
                (target as RecordStickerLogicComponent).apply {
                    // With needReload the switch is deferred: a SwitchCallback carrying the same
                    // values observes the camera event, bound to lifecycleOwner; without it
                    // switchEffectPaths runs at once.
                    if (needReload) {
                        cameraApiComponent.getCameraEvent().observe(lifecycleOwner, SwitchCallback(this, filePath, arMotionPath, toVeParam, requestId, resolvedName))
                    } else {
                        switchEffectPaths(filePath, arMotionPath, toVeParam, requestId, resolvedName)
                    }
                }
                Unit
            }
            5 -> {
                val oldPos = (arg1 as Number).toInt()
                val pos = (arg2 as Number).toInt()
                val isFromClick = arg3 as Boolean
                val needRequest = arg4 as Boolean
                val lastPicEffect = arg5 as IconHolder?
                val selectedEffect = arg6 as IconHolder?
                val presenter = target as CameraEffectCarouselPresenter
                // Only when DebugFlags5 is enabled, a listener is added that is built from the
                // selected item, whether the presenter reports it as selected, and pos.
                if (DebugFlags5.isEnabled()) {
                    val selected = presenter.isEffectSelected(selectedEffect)
                    val triple = ValueTriple(selectedEffect, selected, pos)
                    presenter.addListener(AwS570S0100000_8(triple, 650))
                }
                // The switch is reported on every call, with "click" or "scroll" as the trigger
                // and the effect ids of the previous and selected items, or empty strings when
                // either is missing or converts to null.
                CarouselReporter.reportCarouselSwitch(
                    presenter.shortVideoContext,
                    "half_width_scroll_carousel",
                    if (isFromClick) "click" else "scroll",
                    0,
                    oldPos,
                    pos,
                    lastPicEffect?.let { CarouselItemConverter.toEffect(it)?.effectId } ?: "",
                    selectedEffect?.let { CarouselItemConverter.toEffect(it)?.effectId } ?: ""
                )
                // A new selection is requested only when needRequest is set, pos is above 0 and
                // the position changed; moving from 2 to 0 reports the switch but selects nothing.
                if (needRequest && pos > 0 && oldPos != pos) {
                    presenter.getEffectSource()?.also { effectSource ->
                        (ListUtils.safeGet(pos, presenter.carouselEffects) as IconHolder?)?.let { item ->
                            val propFromGroupModel = presenter.cameraApis.shortVideoContext.creativeModel.propFromGroupModel
                            if (item is CarouselTab) {
                                val bundle = Bundle()
                                BundleHelper.putString("tab_name", "carousel", bundle)
                                BundleHelper.putString("tab_key", "carousel", bundle)
                                // Favorite carousel items are tagged as selected from favorites;
                                // all other tabs as selected from trending.
                                BundleHelper.putString(
                                    "prop_selected_from",
                                    if (item is FavoriteCarouselItem) "prop_carousel_Favorites" else "prop_carousel_trending",
                                    bundle
                                )
                                BundleHelper.putString("carousel_open", "1", bundle)
                                // The converted effect is selected with the item's tab name and
                                // key, the position, the bundle and the group model taken from the
                                // creative model.
                                effectSource.selectEffect(
                                    CarouselItemConverter.toEffect(item),
                                    false,
                                    item.tabName,
                                    item.tabKey,
                                    "",
                                    pos,
                                    false,
                                    bundle,
                                    propFromGroupModel
                                )
                            }
                        }
                    }
                }
                // Branch 5 returns Unit whether or not a selection was made.
                Unit
            }
            else -> null
        }
    }
}
