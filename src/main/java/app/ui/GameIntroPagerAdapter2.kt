/*
 * Pages through a game's intro images and videos inside the assem's view pager, and reports each
 * item the first time it is seen on the card's own tab. The constructor sizes pages from the first
 * item and the host's screen layout type. getPageWidth turns those sizes into a fraction of the
 * available width. Each page view is returned as its own key and compared by identity, and all
 * page-change callbacks route into reportItemShown.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCardAssem
import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class GameIntroPagerAdapter2(
    val assem: GameIntroCardAssem,
    val useScreenHeight: Boolean,
    initialItems: List<Any>
) : PagerAdapter(), LiveRoomPageListener {

    var items: List<Any> = initialItems
    /**
     * Keyed by the item itself, so equal items share one flag and only the first of them is
     * reported.
     */
    val shownItems: MutableMap<Any, Boolean>
    var sizeA: Float
    var sizeB: Float
    var layoutMode: Int

    init {
        layoutMode = 2
        shownItems = LinkedHashMap<Any, Boolean>().apply {
            for (item in items) {
                put(item, false)
            }
        }
        // Defaults from the raw screen width, kept when configureLayout returns early or meets a
        // layout type outside 0 to 3. The factors are reciprocals (9/16 and 16/9), so sizeB is
        // always about 16/9 of sizeA.
        sizeA = 0.5625f * DisplayMetricsUtil.getScreenWidth()
        sizeB = 1.7777778f * sizeA
        if (DisplayUtils3.isRtl()) {
            items = ListUtils17.copyItems(items)
            assem.viewPager?.viewTreeObserver?.let { observer ->
                val listener = PagerPreDrawListener(assem, this)
                observer.addOnPreDrawListener(listener)
                ViewTreeObserverRegistry.registerObserver(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
            }
        }
        ListUtils17.firstOrNull(items)?.let { item ->
            configureLayout(item)
        }
    }

    private fun availableWidth(): Int {
        val screenSize = if (useScreenHeight) {
            DisplayUtils3.getScreenHeight()
        } else {
            DisplayUtils3.getScreenWidth()
        }
        // Screen height replaces width when useScreenHeight is set; e.g. a 1080 px width with
        // largeSpacing 24 gives 1032.
        return screenSize - GameIntroCardAssem.largeSpacing * 2
    }

    private fun configureLayout(item: Any) {
        // Items that are neither a video nor an ImageModel leave the default sizes and layoutMode
        // 2 untouched.
        val imageType = when (item) {
            is GameStationGameInfo.Video -> item.cover?.imageType ?: 0
            is ImageModel -> item.imageType
            else -> return
        }
        var screenLayoutType = 0
        val hostContext = assem.getViewModel7().getHostContext()
        val dataHandle = if (hostContext != null) getDataHandle(hostContext) else null
        if (dataHandle != null) {
            val adapterData = dataHandle.host?.getAdapter()?.get(dataHandle.key)
            // A missing handle, map or key falls back to layout type 0, the full-width case.
            screenLayoutType = (adapterData as? ConcurrentHashMap<*, *>)?.get("screen_layout_type") as? Int ?: 0
        }
        val width = availableWidth()
        // With width 1000, type 0 and imageType 2 give sizeA 562.5 and sizeB 1000; another
        // imageType gives sizeB 1000 and sizeA 562.5. Types 1 and 2 halve these, type 3 scales
        // them by 0.33, and other types keep the earlier values.
        when (screenLayoutType) {
            0 -> {
                if (imageType == 2) {
                    sizeA = 0.5625f * width.toFloat()
                    sizeB = 1.7777778f * sizeA
                } else {
                    sizeB = 1.0f * width.toFloat()
                    sizeA = 0.5625f * sizeB
                }
            }
            1, 2 -> {
                if (imageType == 2) {
                    sizeA = 0.5625f * width.toFloat() * 0.5f
                    sizeB = 1.7777778f * sizeA
                } else {
                    sizeB = 1.0f * width.toFloat() * 0.5f
                    sizeA = 0.5625f * sizeB
                }
            }
            3 -> {
                if (imageType == 2) {
                    sizeA = 0.5625f * width.toFloat() * 0.33f
                    sizeB = 1.7777778f * sizeA
                } else {
                    sizeB = 1.0f * width.toFloat() * 0.33f
                    sizeA = 0.5625f * sizeB
                }
            }
        }
        val viewPager = assem.viewPager
        // imageType 2 sets layoutMode 1 and a pager as tall as sizeB; others set layoutMode 2 and
        // a height of sizeA, truncated to Int, e.g. 562.5 becomes 562.
        if (imageType == 2) {
            layoutMode = 1
            viewPager?.let { setHeight(sizeB.toInt(), it) }
        } else {
            layoutMode = 2
            viewPager?.let { setHeight(sizeA.toInt(), it) }
        }
        assem.resetContentHeight(-2)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // instantiateItem returns the page view, so the key given here is that view.
        removeView(item as? View, container)
    }

    override fun getCount(): Int = items.size

    override fun getItemPosition(obj: Any): Int = items.indexOf(obj)

    override fun getPageWidth(position: Int): Float {
        // Continuing the width-1000 example, layoutMode 1 gives 562.5/1000 = 0.5625 of the pager
        // per page, and layoutMode 2 gives 1000/1000 = 1.0.
        val size = if (layoutMode == 1) sizeA else sizeB
        return size / availableWidth().toFloat()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = layoutInflater(container.context)
        val view = inflate(inflater, R.layout.glq, container, false)
        val imageView = view.findViewById<ImageView>(R.id.l2o)
        val playOverlay = view.findViewById<View>(R.id.l2h)

        val item = ListProtector.get(items, position)
        // Videos show the play overlay and load their cover's first URL; anything else hides the
        // overlay and loads the first URL of an ImageModel, or an empty string when none is found.
        val imageUrl = when (item) {
            is GameStationGameInfo.Video -> {
                setVisible(playOverlay)
                item.cover?.urls?.let { ListUtils17.firstOrNull(it) } ?: ""
            }
            else -> {
                setGone(playOverlay)
                item.let { it as? ImageModel }?.urls?.let { ListUtils17.firstOrNull(it) } ?: ""
            }
        }

        val loader = ImageLoader2.get()
            .setUrl(imageUrl)
        loader.isRetryEnabled = true
        loader.into(imageView)

        container.addView(view)
        setClickListener(imageView, MediaViewerClickListener(assem, this, position))
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    fun reportItemShown(position: Int) {
        // Out-of-range positions, a missing host view or selected tab, or a selected tab other
        // than the card's tab all return before marking, so that item can still be reported later.
        if (position < 0 || position >= items.size) return

        val item = ListProtector.get(items, position)
        val vm = assem.getViewModel7()
        val host = vm.getHostContext()?.getContentView() ?: return

        val currentTab = host.getSelectedTab() ?: return
        val initialData = vm.initialData.value as MixCardInitialData
        if (currentTab.index != initialData.cardInfo.tabInfo.index) return

        // onPageScrolled and onPageSelected both call here, often many times per swipe, so this
        // check keeps the event to one per item.
        if (shownItems[item] == true) return

        when (item) {
            is ImageModel -> {
                val context = assem.getViewModel7().getHostContext()
                val tabName = (assem.getViewModel7().initialData.value as MixCardInitialData).cardInfo.tabInfo.tabName
                val builder = LiveEventFactory.createEvent("livesdk_gamepad_module_show")
                builder.putAllParams(toStringMap(getBaseData(createDataHandle(context))))
                builder.putValue("user_game_detail_picture", "module_name")
                // card_order is one-based, so position 0 is sent as "1".
                builder.putValue((position + 1).toString(), "card_order")
                builder.putValue(tabName, "tab_name")
                builder.send()
            }
            is GameStationGameInfo.Video -> {
                val context = assem.getViewModel7().getHostContext()
                val tabName = (assem.getViewModel7().initialData.value as MixCardInitialData).cardInfo.tabInfo.tabName
                val builder = LiveEventFactory.createEvent("livesdk_gamepad_module_show")
                builder.putAllParams(toStringMap(getBaseData(createDataHandle(context))))
                builder.putValue("user_game_detail_video", "module_name")
                builder.putValue((position + 1).toString(), "card_order")
                builder.putValue(tabName, "tab_name")
                builder.send()
            }
        }
        // Items of any other type send no event but are still marked shown.
        shownItems[item] = true
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        reportItemShown(position)
    }

    override fun onPageSelected(position: Int) {
        reportItemShown(position)
    }
}
