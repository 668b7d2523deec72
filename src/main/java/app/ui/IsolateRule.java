/*
 * For an isolation rule, reopens a URL in the container named by the rule's "container_type"
 * parameter instead of letting the current navigation proceed. It reads the IsolateContext from
 * the operand, skips two channel types and builds report parameters. Then it either returns a
 * report-only result, or launches the target container and returns a blocked result that carries a
 * security error. A null return means the rule took no effect.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.pumbaa.hybrid.engine.api.model.ActionModel;
import com.bytedance.pumbaa.hybrid.engine.api.model.RuleModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隔离规则：按 container_type 使用指定容器打开 url
 */
public final class IsolateRule implements RuleExecutor {

    @Override
    public BlockResult execute(Operand operand, RuleModel rule) throws JSONException {
        Object ctx = operand.getOperandId();
        IsolateContext isolateContext = ctx instanceof IsolateContext ? (IsolateContext) ctx : null;
        // Any operand whose id is not an IsolateContext is left alone.
        if (isolateContext == null) return null;

        // 浏览器、Spark第三方容器，放行跳转
        if (ChannelType4.SparkThird.ordinal() == isolateContext.channelType || ChannelType4.CCT.ordinal() == isolateContext.channelType) return null;

        if (rule.action == null) {
            return null;
        }

        ActionModel action = rule.action;
        // A missing or non-String container type falls through to the unknown-type report further
        // down.
        String containType = action != null && action.params != null && action.params.get("container_type") instanceof String ? (String) action.params.get("container_type") : null;
        String actionMessage = rule.action != null && rule.action.params != null && rule.action.params.get("action_message") instanceof String ? (String) rule.action.params.get("action_message") : "switch to specific compliance container";
        // The built-in message and code 101 apply when params lack a String message or a Number
        // code; a Number code of 7.9 becomes 7.
        int actionCode = rule.action != null && rule.action.params != null && rule.action.params.get("action_code") instanceof Number ? ((Number) rule.action.params.get("action_code")).intValue() : 101;
        boolean enable = rule.action != null && rule.action.isBlockEnabled();

        JSONObject reportParams = new JSONObject();
        reportParams.put("scene", IsolateType.Isolate.name());
        reportParams.put("rule_name", rule.name);
        reportParams.put("url", isolateContext.url);
        reportParams.put("host", isolateContext.uri.getHost());
        reportParams.put("dataflowId", isolateContext.dataflowId);
        reportParams.put("container_type", containType);

        // Pushes the rule's block switch into the control strategy only while GovernanceToolPlugin
        // is enabled.
        if (GovernanceToolPlugin.enabled) {
            ControlServiceProvider.get().getControlStrategy().setBlockEnable(enable);
        }

        if (enable) reportParams.put("blocked", true);
        else {
            reportParams.put("blocked", false);
            // Block switch off: return a report-only result with no router result, so ActionChain2
            // runs the next action and no container opens.
            return new BlockResult(false, reportParams, reportParams, null);
        }

        // Each known type launches a container and breaks out of this block to build the blocked
        // result. An unknown or null type reaches the exception report and returns null without
        // launching anything.
        expr:
        {
            if (containType != null) {
                switch (containType) {
                    case "SparkThird": {
                        SparkThirdContext sparkContext = new SparkThirdContext();
                        sparkContext.url = isolateContext.url;
                        sparkContext.bizCert = new ThirdPartyBizCert(isolateContext.dataflowId);
                        SparkThirdLauncher.launch(isolateContext.androidContext, sparkContext);
                        break expr;
                    }
                    case "SystemBrowser":
                        RouteLauncher.launch(isolateContext.androidContext, isolateContext.url);
                        break expr;
                    // The two launchWithCert variants differ only in the final flag passed.
                    case "cctSparkThird":
                        RouteLauncher.launchWithCert(isolateContext.androidContext, isolateContext.dataflowId, isolateContext.url, false);
                        break expr;
                    case "cctSystemBrowser":
                        RouteLauncher.launchWithCert(isolateContext.androidContext, isolateContext.dataflowId, isolateContext.url, true);
                        break expr;
                    default:
                        break;
                }
            }
            Throwable throwable = new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IsolateAction unknown containerType: ").append(containType)));
            Map dimensions = new LinkedHashMap();
            PumbaaMonitor.dispatchException("IsolateAction unknown containerType", throwable, dimensions);
            return null;
        }

        // GovernanceToolPlugin reads this "error" entry for the reported code and message.
        Map details = PairMaps.mapOf(
                new Pair<>("error", new SparkSecurityError(actionCode, actionMessage))
        );
        WebRouterResult result = new WebRouterResult(true, details);
        BlockResult blockResult = new BlockResult(true, reportParams, reportParams, result);
        return blockResult;
    }
}
