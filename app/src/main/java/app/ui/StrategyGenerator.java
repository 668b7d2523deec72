package app.ui;

/**
 * 接收 JSON 消息的策略生成器
 */
public interface StrategyGenerator extends JsonMessageListener {
}
