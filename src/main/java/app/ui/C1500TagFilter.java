/*
 * Drops each asset whose analysis tags cover every tag id of at least one rule from the
 * c1500FilterRules context entry. Each asset's positive tag ids are gathered into a set, then the
 * rules are tried in order until one is fully contained. Assets with no analysis, no positive tags
 * or no matching rule are kept in input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import X._03KS;
import X._0o4L;

/**
 * C1500标签过滤器
 *
 * 从 context 获取 c1500FilterRules（List<List<Integer>>），
 * 如果资产的 tags 包含 rule 列表中的所有标签id，则过滤掉该资产。
 */
public final class C1500TagFilter implements AssetFilter {

    @Override
    public final String getName() {
        return "C1500TagFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        List<List<Number>> filterRules = (List<List<Number>>) context.get(
            _0o4L.INSTANCE,
            "c1500FilterRules"
        );

        // With no rules the caller's list is returned as is, after one log line.
        if (filterRules.isEmpty()) {
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-C1500TagFilter",
                "[" + getName() + "] No filter rules configured, skipping");
            return assets;
        }

        int beforeCount = assets.size();
        List<ClusterAsset> filtered = new ArrayList<>();

        for (ClusterAsset asset : assets) {
            // 没有分析结果的资产直接保留
            AssetAnalysisResult result = asset.analysisResult;
            if (result == null) {
                filtered.add(asset);
                continue;
            }

            // 收集所有标签ID（过滤掉 ID<=0 的标签）
            List<Integer> assetTagIds = new ArrayList<>();
            for (AssetTag tag : result.getTags()) {
                if (tag.tagId > 0) {  // 排除非正的标签ID
                    assetTagIds.add(tag.tagId);
                }
            }

            // The LinkedHashSet removes duplicate ids and keeps first-seen order for the log text.
            Set<Integer> assetTagSet = new LinkedHashSet<>(assetTagIds);

            if (assetTagSet.isEmpty()) {
                // 该资产没有标签，无法匹配规则，保留
                filtered.add(asset);
                continue;
            }

            boolean matchesRule = false;

            for (List<Number> rule : filterRules) {
                // Skipping empty rules matters: an empty rule would otherwise count as all tags
                // present and drop every tagged asset.
                if (rule.isEmpty()) {
                    continue;
                }

                // 检查资产tags是否包含rule中的所有标签
                boolean allTagsPresent = true;
                for (Number requiredTagId : rule) {
                    // intValue truncates non-integer numbers, so 12.9 checks id 12. A rule id of
                    // zero or below can never be present, because the asset set holds only
                    // positive ids.
                    if (!assetTagSet.contains(requiredTagId.intValue())) {
                        allTagsPresent = false;
                        break;
                    }
                }

                // Example: an asset tagged {5, 12, 7} matches rule [5, 12] and is dropped; against
                // only [5, 9], the missing 9 keeps it.
                if (allTagsPresent) {
                    // 匹配到规则，过滤该资产
                    matchesRule = true;
                    ToolsLog.log(LogTag3.DEFAULT, "AutoPick-C1500TagFilter",
                        "[" + getName() + "] Asset " + ((MediaModel) asset.mediaModel).id +
                        " filtered: assetTags=" + assetTagSet + ", matchedRule=" + rule);
                    break;
                }
            }

            if (!matchesRule) {
                filtered.add(asset);
            }
        }

        int filteredCount = beforeCount - filtered.size();

        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-C1500TagFilter",
            "[" + getName() + "] " +
            beforeCount + " -> " + filtered.size() +
            " (filtered " + filteredCount + " assets by C1500 tags" +
            ", rules=" + filterRules + ")");

        return filtered;
    }
}
