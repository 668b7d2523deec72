/*
 * Records page state per page object and maps btm strings to page details. Each object gets a
 * PageInfoStack in pageStacks. removePage can move a stack into a secondary store, and the getters
 * consult both. recordBtmNode and putPageRelatedInfo turn a PageInfo into a BtmPageInfo and file
 * it under the btm in one of two maps, chosen by whether the item is nested; getPageRelatedInfo
 * then reads them.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.android.bcm.impl.model.BcmPageInfo
import com.bytedance.android.btm.api.util.LazyKt
import com.bytedance.android.btm.impl.BtmServiceImpl
import com.bytedance.android.btm.impl.page.model.PageInfo
import com.bytedance.android.btm.impl.page.model.PageInfoStack
import X._0NVF
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object PageRecorder {

  val preferenceCache by lazy(PreferenceCacheProvider())

  /**
   * Lookups wrap the caller's object in a new WeakValueReference each time, so finding an entry
   * relies on how WeakValueReference compares its referents.
   */
  private val pageStacks = ConcurrentHashMap<WeakValueReference<*>, PageInfoStack>()
  private val pageStackByWeakRef = _0NVF<WeakValueReference<*>, PageInfoStack>(10)
  private val pageExtraByObject = ConcurrentHashMap<WeakValueReference<*>, BufferBtmHolder>()
  private val pageByView =
      Collections.synchronizedMap(WeakHashMap<View, WeakValueReference<*>>())

  private val synBtmIdMapLazy = lazy(SynBtmIdMapProvider())
  private val synEventBtmIdMapLazy = lazy(SynEventBtmIdMapProvider())
  /**
   * Starts from the lazyNonNull default. The init block swaps in synchronized wrappers of the
   * lazily built maps unless openPerfOpt is set.
   */
  private var synBtmIdPageRelatedInfoMap: MutableMap<String, BtmPageInfo?>
      by LazyKt.lazyNonNull(SynBtmIdMapDefault())
  private var synEventBtmIdPageRelatedInfoMap: MutableMap<String, BtmPageInfo?>
      by LazyKt.lazyNonNull(SynEventBtmIdMapDefault())

  init {
    if (!BtmServiceImpl.openPerfOpt) {
      synBtmIdPageRelatedInfoMap = Collections.synchronizedMap(synBtmIdMapLazy.value)
      synEventBtmIdPageRelatedInfoMap = Collections.synchronizedMap(synEventBtmIdMapLazy.value)
    }
  }

  private val fragmentByObject = ConcurrentHashMap<WeakValueReference<View>, WeakValueReference<Fragment>>()
  private val fragmentByView =
      Collections.synchronizedMap(WeakHashMap<View, WeakValueReference<Fragment>>())
  private val dialogFragmentByObject = ConcurrentHashMap<WeakValueReference<View>, WeakValueReference<DialogFragment>>()
  private val dialogByObject = ConcurrentHashMap<WeakValueReference<View>, WeakValueReference<Dialog>>()


  private val pendingViews = mutableListOf<WeakValueReference<View>>()
  private val pageRelatedInfoByKey = ConcurrentHashMap<String, BtmIdNode>()
  private val activityVisibilityMap = LinkedHashMap<WeakValueReference<Activity>, Boolean>()

  var pageStackEnabled: Boolean = false
  var lastPageInfoFound: Boolean = false
  var currentPageStack: PageInfoStack? = null

  /**
   * True if the object has a stack in either the live map or the secondary store filled by
   * removePage.
   */
  fun containsPage(o: Any?): Boolean {
    return pageStacks.containsKey(WeakValueReference(o)) || pageStackByWeakRef.LIZJ(WeakValueReference(o)) != null
  }

  /**
   * The removed stack is kept in the secondary store only when record mode is 1. In any other mode
   * it is dropped.
   */
  fun removePage(o: Any?) {
    val removed = pageStacks.remove(WeakValueReference(o))
    if (removed != null && BtmSettings.settings.getRecordSettings().getMode() == 1) {
      pageStackByWeakRef.LIZLLL(WeakValueReference(o), removed)
    }
  }

  fun findPageByItem(ri: BtmItem): Any? {
    // The key lookup wins. Failing that, the pager's adapter is asked for the item at index. A
    // negative index, a null adapter or a null pager gives null, and the fallback logs even when
    // the class name is null.
    val pageByKey = PageFinderHelper2.findPage(ri.key)
    if (pageByKey != null) {
      val className = pageByKey.javaClass.name
      BtmLogger.log("BtmPageRecorder_findPageByItem", FindPageByItemLog(className))
      return pageByKey
    } else {
      val viewPager = ri.pager
      if (viewPager != null) {
        val adapterIndex = ri.index
        var pageItem: Any? = null
        if (adapterIndex >= 0) {
          val adapter = viewPager.adapter
          if (adapter != null) {
            pageItem = adapter.LJJII(adapterIndex, viewPager)
          }
        }
        val className = pageItem?.javaClass?.name
        BtmLogger.log("BtmPageRecorder_findPageByItem", FindPageByItemLog2(className))
        return pageItem
      }
      return null
    }
  }

  fun findPageByPageId(pageId: String?): Any? {
    if (pageId == null) {
      return null
    }
    // Matches on the current entry of each stack only, checking live stacks first. The result is
    // whatever ref.get() yields, which can be null.
    for ((ref, stack) in pageStacks) {
      val current = stack.current()
      if (current.pageId == pageId) {
        return ref.get()
      }
    }
    for ((ref, stack) in pageStackByWeakRef.LJIIIIZZ()) {
      val current = stack.current()
      if (current.pageId == pageId) {
        return ref.get()
      }
    }
    return null
  }

  fun getFragmentByView(view: View): Fragment? {
    // Page mode 1 reads the WeakHashMap keyed by the view itself. Other modes read the map keyed
    // by a WeakValueReference of the view.
    return if (BtmSettings.settings.getPageSettings().getPageMode() == 1) {
      fragmentByView[view]?.get()
    } else {
      fragmentByObject[WeakValueReference(view)]?.get()
    }
  }

  fun getPageExtra(o: Any?): BufferBtmHolder? {
    if (o == null) {
      return null
    }
    return pageExtraByObject[WeakValueReference(o)]
  }

  fun findPageByInfo(pageInfo: PageInfo): Any? {
    // Unlike findPageByPageId, this scans every entry of each stack, but only in live stacks, not
    // the secondary store.
    for ((ref, stack) in pageStacks) {
      for (info in stack.all()) {
        if (info.pageId == pageInfo.pageId) {
          return ref.get()
        }
      }
    }
    return null
  }

  fun getPageInfo(o: Any?): PageInfo? {
    if (o == null) {
      return null
    }
    val className = o.javaClass.name
    // Goes through getPageStack, so stacks in the secondary store count too. The log is written
    // only when no current info is found.
    val stack = getPageStack(o)
    if (stack != null) {
      val current = stack.current()
      if (current != null) {
        return current
      }
    }
    BtmLogger.log("BtmPageRecorder_getPageInfo", GetPageInfoLog(className))
    return null
  }

  fun getPageStack(o: Any?): PageInfoStack? {
    if (o == null) {
      return null
    }
    return pageStacks[WeakValueReference(o)] ?: pageStackByWeakRef.LIZJ(WeakValueReference(o))
  }

  fun ensurePageExtra(o: Any?) {
    // Creates a holder only when the object has none, so repeated calls keep the first one.
    pageExtraByObject.getOrPut(WeakValueReference<Any?>(o)) { BufferBtmHolder() }
  }

  fun getOrCreatePageStack(o: Any?, initialized: Boolean): PageInfoStack {
    // initialized only matters when a new stack is created. An existing stack is returned
    // unchanged.
    return pageStacks.getOrPut(WeakValueReference<Any?>(o)) { PageInfoStack.Companion.createStack(initialized) }
  }

  fun putSourceBtm(btm: String?, sourceFlag: Boolean, extraFlag: Boolean, pageStack: String?, pageIndex: Int, page: Any) {
    val className = page.javaClass.name
    BtmLogger.log("BtmPageRecorder_putSourceBtm", PageInfoJsonProvider(className, btm, pageIndex, pageStack))
    // Logs every call but writes only when the page has a stack with a current entry. Otherwise
    // the btm is dropped.
    val stack = getPageStack(page)
    if (stack != null) {
      val current = stack.current()
      if (current != null) {
        current.putSourceBtm(btm, pageIndex, pageStack, sourceFlag, extraFlag)
      }
    }
  }

  fun getPageRelatedInfo(s: String?): BtmPageInfo? {
    // Null or empty keys return null. For a key present in both maps, the synBtmId map wins.
    return if (s.isNullOrEmpty()) {
      null
    } else {
      getSynBtmIdPageRelatedInfoMap2()[s] ?: synEventBtmIdPageRelatedInfoMap[s]
    }
  }

  fun getSynBtmIdPageRelatedInfoMap2(): MutableMap<String, BtmPageInfo?> {
    return synBtmIdPageRelatedInfoMap
  }

  fun recordBtmNode(btm: String, pageInfo: PageInfo, ri: BtmItem, unionItem: TreeNode3?) {
    // Non-nested items count as args btms and go to the event map. Nested ones go to the synBtmId
    // map and, when bit 0 of the feature flags is set, also become the page's latest BtmIdNode.
    // For example, flags 3 with a nested item does both, while flags 2 skips the node.
    val isArgsBtm = !ri.isNested()
    var unionId: String? = null
    var unionPre: String? = null
    if (unionItem != null) {
      unionId = unionItem.nodeId
      unionPre = unionItem.getBtmPath()
    }
    putPageRelatedInfo(btm, pageInfo, isArgsBtm, unionId, unionPre)
    if (ri.isNested()) {
      val opts = BtmSettings.settings.getFeatureSettings().flags
      if (opts and 1 != 0) {
        val latestBtmIdNode = BtmIdNode()
        latestBtmIdNode.showId = pageInfo?.pageShowId
        latestBtmIdNode.btm = btm
        pageInfo?.setLatestBtmIdNode(latestBtmIdNode)
      }
    }
  }


  fun putPageRelatedInfo(btm: String, pageInfo: PageInfo, isArgsBtm: Boolean, unionId: String?, unionPre: String?) {
    // srcBtm is set to the page btm only when the extracted btm differs from it. An extracted
    // "a.b" against a page btm of "a.c" yields "a.c"; equal values give null.
    val srcBtm = if (BtmUtils.extractBtm(btm) != pageInfo.pageBtm) pageInfo.pageBtm else null
    // Nested is the string "1" when findUnionPre finds something in the page's unionPre, else "0".
    val isNested = if (BtmUtils.findUnionPre(pageInfo.unionPre) != null) "1" else "0"
    val pageShowId = pageInfo.pageShowId
    val pageBtm = pageInfo.pageBtm ?: ""
    val pageId = pageInfo.pageId
    val instanceId = pageInfo.instanceId
    val lastPageShowId = pageInfo.lastPageShowId
    val step = pageInfo.step
    val recoveryFrom = pageInfo.recoveryFrom?.value
    // Only a BcmPageInfo contributes page params: its ecom_entrance value, or null when that is
    // absent.
    val pageParams = when (pageInfo) {
      is BcmPageInfo -> {
        val params = pageInfo.pageParams
        val ecomEntrance = params?.get("ecom_entrance")
        ecomEntrance
      }

      else -> null
    }
    val btmPageInfo = app.ui.BtmPageInfo(pageShowId, pageBtm, pageId, instanceId, lastPageShowId, false, step, unionId, unionPre, isNested, srcBtm, recoveryFrom, null , pageParams)
    // Only nested-item entries are also passed to preferenceCache.store.
    if (isArgsBtm) {
      synEventBtmIdPageRelatedInfoMap[btm] = btmPageInfo
    } else {
      getSynBtmIdPageRelatedInfoMap2()[btm] = btmPageInfo
      preferenceCache.store(btmPageInfo, btm)
    }
  }
}
