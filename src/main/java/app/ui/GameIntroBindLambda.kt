/*
 * Binds a GameInfoCardModel into a GameIntroCardAssem by building the media list, swapping in a
 * fresh pager adapter, filling the intro text and translate controls, and marking the card loaded.
 * Host data read through getDataHandle decides the pager's sizing. The view model state decides
 * whether the translate hint stays.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.common.model.GameInfoCardModel
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCardAssem
import java.util.concurrent.ConcurrentHashMap

class GameIntroBindLambda(
    val assem: GameIntroCardAssem,
    val host: GameDetailMixPageHostView
) : Function2<Any?, GameInfoCardModel?, Unit> {
    override fun invoke(p1: Any?, p2: GameInfoCardModel?) {
        if (p2 != null) {
            assem.translateLoading?.setText(assem.loadingText)
        }

        val gameInfo = p2?.gameInfo
        var mediaList: List<Any>? = null
        gameInfo?.let { info ->
            val images = info.introductionImage
            // mediaList is set only when an introduction video exists; otherwise it stays null,
            // items becomes EmptyList2 and the pager is hidden further down.
            info.introductionVideo?.let { video ->
                mediaList = ListUtils17.join(images, video)
            }
        }
        val items = mediaList ?: EmptyList2

        val dataHandle = getDataHandle(host)
        val sceneValue = if (dataHandle != null) {
            // The host's adapter map may hold a "scene" Int; if the handle, map or key is missing,
            // sceneValue is null and isLandscapeScene receives null.
            val adapterMap = dataHandle.host?.getAdapter()?.get(dataHandle.key) as? ConcurrentHashMap<*, *>
            adapterMap?.get("scene") as? Int
        } else {
            null
        }

        val newAdapter = GameIntroPagerAdapter2(
            assem = assem,
            useScreenHeight = isLandscapeScene(sceneValue),
            initialItems = items
        )

        val viewPager = assem.viewPager
        val oldAdapter = viewPager?.adapter
        // The old adapter is also a page-change listener, so it is detached first; otherwise it
        // would keep receiving page events for the replaced items.
        if (oldAdapter is GameIntroPagerAdapter2) {
            viewPager?.removeOnPageChangeListener(oldAdapter)
        }

        viewPager?.addOnPageChangeListener(newAdapter)
        viewPager?.adapter = newAdapter
        viewPager?.pageMargin = GameIntroCardAssem.smallSpacing

        val introText = gameInfo?.introduction
        val displayText = introText ?: ""
        assem.introText?.let { textView ->
            textView.text = assem.filterBlankLines(displayText)
        }

        assem.translateButton?.text = assem.translateLabel
        assem.translateButton?.let { button ->
            setClickListener(button, IntroSeeMoreClickListener(host))
        }

        assem.updateTranslateVisibility()

        val translateHint = assem.translateHint
        translateHint?.let { hint ->
            setClickListener(hint, GameIntroToggleClickListener(assem))
        }

        // The language check only runs when translation is not available.
        val hideTranslateHint = assem.canTranslate() || run {
            val currentLanguage = LocaleUtils3.currentLanguage()
            // Reads the language from the view model state rather than from p2, and the cast
            // throws if that state is not a GameIntroAssemState.
            val languageCode = (assem.getViewModel7().getState() as GameIntroAssemState)
                .cardData?.gameInfo?.displayedLanguage ?: ""
            currentLanguage == languageCode
        }
        if (hideTranslateHint) {
            assem.translateHint?.let { hint ->
                setGone(hint)
            }
            setTopMargin(DisplayUtils3.dp2px(12f).toInt(), assem.introText)
        }

        assem.resetContentHeight(-2)

        // With no media the pager is made gone, and the content height is reset a second time
        // after hiding it.
        if (items.isEmpty()) {
            assem.viewPager?.let { pager ->
                setGone(pager)
            }
            assem.resetContentHeight(-2)
        }

        // Only the first move of loadState to 2 logs and notifies the source tag, so repeated
        // binds do not report success again.
        if (assem.loadState != 2) {
            assem.loadState = 2
            val logMessage = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("cardLoadingSuccess ")
                    .append(assem)
            )
            Logger26.info("MixCardBaseAssem", logMessage)
            val source = assem.getViewModel7().cardContext.getSourceTag()
            if (source != null) {
                source.onLoadingSucceeded()
            }
        }
    }
}
