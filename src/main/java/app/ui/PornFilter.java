/*
 * Keeps assets whose analysis result is absent or not flagged by isPorn, preserves input order,
 * and logs before and after counts.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.List;
import java.util.stream.Collectors;

import X._03KS;

/**
 * 色情图片过滤器
 *
 * 过滤色情内容资产。
 * 基于 AssetAnalysisResult.isPorn() 判断。
 */
public final class PornFilter implements AssetFilter {

    @Override
    public final String getName() {
        return "PornFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        int beforeCount = assets.size();

        // A new list is built even when nothing is removed, so callers never get the input
        // instance back from this filter.
        List<ClusterAsset> filtered = assets.stream()
                .filter(asset -> {
                    AssetAnalysisResult result = asset.analysisResult;
                    // Unanalysed assets pass: a null result cannot be judged, so the asset is
                    // kept.
                    return result == null || !result.isPorn();
                })
                .collect(Collectors.toList());

        int filteredCount = beforeCount - filtered.size();

        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-PornFilter",
                "[" + getName() + "] " +
                        beforeCount + " -> " + filtered.size() +
                        " (filtered " + filteredCount + " porn assets)");

        return filtered;
    }
}
