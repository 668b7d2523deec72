/*
 * Copies selected event parameters from the page's search context into the template data on init,
 * data update and reload. Once EventBridgeStage and TemplateDataStage are ready, it takes the
 * template from the latter and a deferred map from the former. That map's dependentKeys list
 * decides which normalized keys are merged from each search result's event. It succeeds only when
 * the deferred value is already complete; any missing piece ends in an error task.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ExtraInfoStage implements ViewModelPlugin {
    public final Set<LifecycleStageType> lifecycleStages = ArrayUtils.toSet(
            LifecycleStage.ON_DATA_INIT,
            LifecycleStage.ON_DATA_UPDATED,
            LifecycleStage.ON_RELOAD
    );

    public final Set<AssemHost<? extends ViewModelPlugin>> dependencies = ArrayUtils.toSet(
            ReflectionFactory.createKClass(EventBridgeStage.class),
            ReflectionFactory.createKClass(TemplateDataStage.class)
    );
    public final int priority = 999;

    // ---------- 以下是接口实现 -------------
    @Override
    public Set<AssemHost<? extends ViewModelPlugin>> getDependencies() {
        return dependencies;
    }

    @Override
    public Set<LifecycleStageType> getLifecycleStages() {
        return lifecycleStages;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void destroy() {
    }

    @Override
    public PluginTask<?> executeImmediate(PluginContext2 context) {
        return EmptyTask.INSTANCE;
    }

    @Override
    public PluginTask<?> executeDependencyReady(PluginContext2 context) {
        // 获取 template 信息，用于更新 data
        StageState stageState = context.stateProvider.invoke(
                ReflectionFactory.createKClass(TemplateDataStage.class)
        );

        Object template;
        if (stageState != null) {
            // Takes the value at index 0 of the results map. For StageState's LinkedHashMap that
            // is the earliest stored stage result, not necessarily the one for the current stage.
            template = CollectionUtils3.getOrNull(
                    0,
                    ListUtils10.toList(((Map<?, ?>) stageState.results).values())
            );
            // A task that is not a ReadyTask, or an empty results map, leaves template null.
            if (template instanceof ReadyTask) {
                template = ((ReadyTask<?>) template).data;
            } else {
                template = null;
            }
        } else {
            template = null;
        }

        TemplateData templateData;
        if (template instanceof TemplateData) {
            templateData = (TemplateData) template;  // 如果是 TemplateData 类型，直接使用
        } else {
            templateData = null;  // 否则为 null
        }

        // 如果没有 template 数据，返回错误
        if (templateData == null) {
            return new ThrowableError(new Error("Template is null"));
        }

        // 获取 extra info
        StageState eventBridgeStageState = context.stateProvider.invoke(
                ReflectionFactory.createKClass(EventBridgeStage.class)
        );

        Object extraInfo;
        if (eventBridgeStageState != null) {
            // Same first-result lookup as for the template, applied to EventBridgeStage.
            extraInfo = CollectionUtils3.getOrNull(
                    0,
                    ListUtils10.toList(((Map<?, ?>) eventBridgeStageState.results).values())
            );
            if (extraInfo instanceof ReadyTask) {
                extraInfo = ((ReadyTask<?>) extraInfo).data;
            } else {
                extraInfo = null;
            }
            // 如果 extraInfo 是 Deferred 类型，进一步处理
            if (extraInfo instanceof Deferred) {
                DeferredResult deferred = (DeferredResult) extraInfo;
                Object result = null;

                // A deferred that has not completed is not awaited; the method falls through to
                // the extra-info error instead.
                if (deferred != null && deferred.isCompleted()) {
                    result = deferred.getCompletedValue();
                }

                // 结果非空时按 Map 读取依赖的 keys
                if (result != null) {
                    // A completed value that is not a Map throws ClassCastException out of this
                    // method.
                    Map<?, ?> extraInfoMap = (Map<?, ?>) result;

                    // 获取 dependentKeys
                    Object dependentKeys = extraInfoMap != null ? extraInfoMap.get("dependentKeys") : null;
                    List<String> dependentKeysList = null;
                    // If dependentKeys is missing or not a List, the filter below rejects every
                    // key, yet each empty map is still merged and the stage still succeeds.
                    if (dependentKeys instanceof List) {
                        dependentKeysList = (List<String>) dependentKeys;  // 类型转换
                    }

                    // 遍历 serviceContainer 中的每个 SearchResult2
                    ISearchContextAbility searchContextAbility = null;
                    if (context.serviceContainer != null) {
                        searchContextAbility = context.serviceContainer.getService(ISearchContextAbility.class);
                    }

                    // 获取并遍历所有的 SearchResult2
                    List<SearchResult2> searchList = ListUtils9.listOf(
                            searchContextAbility != null ? searchContextAbility.getSearchResult() : null,
                            searchContextAbility != null ? searchContextAbility.getTabSearchResult() : null,
                            searchContextAbility != null ? searchContextAbility.getPageSearchResult() : null,
                            searchContextAbility != null ? searchContextAbility.getCardSearchResult() : null,
                            searchContextAbility != null ? searchContextAbility.getItemSearchResult() : null,
                            searchContextAbility != null ? searchContextAbility.getEntrySearchResult() : null
                    );

                    // Sources are visited in a fixed order: search, tab, page, card, item, entry.
                    // Without a search ability all six are null, so nothing is merged.
                    for (SearchResult2 item : searchList) {
                        // 如果没有 event 或 extra，继续处理下一个
                        if (item == null) {
                            continue;
                        }
                        ClaEvent event = item.getEvent();
                        if (event == null) {
                            continue;
                        }

                        // Events whose keyParams is null contribute nothing, and the loop moves to
                        // the next source.
                        Map<String, Object> extra = event.keyParams();
                        if (extra == null) {
                            continue;
                        }

                        // 提取并筛选依赖的 keys
                        List<Pair<String, Object>> resultEntries = new ArrayList<>();
                        for (Map.Entry<String, Object> entry : extra.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();

                            // 对 key 进行归一化
                            String normalizedKey = KeyNormalizer2.normalize(key);

                            // 筛选依赖的 key
                            if (dependentKeysList != null && dependentKeysList.contains(normalizedKey) && value != null) {
                                // Example: with dependentKeys ["query"] and params {q1: null,
                                // query: "x", rank: 3}, where keys normalize to themselves, only
                                // (query, "x") is kept. Null values are dropped even for listed
                                // keys.
                                resultEntries.add(new Pair<>(normalizedKey, value));  // 创建一个新的 Pair 对象
                            }
                        }

                        // 将 resultEntries 转换为 Map 并更新模板数据
                        Map<String, Object> updateMap = MapUtils5.toMap(resultEntries);
                        // Merged once per search result, so a key found in several sources reaches
                        // the template data several times, in source order.
                        if (updateMap != null) {
                            templateData.LJIJJ(updateMap);  // 合并到模板数据
                        }
                    }

                    // 标记插件任务成功
                    return new ReadyTask<>(TaskStatus.SUCCESS);
                }
            }
        }

        // 如果提取的 extra info 失败，返回错误
        return new ThrowableError(new Error("extra info is null"));
    }
}
