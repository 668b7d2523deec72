/*
 * Runs an ordered list of actions against one operand and stops at the first action that yields a
 * router result. Subclasses supply the list through getActions. create walks it, notifying
 * GovernanceDispatcher before the chain, around each action, and once at the end, and passes along
 * the Android Context found under the operand's "context" source. A chain that finds no router
 * result still reports its last action and result before returning null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionChain2<T extends ActionContext2> implements SecurityActionFactory<T> {

    public static final int baseCode = 0;

    /**
     * May return null, in which case create returns null without notifying the dispatcher at all.
     */
    public abstract List<T> getActions(Operand operand);

    @Override
    public BlockResult create(Operand operand) {
        List<T> actions = this.getActions(operand);
        if (actions == null) {
            return null;
        }
        ArrayList<ActionDescriptor> list = new ArrayList<>(CollectionUtils2.sizeOrDefault(actions, 10));
        for (T action : actions) {
            list.add(action.getAction());
        }
        StringBuilder append = StringBuilderUtils.newBuilder().append("execute with operandId: ");
        Object operandId = operand.getOperandId();
        StringBuilderUtils.build(append.append(operandId != null ? operandId.hashCode() : null).append(", actionList:").append(list));
        // The chain's group comes from the first action's descriptor; with no actions it stays
        // null.
        Scene5 group = list.isEmpty() ? null : ListUtils17.first(list).group;

        GovernanceDispatcher dispatcher = GovernanceDispatcher.INSTANCE;
        dispatcher.onChainStart(group, list, operand);
        ValueSource valueSource = operand.getSource("context");

        // Null when the source is missing or is not a Context; GovernanceToolPlugin treats that as
        // a missing context.
        Context context = valueSource instanceof Context ? (Context) valueSource : null;
        ActionDescriptor actionMeta = null;
        BlockResult actionResult = null;

        for (T action : actions) {
            BaseGovernanceModel model = action.getModel();
            ActionDescriptor meta = action.getAction();
            actionMeta = meta;
            GovernanceDispatcher gd = GovernanceDispatcher.INSTANCE;
            gd.onActionStart(context, actionMeta, model, operand);
            BlockResult result = action.execute(operand);
            actionResult = result;
            dispatcher.onActionResult(context, actionMeta, model, operand, actionResult);
            // A result without a router result, such as a report-only IsolateRule result, lets the
            // next action run; only the last such result survives to the end-of-chain report.
            if (actionResult == null || actionResult.routerResult == null) {
                continue;
            }

            StringBuilder append5 = StringBuilderUtils.newBuilder().append("return with operandId: ");
            operandId = operand.getOperandId();
            StringBuilderUtils.build(append5.append(operandId != null ? operandId.hashCode() : null).append(", actionMeta:").append(actionMeta).append(", actionResult: ").append(actionResult));

            // Uses the deciding action's own group here, not the chain group taken from the first
            // action.
            dispatcher.onChainResult(actionMeta.group, actionMeta, operand, actionResult);
            return actionResult;
        }
        // Empty action list: report a placeholder descriptor named "UnKnown" in the chain group.
        if (actionMeta == null) {
            actionMeta = new ActionDescriptor("UnKnown", group, Level2.L0, 0, 24);
        }
        // Last action returned null: report a non-blocked empty result instead.
        if (actionResult == null) {
            actionResult = new BlockResult(false, null, null, null);
        }
        StringBuilder append5 = StringBuilderUtils.newBuilder().append("return null with operandId: ");
        operandId = operand.getOperandId();
        StringBuilderUtils.build(append5.append(operandId != null ? operandId.hashCode() : null).append(", actionMeta:").append(actionMeta).append(", actionResult: ").append(actionResult));

        GovernanceDispatcher.INSTANCE.onChainResult(group, actionMeta, operand, actionResult);
        return null;
    }
}
