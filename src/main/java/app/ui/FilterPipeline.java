package app.ui;

import java.util.List;

import X._03KS;

/**
 * 过滤器管道组件接口
 */
public interface FilterPipeline extends ComponentMarker {
    /**
     * L2 次级过滤
     *
     * @param assets 需要过滤的资产
     * @return 过滤结果
     */
    java.lang.Object applyL2SecondaryFilter(List<ClusterAsset> assets, boolean debug, _03KS<? super FilterResult5> continuation);

    /**
     * L1 初级过滤
     *
     * @param assets 需要过滤的资产
     * @return 过滤结果
     */
    java.lang.Object applyPrimaryFilter(List<ClusterAsset> assets, boolean debug, _03KS<? super FilterResult5> continuation);
}
