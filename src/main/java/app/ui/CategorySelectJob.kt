/*
 * Selects a category: it reads the group list from a Success6 in categories, collapses every group
 * while loading each item and collecting the downloaded ones, then expands the group at targetId
 * and publishes it to dataState. The collected downloaded items go to itemsState. TraceLogger
 * begin and end bracket the work, including the early return.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.PrefabViewModel

suspend fun PrefabViewModel<Any,ChildListGroup<Any>>.CategorySelectJob(targetId: Int?) {
  TraceLogger.begin("PrefabViewModel@a372.selectCategory\$1")
  // Any other state, such as Loading2 or Failure5, yields null here, so the function ends the
  // trace and returns without changing any state.
  val categories = (categories.value as? Success6<*>).let { it?.value } as List<ChildListGroup<Any>>?
    ?: run {
      TraceLogger.end("PrefabViewModel@a372.selectCategory\$1")
      return
    }
  if (targetId != null) {
    selectedCategoryId = targetId
  }
  val niceAssets = mutableListOf<AssetEntry>()
  categories.forEach { current ->
    current.expanded = false
    current.items.forEach { model ->
      val result = createFetcher().loadItem(model)
      // The item's loadState is set from the loadItem result before its downloaded flag is
      // checked.
      model.loadState = if (result) 5 else 6
      if (model.downloaded) {
        niceAssets.add(model)
      }
    }
    // finish load current groups items
  }
  if (targetId != null) {
    // targetId is used here as a list index, and getOrNull gives null when it is out of range. For
    // example, 7 with three groups expands nothing.
    val current = categories.getOrNull(targetId)
    if (current != null) {
      current.expanded = true
      fetchData2()
      // remember the selected category of the panel
      AppLog3.debug("AME-editor", " recordSelectdCate " + "tt_creator_liquify" + "->" + "")
      EditorCache.store.put("key_pannel_selected_cate_" + "tt_creator_liquify", "")
      dataState.value = current
    }
  }
  // This runs even when targetId is null, so itemsState always gets the downloaded items.
  itemsState.value = niceAssets
  TraceLogger.end("PrefabViewModel@a372.selectCategory\$1")
}
