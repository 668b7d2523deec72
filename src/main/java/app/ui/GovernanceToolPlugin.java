/*
 * Listens to governance chain events and forwards them to a control service that is fetched lazily
 * from ControlServiceProvider. Registration events look up the service. Result events turn blocked
 * results into a block report with an error code and description. The static enabled flag is
 * shared, because ControlReporter and IsolateRule also check it before touching the control
 * strategy.
 */
package app.ui;

import android.content.Context;

import com.bytedance.pumbaa.governance.tool.api.IControlService;
import com.bytedance.pumbaa.governance.tool.model.ControlStrategy;
import com.bytedance.pumbaa.governance.tool.model.PnsGovToolConfigItem;
import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

import java.util.Map;

import org.json.JSONObject;

public final class GovernanceToolPlugin implements GovernanceListener {

    /**
     * Null until onActionRegistered first finds a service; onActionResult does nothing while it
     * stays null.
     */
    public IControlService controlService;

    public static boolean enabled = true;

    public GovernanceToolPlugin() {
    }

    @Override
    public void onActionStart(Context context, ActionDescriptor actionMeta, BaseGovernanceModel model, Operand operand) {
    }

    /**
     * Only blocked results on a model with hints enabled lead to a block report; other results
     * stop at one of the early returns or after updating the hint switch.
     */
    @Override
    public void onActionResult(Context context, ActionDescriptor meta, BaseGovernanceModel model, Operand operand, BlockResult result) {
        if (!enabled) {
            return;
        }

        // A null result means the action made no decision.
        if (result == null) {
            return;
        }

        Object operandId = operand.getOperandId();
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GovernanceToolPlugin -> onActionResult operandId:")
                .append(operandId != null ? operandId.hashCode() : null)
                .append(", actionMeta:").append(meta).append(", result:").append(result));

        IControlService controlService = this.controlService;
        if (controlService != null) {
            ControlStrategy strategy = controlService.getControlStrategy();
            if (strategy == null) {
                return;
            }

            // Without an Android Context the service is told the context is missing, and no report
            // follows.
            if (context == null) {
                IControlService controlService3 = this.controlService;
                if (controlService3 != null) {
                    controlService3.onContextMissing();
                    return;
                }

                return;
            }

            if (result.blocked) {
                // The model's hint switch is pushed to the strategy for every blocked result,
                // whether or not a report follows.
                boolean hintEnable = model.hintEnable;
                strategy.setHintEnable(hintEnable);
                if (hintEnable) {
                    WebRouterResult routerResult = result.routerResult;
                    ErrorDescriptor errorDescriptor = routerResult != null && routerResult.action != null ? routerResult.action.descriptor : null;
                    SparkSecurityError error = null;
                    if (routerResult != null) {
                        Map details = routerResult.details;
                        Object errorValue = details != null ? details.get("error") : null;

                        error = errorValue instanceof SparkSecurityError ? (SparkSecurityError) errorValue : null;

                    }

                    IControlService controlService2 = this.controlService;
                    if (controlService2 != null) {
                        String name = meta.name;
                        int errorCode;
                        String errorDescription;
                        // Code and description come from the router result's descriptor first,
                        // then from the error stored under "error" in its details, and otherwise
                        // default to -1 and "unknown". IsolateRule's blocked result has only the
                        // details error, so with default params it reports code 101.
                        if (errorDescriptor != null) {
                            errorCode = errorDescriptor.getCode();
                            errorDescription = errorDescriptor.getDescription();
                            if (errorDescription == null) {
                                // A descriptor without a description borrows the error's message
                                // but keeps its own code.
                                errorDescription = error != null ? error.message : "unknown";
                            }
                        } else if (error != null) {
                            errorCode = error.code;
                            errorDescription = error.message;
                        } else {
                            errorCode = -1;
                            errorDescription = "unknown";
                        }
                        // A missing detail object is replaced by an empty JSONObject.
                        JSONObject reportInfo = result.detail;
                        new GovernanceEvent(name, errorCode, errorDescription, reportInfo == null ? new JSONObject() : reportInfo);
                        controlService2.reportBlockEvent();
                    }
                }
            }
        }
    }

    @Override
    public void onActionRegistered(ActionDescriptor actionMeta, BaseGovernanceModel model) {
        if (!enabled) {
            return;
        }

        // Looked up once; later registrations reuse the stored service.
        if (this.controlService == null) {
            this.controlService = ControlServiceProvider.get();
        }

        IControlService controlService = this.controlService;
        if (controlService != null) {
            controlService.checkEnable();
            enabled = false;
            return;
        }

        IControlService controlService2 = this.controlService;
        if (controlService2 != null) {
            controlService2.prepareRegister();
        }

        if (!actionMeta.dynamic) {
            IControlService controlService4 = this.controlService;
            if (controlService4 != null) {
                controlService4.registerStaticAction();
                return;
            }

            return;
        }

        new PnsGovToolConfigItem(actionMeta.name, null, false, false, null, null);
        IControlService controlService5 = this.controlService;
        if (controlService5 != null) {
            controlService5.registerConfigItem();
        }
    }
}
