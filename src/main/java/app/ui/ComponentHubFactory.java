/*
 * Factory that creates an InteractAreaFunnel for the component, paired with a
 * VideoItemInfoProvider built over the same component. Each call to invoke creates new instances.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import kotlin.jvm.functions.Function0;

public final class ComponentHubFactory extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    public ComponentHubFactory(InteractAreaComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return new InteractAreaFunnel(this.component, new VideoItemInfoProvider(this.component));
    }
}
