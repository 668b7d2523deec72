package app.ui;

import android.content.Context;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

/**
 * 策略事件监听器
 */
public interface GovernanceListener {
    
    /**
     * Enter前
     */
    void onActionEnter(Context context, 
            ActionDescriptor actionMeta, 
            BaseGovernanceModel model, 
            Operand operand);
    
    /**
     * Result后
     */
    void onActionResult(Context context, 
            ActionDescriptor actionMeta, 
            BaseGovernanceModel model, 
            Operand operand, 
            BlockResult result);

    /**
     * Exit
     */
    void onActionExit(ActionDescriptor actionMeta, 
            BaseGovernanceModel model);
}
