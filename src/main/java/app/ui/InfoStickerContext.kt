/*
 * Bundles what the info-sticker panel parts share: the editor-mode flag, the content provider,
 * observables for panel visibility and state, and subjects that carry selections of effects,
 * provider effects, sticker sets and assets, each paired with a boolean, plus load state and
 * events. Passing one instance around lets the parts publish and listen on the same channels.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import kotlin.Pair
import kotlin.jvm.functions.Function0

/**
 * As a data class it gets equals, hashCode and copy over all seventeen properties. Only
 * socialAvatarAnimationSubject has a default, and it is a new EventSubject per instance unless the
 * caller passes one.
 */
data class InfoStickerContext(
    val isEditorPro: Boolean,
    val infoStickerMultiLayerManager: StickerContentProvider,
    val panelShowOrHideObservable: Observable4<Boolean>,
    val pageSelectedSubject: DownloadListener4<Pair<PageInfo8, Int>>,
    val providerListShowHideSubject: DownloadListener4<Pair<Boolean, String>>,
    val stickerSelectSubject: DownloadListener4<Pair<Effect, Boolean>>,
    val providerStickerSelectSubject: DownloadListener4<Pair<ProviderEffect, Boolean>>,
    val stickerSetSelectSubject: DownloadListener4<Pair<StickerSetCategory, Boolean>>,
    val stickerSetDetailSelectSubject: DownloadListener4<Pair<Asset, Boolean>>,
    val stickerLoadSubject: DownloadListener4<LoadState62>,
    val eventSubject: DownloadListener4<StickerViewEvent>,
    val musicSelectSubject: DownloadListener4<Unit>,
    val panelStateObservable: Observable4<FilterState6>,
    val mobHelper: PanelActionListener2?,
    val disposable: DisposableBag,
    val openGifSecondPage: Function0<Unit>,
    val socialAvatarAnimationSubject: DownloadListener4<Boolean> = EventSubject<Boolean>()
)
