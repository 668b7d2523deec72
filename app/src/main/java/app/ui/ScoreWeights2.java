package app.ui;

/**
 * 评分权重配置
 */
public final class ScoreWeights2 {
    /**
     * 高权重
     * 默认：0.7
     */
    public float highWeight = 0.7f;

    /**
     * 中权重
     * 默认：0.5
     */
    public float midWeight = 0.5f;

    /**
     * 低权重
     * 默认：0.3
     */
    public float lowWeight = 0.3f;
}
