/*
 * Builds on demand the log line for one force-show shop tab stage, in the form
 * forceShowShopTab_process: stage[...], step[...], duration[...]. It uses the stage value, check
 * result value and duration captured at construction, so the string is assembled only when invoke
 * runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ForceShowStageMessage extends LambdaBase<Object> implements Function0<Object> {
    public final NewInstallStep stage;
    public final CheckResult result;
    public final long duration;

    public ForceShowStageMessage(NewInstallStep stage, CheckResult result, long duration) {
        super(0);
        this.stage = stage;
        this.result = result;
        this.duration = duration;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("forceShowShopTab_process: stage[").append(stage.getValue()).append("], step[").append(result.getValue()).append("], duration[").append(duration).append(']');
        return StringBuilderUtils.build(sb);
    }
}
