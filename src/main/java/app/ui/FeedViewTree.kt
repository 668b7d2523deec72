/*
 * Finds the window manager's root views by reflection and walks each one breadth-first into a node
 * tree, keeping only children the filter accepts. The caller maps the raw root list to views, then
 * each tree is paired with a class-id cache snapshot and passed to the callback, inline or on an
 * executor.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.crash.Npth
import com.ss.android.agilelogger.ALog
import java.util.ArrayDeque
import java.util.HashMap

/**
 * Every reflective handle below is lazy and becomes null, not an error, when the class is missing.
 */
@JvmField
val windowManagerGlobalClass: Lazy<Class<*>?> = lazy {
  runCatching { Class.forName("android.view.WindowManagerGlobal") }.getOrNull()
}

@JvmField
val getInstanceMethod = lazy { windowManagerGlobalClass.value?.getDeclaredMethod("getInstance") }

@JvmField
val viewsField = lazy {
  windowManagerGlobalClass.value?.getDeclaredField("mViews")?.apply { isAccessible = true }
}

/**
 * getInstance is static, so it is invoked with a null receiver.
 */
@JvmField
val windowManagerGlobal = lazy { getInstanceMethod.value?.invoke(null) }

fun collectViewInfos(
  treeContext: ViewTreeContext,
  rootViews: List<View>,
  filter: (View) -> Boolean,
  block: (List<Pair<ViewNode5, ClassIdSnapshot>>) -> Unit,
  async: Boolean,
) {
  val tree = mutableListOf<Pair<ViewNode5, ClassIdSnapshot>>()
  for (rootView in rootViews) {
    val deque = ArrayDeque<Pair<View, ViewNode5>>()
    val node = ViewTreeDumper3.createViewNode(treeContext, rootView)
    deque.add(rootView to node)
    // A rejected child is never queued, so its whole subtree is skipped too.
    while (!deque.isEmpty()) {
      val (view, viewNode) = deque.removeFirst()
      if (view is ViewGroup) {
        for (index in 0 until view.childCount) {
          val child = view.getChildAt(index)
          if (filter(child)) {
            val childNode = ViewTreeDumper3.createViewNode(treeContext, child)
            viewNode.children.add(childNode)
            deque.add(child to childNode)
          }
        }
        viewNode.toString()
      }
    }
    // The snapshot is taken after each root's walk, so it reflects the shared cache at that point.
    tree += node to ClassIdSnapshot(ViewNode5.classIdCache)
  }
  
  val task = Runnable { block(tree) }
  
  // Empty only when rootViews is empty; the callback then never runs.
  if (tree.isEmpty()) {
    ALog.e("FVT", "collectViewInfo error, rootView is empty  ${rootViews.size}")
    return
  }
  
  if (async) {
    ExecutorHolder11.executor().submit(Runnable { task.run() })
  } else {
    task.run()
  }
}

fun collectViewTreeInfos(
  entry: EntryType3,
  rootViews: List<View>,
  filter: (View) -> Boolean,
  block: (List<Pair<ViewNode5, ClassIdSnapshot>>) -> Unit,
  async: Boolean,
) {
  try {
    ALog.e("FVT", "collectViewTreeInfo start entry: $entry, rootView ${rootViews.size}")
    val ctx = ViewTreeContext(entry)
    collectViewInfos(ctx, rootViews, filter, block, async)
  } catch (e: Exception) {
    Npth.reportBizException("FeedViewTree", e, "collectViewTreeInfo error", HashMap<String, String>(), true)
    ALog.e("FVT", "collectViewTreeInfo error ", e)
  }
}

fun getTargetRootView(transform: (List<*>) -> List<View>): List<View> {
  return try {
    val fieldValue = viewsField.value?.get(windowManagerGlobal.value)
    // A null or non-list field value becomes an empty list.
    transform((fieldValue as? List<*>) ?: emptyList<Any>())
  } catch (e: Exception) {
    ALog.e("FVT", "getTargetRootView error ", e)
    emptyList()
  }
}
