/*
 * Carries one strategy node's outcome: an error code that handleEvent treats as success when 0, an
 * optional exception, the names of the next nodes, the event passed to them, and a command map.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class RuleResult {
    public int errCode;
    public Exception error;
    public List<String> paths;
    public Map<String, Object> ruleEvent;
    public Map<String, Object> command;
    public boolean keepEvent;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TTLHRuleResult{errCode=").append(this.errCode).append(", error=").append(this.error).append(", paths=").append(this.paths).append(", ruleEvent=").append(this.ruleEvent).append(", command=").append(this.command).append('}');
        return StringBuilderUtils.build(builder);
    }
}
