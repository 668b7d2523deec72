/*
 * Wraps the host's anchor view in a split layout whose end-edge drawer holds comment fragments,
 * one per tag. Sections are registered with addSection, which adds their fragment and records a
 * SectionEntry under the tag. tryOpenSection then shows that fragment through switchSection and
 * slides the drawer open. currentTag, the sections map and dragOffset are shared by the open,
 * close, width and drag-type logic, and isSectionVisible treats a drawer that is mid-drag as
 * visible. Each decision about whether the split may be used goes through SplitConfig with the
 * last Configuration received in onConfigurationChanged, which also closes the drawer once the
 * split becomes unavailable.
 */
package app.ui

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.tablet.impl.business.split.split.DrawerLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS11S0120000_32

/**
 * The constructor's isReversed parameter is not read anywhere in the class body.
 */
class CommentSplitLayout(
    val host: HostActivity,
    val fragmentManager: FragmentManager,
    val anchorView: View,
    isReversed: Boolean
) : SplitSectionPanel, ConfigurationChangeListener {

    var rootView: FrameLayout? = null
    var panelContainer: FrameLayout? = null
    var fragmentContainer: FrameLayout? = null
    var drawerLayout: DrawerLayout? = null

    /**
     * Starts empty, so computeSectionWidth returns 0 until a section is added or switched to.
     */
    var currentTag: String = ""

    /**
     * Keyed by fragment tag; switchSection only shows or hides fragments whose tag is a key here.
     */
    val sections = hashMapOf<String, SectionEntry>()

    /**
     * Only read in a log message in onConfigurationChanged; nothing in this class assigns it.
     */
    var lastCloseManually: Boolean = false

    /**
     * Sizes last passed to setPanelSize; addSection hands them to each newly added section, so
     * sections added before any call get 0 by 0.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    /**
     * closeSectionImmediately sets closePending; closeSection and onConfigurationChanged clear it.
     * onConfigurationChanged sets reopenPending; both close methods clear it.
     */
    var closePending: Boolean = false
    var reopenPending: Boolean = false
    var configuration: Configuration? = null
    /**
     * Read by isSectionVisible, where any nonzero value counts as visible. No code in this class
     * assigns it.
     */
    var dragOffset: Float = 0f
    var drawerListener: DrawerLayoutListener? = null

    /**
     * A set, so adding the same listener twice keeps one entry, and removing it once drops it.
     */
    val panelCallbacks = hashSetOf<SectionListener>()

    init {
        hashMapOf<String, Any>()

        // Registers this instance with BlockUserRegistry under the host's hash code.
        BlockUserRegistry.addObserverForHash(host.hashCode(), this)

        rootView = ViewHelper.inflate(
            R.layout.fka,
            ViewHelper.wrapContext(anchorView.context),
            null
        ) as FrameLayout
        panelContainer = rootView?.findViewById(R.id.egd)
        fragmentContainer = rootView?.findViewById(R.id.ei5)
        drawerLayout = rootView?.findViewById(R.id.fxf)

        // The anchor view becomes the first child of the panel container, which applyDragOffset
        // later resizes. Android's addView throws if the anchor already has a parent.
        panelContainer?.addView(anchorView)

        val listener = DrawerLayoutListener(this)
        drawerListener = listener

        val layout = drawerLayout
        if (layout != null) {
            // The drawer's listener list is created on demand, so the drag listener can be added
            // even before anything else has registered.
            if (layout.drawerListeners == null) {
                layout.drawerListeners = ArrayList()
            }
            @Suppress("UNCHECKED_CAST")
            (layout.drawerListeners as ArrayList<Any?>).add(listener)
        }

        SplitConfig.updateConfig(host, null)
    }

    override fun addSection(section: CommentPageHost) {
        val holder = SectionState()
        val tag = section.tag()

        AppLogger.log("commentSplit", "addSection tag: $tag")

        val fragment = section.fragment()

        // Runs only when the fragment manager has no fragment with this tag. Otherwise neither the
        // map nor currentTag changes, and the new section object is dropped.
        val existing = fragmentManager.findFragmentByTag(tag)
        if (existing == null) {
            AppLogger.log("commentSplit", "addSection begin add")
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.ei5, fragment, tag)
            // commit() schedules the transaction instead of running it, so the fragment may not
            // count as added when switchSection runs right after.
            transaction.commit()

            currentTag = tag
            sections[tag] = SectionEntry(section, holder)

            section.setSize(screenWidth, screenHeight)
            // Done after the entry is stored, so the drag type reflects the drawer state with the
            // new section present.
            updateDragType()

            drawerLayout?.addOnLayoutChangeListener(LayoutChangeWrapper(
                AwS11S0120000_32(this, true, false, 0), 2
            ))
        }
    }

    /**
     * The parent listener is ignored; the call only refreshes the split configuration.
     */
    override fun attachParent(parent: ParentListener) {
        return refreshConfig()
    }

    /**
     * Returns false when the split cannot be used. Otherwise it returns true whenever a drawer
     * exists, even if it did not open.
     */
    override fun tryOpenSection(tag: String, trackClick: Boolean): Boolean {
        AppLogger.log("commentSplit", "tryOpenSection")
        val availableSplit = SplitConfig.isAvailable(host, configuration)

        if (!availableSplit) {
            AppLogger.log("commentSplit", "tryOpenSection no")
            return false
        }

        AppLogger.log("commentSplit", "openSection")

        if (isSectionAvailable()) {
            val drawerOpen = if (drawerLayout != null && drawerLayout!!.isDrawerOpen()) true else false

            // Tapping the icon for the section that is already open toggles it closed and logs
            // is_open=1. Without trackClick, nothing happens.
            if (drawerOpen && currentTag == tag) {
                AppLogger.log("commentSplit", "openSection no")

                if (trackClick) {
                    val map = ParamsBuilder()
                    map.putInt(1, "is_open")
                    val params = map.params
                    EventTracker.trackEventAll("comment_split_click_comment_icon", params)
                    closeSection()
                }
            } else {
                if (trackClick) {
                    val map2 = ParamsBuilder()
                    map2.putInt(0, "is_open")
                    val params2 = map2.params
                    EventTracker.trackEventAll("comment_split_click_comment_icon", params2)
                }
                // Opens the drawer only if the tagged fragment was found and shown. Otherwise the
                // drawer stays as it was, but the method still returns true.
                val hasSection = switchSection(tag)
                if (hasSection && drawerLayout != null) {
                    val controller = drawerLayout?.controller
                    if (controller != null) {
                        val drawer = controller.drawer
                        // 8388613 is Gravity.END
                        val gravity = 8388613
                        val drawerView = drawer.findDrawerView(gravity)
                        // Fails hard when the layout has no drawer child at the end edge.
                        if (drawerView == null) {
                            throw IllegalArgumentException(
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append("No drawer view found with gravity ")
                                        .append(GravityNames.name(gravity))
                                )
                            )
                        }
                        // Opens the drawer with animation, since the second argument matches the
                        // animated close in closeSection.
                        drawer.setDrawerViewOpen(drawerView, true)
                    }
                }
            }
        }

        if (drawerLayout != null) return true
        return false
    }

    override fun refreshConfig() {
        SplitConfig.updateConfig(host, null)
    }

    override fun resetPanel() {
        // empty
    }

    override fun removePanelCallback(listener: SectionListener) {
        panelCallbacks.remove(listener)
    }

    /**
     * Falls back to the bare anchor view if inflation left no root.
     */
    override fun getPanelView(): View {
        val root = rootView
        if (root != null) return root
        return anchorView
    }

    /**
     * Reports a width only while the drawer is fully open, so a drawer that is mid-drag reports 0
     * here.
     */
    override fun getPanelWidth(): Int {
        if (drawerLayout != null && drawerLayout!!.isDrawerOpen()) {
            val width = computeSectionWidth(false)
            return width
        }
        return 0
    }

    override fun getCurrentSectionTag(): String {
        return currentTag
    }

    /**
     * Closes the drawer with animation and clears both pending flags. Returns false and does
     * nothing when neither open nor being dragged.
     */
    override fun closeSection(): Boolean {
        if (isSectionVisible()) {
            reopenPending = false
            closePending = false
            if (drawerLayout != null) {
                val controller = drawerLayout?.controller
                if (controller != null) {
                    val drawer = controller.drawer
                    drawer.closeDrawer(8388613, true)
                }
            }
            return true
        }
        return false
    }

    override fun isSectionVisible(): Boolean {
        val drawerOpen = if (drawerLayout != null && drawerLayout!!.isDrawerOpen()) true else false
        if (drawerOpen || dragOffset != 0f) return true
        return false
    }

    override fun addPanelCallback(listener: SectionListener) {
        panelCallbacks.add(listener)
    }

    /**
     * Same guard as closeSection, but closes the drawer without animation and leaves closePending
     * set.
     */
    override fun closeSectionImmediately(): Boolean {
        if (isSectionVisible()) {
            reopenPending = false
            closePending = true
            if (drawerLayout != null) {
                val controller = drawerLayout?.controller
                if (controller != null) {
                    val drawer = controller.drawer
                    drawer.closeDrawer(8388613, false)
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns the entry only while the fragment manager still knows the tag, so an entry whose
     * fragment is gone yields null.
     */
    override fun getPanelItem(tag: String): SectionHolder? {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return sections[tag]
        }
        return null
    }

    override fun isSectionAvailable(): Boolean {
        AppLogger.log("commentSplit", "isSectionAvaiable")
        val availableSplit = SplitConfig.isAvailable(host, configuration)
        if (!availableSplit) {
            AppLogger.log("commentSplit", "isSectionAvaiable no")
            return false
        }
        return true
    }

    /**
     * Sizes are pushed to every registered section and kept for ones added later.
     */
    override fun setPanelSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        for ((_, section) in sections.entries) {
            section.info.setSize(width, height)
        }
    }

    /**
     * Drag type is 2 while the section is open or being dragged, otherwise 0.
     */
    fun updateDragType() {
        var dragType = 0
        if (isSectionVisible()) {
            sections[""]
            dragType = 2
        }
        drawerLayout?.setSplitDragType(dragType)
    }

    // Shrinks the main content by the section width scaled with the drag offset
    fun applyDragOffset(offset: Float) {
        val firstChild = panelContainer?.getChildAt(0)
        if (firstChild != null) {
            val params = firstChild.layoutParams
            // An offset of 0 resets the width to MATCH_PARENT (-1). Otherwise the width is the
            // drawer width minus the section width times the offset; with a drawer 1200 wide, a
            // section 400 wide and offset 0.5 that is 1200 - 200 = 1000.
            if (offset == 0f) {
                params.width = -1
            } else if (drawerLayout != null && drawerLayout?.width!! > 0) {
                val panelWidth = computeSectionWidth(false)
                params.width = (drawerLayout!!.width - panelWidth * offset).toInt()
            }
            // Applied even when the drawer has zero width, in which case the params are reapplied
            // unchanged.
            ViewHelper.setLayoutParams(firstChild, params)
            firstChild.requestLayout()
        }
    }

    /**
     * For the tag "comment_page_tablet_new" with useDrawerWidth set, the section spans the whole
     * drawer. Otherwise the width comes from the current tag's entry, or is 0 when there is none.
     */
    fun computeSectionWidth(useDrawerWidth: Boolean): Int {
        val isTabletNew = currentTag == "comment_page_tablet_new"

        if (isTabletNew && useDrawerWidth) {
            if (drawerLayout != null) {
                return drawerLayout?.width!!
            }
            return 0
        }
        val section = sections[currentTag]
        if (section != null) {
            return section.width
        }
        return 0
    }

    fun switchSection(tag: String): Boolean {
        val manager = fragmentManager
        val transaction = manager.beginTransaction()
        var result = false

        // Fragments whose tags are not registered are left alone. Of the registered ones, only
        // added fragments are shown or hidden.
        val fragments = manager.fragments
        for (fragment in fragments) {
            if (sections.keys.contains(fragment.tag)) {
                if (fragment.tag == tag) {
                    if (fragment.isAdded) {
                        transaction.show(fragment)
                        result = true
                    }
                } else if (fragment.isAdded) {
                    transaction.hide(fragment)
                }
            }
        }

        // Committed even when nothing matched. currentTag moves only if the target fragment was
        // found and added.
        transaction.commit()

        if (result) {
            currentTag = tag
        }
        return result
    }

    /**
     * Configuration changes for other activities are ignored.
     */
    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        if (host != activity) return

        AppLogger.log("commentSplit", "onConfigurationChanged lastCloseManually: $lastCloseManually")

        // Stored first so the drag type update and the availability check below use the new
        // configuration.
        configuration = newConfig
        updateDragType()

        SplitConfig.updateConfig(activity, newConfig)

        if (!isSectionAvailable()) {
            // Once the split is no longer usable, the drawer is closed and reopenPending records
            // that it should come back.
            reopenPending = true
            closePending = false

            val drawerOpen = if (drawerLayout != null && drawerLayout!!.isDrawerOpen()) true else false
            // A fully open drawer is closed without animation. Otherwise, for example mid-drag,
            // the close is animated.
            if (drawerOpen) {
                if (drawerLayout != null) {
                    val controller = drawerLayout?.controller
                    if (controller != null) {
                        val drawer = controller.drawer
                        drawer.closeDrawer(8388613, false)
                    }
                }
            } else {
                if (drawerLayout != null) {
                    val controller = drawerLayout?.controller
                    if (controller != null) {
                        val drawer = controller.drawer
                        drawer.closeDrawer(8388613, true)
                    }
                }
            }
        }
    }
}
