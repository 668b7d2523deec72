/*
 * Log message supplier describing a Gecko resource fetch by appending the resource's string form.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GeckoFetchMessage extends Lambda<Object> implements Function0<Object> {
    public final GeckoResource dependency;

    public GeckoFetchMessage(GeckoResource geckoResource) {
        super(0);
        this.dependency = geckoResource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = StringBuilderHelper.create();
        sb.append("fetch gecko resource, depend: ");
        // The string is built only when the logger invokes this, so it uses the resource's state
        // at that moment.
        sb.append(this.dependency);
        return StringBuilderHelper.build(sb);
    }
}
