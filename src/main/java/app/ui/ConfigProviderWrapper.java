/*
 * Wraps a config provider for the rule engine. Every call to enableCallbackWithoutStrategy returns
 * true, and there is never any built-in config. Strategy text comes from the offline mock while
 * mocking is on and from the delegate otherwise. The const-pool config keeps the delegate's base
 * configs and merges the delegate's extra entries with the global RuleEngineService.extraConfigs.
 */
package app.ui;

import com.bytedance.pns.engine.ConfigProvider;
import com.bytedance.pns.engine.ConstPoolConfig;
import com.bytedance.pns.engine.RealConfigProvider;
import com.bytedance.pns.engine.RuleEngineService;
import com.bytedance.pns.engine.internal.OfflineHelper;

import java.util.ArrayList;
import java.util.List;

public final class ConfigProviderWrapper extends RealConfigProvider {

    public final ConfigProvider delegate;

    public ConfigProviderWrapper(ConfigProvider provider) {
        super(provider);
        this.delegate = provider;
    }

    @Override
    public boolean enableCallbackWithoutStrategy() {
        return true;
    }

    @Override
    public List<String> getBuiltinStrategyConfig() {
        return EmptyListObject.INSTANCE;
    }

    @Override
    public String getBuiltinConfig() {
        return "";
    }

    @Override
    public String getStrategyConfig() {
        // While offline mocking is enabled, the delegate's strategy config is never asked for.
        if (OfflineHelper.isEnableMock()) {
            return OfflineHelper.takeLocalStrategy();
        }
        return this.delegate.getStrategyConfig();
    }

    @Override
    public ConstPoolConfig getConstPoolConfig() {
        // The delegate's extras go first and the global extras after them, with duplicates kept;
        // for example, delegate [a] and global [a, b] give [a, a, b]. A null config or null list
        // adds nothing.
        ArrayList arrayList = new ArrayList();
        ConstPoolConfig constPoolConfig = this.delegate.getConstPoolConfig();
        if (constPoolConfig != null) {
            List<String> extraConfig = constPoolConfig.getExtraConfig();
            if (extraConfig != null) {
                arrayList.addAll(extraConfig);
            }
        }
        List<String> list = RuleEngineService.extraConfigs;
        if (list != null) {
            arrayList.addAll(list);
        }
        // The delegate is asked again for its base configs; if it returns null, the new config
        // gets null base configs.
        ConstPoolConfig constPoolConfig2 = this.delegate.getConstPoolConfig();
        return new ConstPoolConfig(constPoolConfig2 != null ? constPoolConfig2.getBaseConfigs() : null, arrayList);
    }
}
