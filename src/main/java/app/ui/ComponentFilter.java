/*
 * Removes hidden components from a slash page using a caller's predicate that returns true for
 * anything to hide. The node tree under the "page" key is pruned recursively through filterNode,
 * and each list in componentListsByKey is filtered item by item. componentsByKey passes through
 * unchanged. This code builds new maps and does not write to the input's maps.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// 컴포넌트 필터링 유틸리티
public final class ComponentFilter {
	public static final int DEFAULT_FLAG = 0;

	public static SlashPageData filterComponents(SlashPageData data, Function1 shouldHide) {
		SlashNode bx = data.treeMap.get("page");
		if (bx != null) {
			// The LinkedHashMap copy keeps the original key order and replaces only the "page"
			// entry.
			HashMap<String, SlashNode> linkedHashMap = new LinkedHashMap<>();
			linkedHashMap.putAll(data.treeMap);
			SlashNode filterNode = filterNode(data.treeMap.get("page"), shouldHide);
			// A hidden root still yields a page node, copied with an empty child list, so the tree
			// keeps a "page" entry.
			if (filterNode == null) {
				bx = SlashNode.copyWithChildren(bx, new ArrayList<>());
			} else {
				bx = filterNode;
			}
			linkedHashMap.put("page", bx);
			data = new SlashPageData(linkedHashMap, data.componentListsByKey, data.componentsByKey);
		}
		Map<String, List<ComponentItem>> componentListsByKey = data.componentListsByKey;
		HashMap linkedHashMap2 = new LinkedHashMap<>(MapUtils4.capacityFor(componentListsByKey.size()));
		for (Map.Entry<String, List<ComponentItem>> entry : componentListsByKey.entrySet()) {
			Object key = entry.getKey();
			List<ComponentItem> componentItems = entry.getValue();
			ArrayList arrayList = new ArrayList<>();
			for (Object obj : componentItems) {
				// shouldHide must return a Boolean. True drops the item, and the remaining items
				// keep their order.
				if (!((Boolean) shouldHide.invoke(obj)).booleanValue()) {
					arrayList.add(obj);
				}
			}
			linkedHashMap2.put(key, arrayList);
		}
		return new SlashPageData(data.treeMap, linkedHashMap2, data.componentsByKey);
	}

	/**
	 * Returns null for a null or hidden node, which drops its whole subtree. Otherwise it returns
	 * a copy holding only the visible children. For example, a node with children A and B, where B
	 * is hidden, comes back with only A.
	 */
	public static SlashNode filterNode(SlashNode node, Function1 shouldHide) {
		if (node == null) {
			return null;
		}
		if (((Boolean) shouldHide.invoke(node.nodeData)).booleanValue()) {
			return null;
		}
		ArrayList arrayList = new ArrayList<>();
		Iterator it = ListUtils10.copyList(node.children).iterator();
		while (it.hasNext()) {
			SlashNode filterNode = filterNode((SlashNode) it.next(), shouldHide);
			if (filterNode != null) {
				arrayList.add(filterNode);
			}
		}
		return SlashNode.copyWithChildren(node, arrayList);
	}
}
