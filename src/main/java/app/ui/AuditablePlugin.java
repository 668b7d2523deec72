/*
 * Turns action-level governance callbacks into reports. On entry it reports the action name with
 * the model's audit metadata when model.reportEnable is set. On result it sends any shutdown
 * payload to PerformanceMonitor under the same condition, and sends an audit record through
 * LdpReporter for a blocked result that carries an audit payload. Exit does nothing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

/**
 * 审计监控插件
 */
public final class AuditablePlugin implements GovernanceListener {
    
    @Override
    public void onActionEnter(Context context, 
            ActionDescriptor actionMeta, 
            BaseGovernanceModel model, 
            Operand operand) {
        // 拼接调试信息（结果未使用）
        StringBuilder message = StringBuilderPool.acquire().append("AuditablePlugin -> onActionEnter operandId:");
        Object operandId = operand.getOperandId();
        // A null operand id appends the text null; otherwise the id's hashCode stands for the
        // operand.
        StringBuilderPool.release(message.append(operandId != null ? Integer.valueOf(operandId.hashCode()) : null)
                .append(", actionMeta:").append(actionMeta));
        // model is dereferenced unconditionally, so a null model throws here.
        if (model.reportEnable) {
            LdpReporter.reportEvent(actionMeta.name, model.auditMeta);
        }
    }
    
    @Override
    public void onActionResult(Context context,
            ActionDescriptor actionMeta,
            BaseGovernanceModel model, 
            Operand operand, 
            BlockResult result) {
        // 拼接调试信息（结果未使用）
        StringBuilder message = StringBuilderPool.acquire().append("AuditablePlugin -> onActionResult operandId:");
        Object operandId = operand.getOperandId();
        StringBuilderPool.release(message.append(operandId != null ? Integer.valueOf(operandId.hashCode()) : null)
                .append(", actionMeta:").append(actionMeta)
                .append(", result:").append(result));
        
        // 处理DM关闭的后报
        if (model.reportEnable && result != null && result.shutdownPayload != null) {
            PerformanceMonitor.reportEvent(
                "pns_hybrid_dm_shutdown", 
                result.shutdownPayload
            );
        }
        
        // Unlike the shutdown report, this ignores model.reportEnable: a blocked result with an
        // audit payload is reported even when reporting is off, while a null result skips both
        // reports.
        if (result != null && result.blocked && result.auditPayload != null) {
            LdpReporter.reportAudit(
                result.auditPayload,
                actionMeta.name,
                model.auditMeta
            );
        }
    }
    
    @Override
    public void onActionExit(ActionDescriptor actionMeta, 
            BaseGovernanceModel model) {
        // 可选实现
    }
}
