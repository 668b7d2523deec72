/*
 * Asks the protocol registry for every panel configuration protocol in the component's scope,
 * keeps those whose isApplicable accepts the panel context, and returns the single one left.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;
import com.ss.android.ugc.feed.platform.panel.ConfigurationProtocol;
import com.ss.android.ugc.feed.platform.panel.DefaultPanelConfiguration;
import com.ss.android.ugc.feed.platform.panel.IPanelConfigurationProtocol;
import com.ss.android.ugc.feed.platform.panel.RootPanelComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Picks the IPanelConfigurationProtocol that applies to the root panel's context.
// At most one may apply; if none does, the default configuration is used.
public final class PanelConfigurationResolver extends LambdaBase implements Function0 {

    public final RootPanelComponent component;

    @Override
    public final Object invoke() {
        // A null result from the registry skips filtering entirely and falls through to the
        // default configuration.
        List protocols = ProtocolRegistry.getProtocols(AbilityResolver.getScope(this.component), IPanelConfigurationProtocol.class);
        if (protocols != null) {
            BasePanelUIComponent component = this.component;
            ArrayList filtered = new ArrayList();
            for (Object protocol : protocols) {
                // isApplicable is called once for each protocol, in registry order; an entry that
                // is not a ConfigurationProtocol makes the cast throw.
                if (((ConfigurationProtocol) protocol).isApplicable(component.getPanelContext())) {
                    filtered.add(protocol);
                }
            }

            // The filtered list goes through ListUtils.filterList before its size is checked. A
            // null or empty result there also leads to the default configuration.
            List onlyOneConfiguration = ListUtils.filterList(filtered);
            if (onlyOneConfiguration != null) {
                int size = onlyOneConfiguration.size();
                if (size != 0) {
                    // Two or more matching protocols throw IllegalStateException instead of one
                    // being picked. For example, a size of 2 fails, while a size of 1 returns
                    // element 0.
                    if (size != 1) {
                        throw new IllegalStateException("Only one configuration per scene is allowed!!!");
                    }
                    if (onlyOneConfiguration != null) {
                        // The single match is read through ListProtector.get at index 0.
                        return ListProtector.get(onlyOneConfiguration, 0);
                    }
                    return null;
                }
            }
        }
        return new DefaultPanelConfiguration();
    }

    public PanelConfigurationResolver(RootPanelComponent rootPanelComponent) {
        super(0);
        this.component = rootPanelComponent;
    }
}
