/*
 * Wraps another priority provider and, when enabled, narrows its global components to an allow
 * list. The allow list comes from the photo-mode config or, failing that, from a built-in key
 * list. The first enabled call that gets non-null data builds a filtered copy and caches it, and
 * later enabled calls return that copy whatever the delegate returns. When disabled, each call
 * passes straight through to the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilteredComponentPriorityProvider implements ComponentPriorityProvider {
    // Components kept when the configured allow list is empty.
    public final List<String> allowedComponentKeys = ArraysUtils.asList(new String[]{"anchor_poi", "anchor_shop", "anchor_tts_gift_card", "bottom_container_download_progress_bar", "bottom_container_photomode_dot_page_control", "bottom_container_photomode_page_control", "left_container_author", "left_container_description", "left_container_see_translation", "left_container_left_bottom_container_anole_slot", "low_tag_live_photo", "right_container_avatar", "right_container_clear_mode", "right_container_comment", "right_container_digg", "right_container_favorite", "right_container_music_cover", "right_container_share", "title_container_author", "top_bottom_container_photomode_indicator", "genre_tag_live_photo", "genre_tag_photo", "left_container_social_repost"});
    /**
     * Assigned only once the filtered copy is built and never cleared, so later changes to the
     * delegate's data or the allow list are not picked up.
     */
    public FeedComponentPriorityData cachedPriority;
    /**
     * Source of the unfiltered data; while it is null and nothing is cached, the method returns
     * null.
     */
    public ComponentPriorityProvider delegate;
    /**
     * When false, the delegate's data is returned as is and the cache is neither read nor filled.
     */
    public boolean enabled;

    // When enabled, returns a cached copy of the delegate's data reduced to the allowed components.
    @Override // X.ComponentPriorityProvider
    public final FeedComponentPriorityData getComponentPriority() {
        List copiedList;
        HashMap hashMap;
        ComponentPriorityProvider componentPriorityProvider = this.delegate;
        // The delegate is queried on every call, even when the cached copy will be returned.
        FeedComponentPriorityData delegateData = componentPriorityProvider != null ? componentPriorityProvider.getComponentPriority() : null;
        if (!this.enabled) {
            return delegateData;
        }
        if (this.cachedPriority == null && delegateData != null) {
            // The photo-mode allow list takes precedence; a null list falls back to
            // allowedComponentKeys just as an empty one does.
            List<String> allowComponents = PhotoModeConfigKt.getConfig().allowComponents;
            if (allowComponents == null || allowComponents.isEmpty()) {
                allowComponents = this.allowedComponentKeys;
            }
            // If the chosen list is empty, no copy is made and the delegate's data is returned
            // unfiltered.
            if (!allowComponents.isEmpty()) {
                // A fresh object with defaulted fields; the setters below fill it from the
                // delegate's getters, and only the global component map and list are rebuilt.
                FeedComponentPriorityData filteredData = new FeedComponentPriorityData(null, null, 0, null, null, null, null, null, null, null, null, null, null, 8191, null);
                filteredData.setTreeStructure(delegateData.getTreeStructure());
                if (delegateData.getGlobalComponentList() != null) {
                    copiedList = CollectionUtils.toMutableList(delegateData.getGlobalComponentList());
                } else {
                    copiedList = null;
                }
                filteredData.setGlobalComponentList(copiedList);
                filteredData.setAlreadyDisableComponents(delegateData.getAlreadyDisableComponents());
                filteredData.setFinalFilterComponents(delegateData.getFinalFilterComponents());
                filteredData.setRankComponentIds(delegateData.getRankComponentIds());
                filteredData.setReRankComponentIds(delegateData.getReRankComponentIds());
                filteredData.setPriorityList(delegateData.getPriorityList());
                filteredData.setContainerMap(delegateData.getContainerMap());
                filteredData.setServerTrackExtra(delegateData.getServerTrackExtra());
                filteredData.setConfigType(delegateData.getConfigType());
                // A global component map drives the filter when present; otherwise the global
                // component list is filtered by each item's component key.
                if (delegateData.getGlobalComponentMap() != null) {
                    Map<String, GlobalComponentData> globalComponentMap = delegateData.getGlobalComponentMap();
                    // LinkedHashMap keeps the source map's iteration order, so the rebuilt list
                    // follows the same order as the map.
                    hashMap = new LinkedHashMap();
                    ArrayList arrayList2 = new ArrayList();
                    if (globalComponentMap != null) {
                        for (Map.Entry<String, GlobalComponentData> entry : globalComponentMap.entrySet()) {
                            String key = entry.getKey();
                            GlobalComponentData value = entry.getValue();
                            // Entries with null keys or values, or with keys outside the allow
                            // list, are dropped. For example, allow list ["anchor_poi"] turns
                            // {anchor_poi: A, right_container_share: B} into the map {anchor_poi:
                            // A} and the list [A].
                            if (key != null && allowComponents.contains(key) && value != null) {
                                hashMap.put(key, value);
                                arrayList2.add(value);
                            }
                        }
                    }
                    filteredData.setGlobalComponentMap(hashMap);
                    filteredData.setGlobalComponentList(arrayList2);
                } else {
                    List<GlobalComponentData> globalComponentList2 = delegateData.getGlobalComponentList();
                    hashMap = new LinkedHashMap();
                    ArrayList arrayList3 = new ArrayList();
                    if (globalComponentList2 != null) {
                        for (GlobalComponentData globalComponentData : globalComponentList2) {
                            String componentKey = globalComponentData.getComponentKey();
                            // If two items share a key, the map keeps the last one but the list
                            // keeps both.
                            if (componentKey != null && allowComponents.contains(componentKey)) {
                                hashMap.put(componentKey, globalComponentData);
                                arrayList3.add(globalComponentData);
                            }
                        }
                    }
                    filteredData.setGlobalComponentMap(hashMap);
                    filteredData.setGlobalComponentList(arrayList3);
                }
                filteredData.setComponentPreloadConfig(delegateData.getComponentPreloadConfig());
                // Cached only after a full build; if the delegate had no data, the next call tries
                // again.
                this.cachedPriority = filteredData;
            }
        }
        FeedComponentPriorityData feedComponentPriorityData = this.cachedPriority;
        // Falls back to the delegate's current data when nothing is cached.
        return feedComponentPriorityData != null ? feedComponentPriorityData : delegateData;
    }
}
