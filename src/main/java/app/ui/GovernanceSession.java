package app.ui;

import java.util.List;

/** 策略执行会话 */
public interface GovernanceSession extends ActionContext2 {

    /** 规则列表 */
    List<GovernanceRule> getRules();

    /** 会话有效性 */
    boolean isActive();
}
