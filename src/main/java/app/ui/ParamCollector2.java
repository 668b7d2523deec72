/*
 * Holds a list of parameter rules and reports them into a JSON object. The names of
 * illegal-parameter rules go under one key, and the text of the first RuleHit rule, if there is
 * one, goes under another.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParamCollector2 {
    /**
     * Mixed rule kinds share this list, and callers tell them apart by runtime type.
     */
    public final List<ParamRule> rules = new ArrayList<>();
    public boolean enabled = true;

    /**
     * Filters the rules to RuleHit instances and takes the first, giving null when none is
     * present.
     */
    public final RuleHit findRuleHit() {
        Iterable items = this.rules;
        Collection destination = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ParamRule rule = (ParamRule) element;
            boolean isRuleHit = rule instanceof RuleHit;
            if (isRuleHit) {
                destination.add(element);
            }
        }
        ParamRule rule = (ParamRule) ListUtils17.firstOrNull(destination);
        return (RuleHit) rule;
    }

    public final void putIllegalParams(JSONObject jsonObject) throws JSONException {
        Iterable items = this.rules;
        Collection destination = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ParamRule rule = (ParamRule) element;
            boolean isIllegalRule = rule instanceof IllegalParamRule;
            if (isIllegalRule) {
                destination.add(element);
            }
        }
        Iterable illegalRules = (List) destination;
        Collection destination2 = new ArrayList(CollectionUtils2.sizeOrDefault(illegalRules, 10));
        Iterator iterator2 = illegalRules.iterator();
        while (iterator2.hasNext()) {
            String paramName = ((IllegalParamRule) iterator2.next()).paramName;
            destination2.add(paramName);
        }
        List illegalParamNames = (List) destination2;
        // The key is written even when there are no illegal rules, as an empty list; the names
        // keep rule order and any duplicates.
        jsonObject.put("illegal_params", illegalParamNames);
        RuleHit ruleHit = this.findRuleHit();
        // extra_rule is added only when a RuleHit exists, so readers must treat it as optional.
        if (ruleHit != null) {
            jsonObject.put("extra_rule", ruleHit.ruleText);
        }
    }
}
