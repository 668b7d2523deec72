package app.ui;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

/** 动作上下文 */
public interface ActionContext2 {

    /** 获取当前场景使用的策略模型 */
    BaseGovernanceModel getModel();

    /** 评估操作数，返回拦截结果 */
    BlockResult evaluate(Operand operand);

    /** 获取当前执行的动作元信息 */
    ActionDescriptor getAction();
}
