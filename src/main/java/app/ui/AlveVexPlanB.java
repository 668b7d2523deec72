/*
 * Defines a push plan of priority 2 and type 2461 that also acts as a listener for bad scrolls,
 * dismissals and monitor samples. Each of these events can lead to
 * AlveVexDisplay.showAlveVex(this), which still applies its own gates. The constructor reads the
 * push config to build a ban strategy, so config changes made after construction are not seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexBanStrategy;
import com.ss.android.ugc.aweme.litemode.LiteModePushConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class AlveVexPlanB implements AlveVexItem, BadScrollListener, MonitorEventListener {
    public final int descRes;
    public final PushHandler2 handler;
    public final long delayMillis;
    public final String planTag;
    public final AlveVexBanStrategy banStrategy;
    public final int msgType;
    public final int priority;
    public final int titleRes;
    public final String schemaUrl;

    public AlveVexPlanB() {
        AlveVexClickHandler clickHandler = new AlveVexClickHandler();

        LiteModePushConfig config = LitePushConfigProvider.getConfig();
        String banStrategyId = null;

        long strategyIdHash;
        if (config != null) {
            banStrategyId = config.banStrategyId;
        }
        if (banStrategyId != null) {
            strategyIdHash = banStrategyId.hashCode();
        } else {
            // Without a config or a ban strategy id, this fixed value is used as the strategy id.
            strategyIdHash = 12331180L;
        }

        int maxClick;
        // The config is read a second time. Without a config, the count is 0, so AlveVexDisplay's
        // second limit gets 0, never its default of 3, because this plan always has a ban
        // strategy.
        LiteModePushConfig maxClickConfig = LitePushConfigProvider.getConfig();
        if (maxClickConfig != null) {
            maxClick = maxClickConfig.banByCancelTimes;
        } else {
            maxClick = 0;
        }

        AlveVexBanStrategy banStrategy = new AlveVexBanStrategy(strategyIdHash, maxClick, 9214157878975800L, null);

        // AlveVexClickHandler supports only type 2461, so msgType must stay 2461 for the handler
        // to match.
        this.handler = clickHandler;
        this.priority = 2;
        this.msgType = 2461;
        this.planTag = "inner_lite_mode_push_plan_b";
        this.titleRes = R.string.kfy;
        this.descRes = R.string.kfx;
        // AlveVexDisplay passes this value as the delay of its first popup limit.
        this.delayMillis = 86400L;
        this.banStrategy = banStrategy;
        // A null scheme is placed in the UI template.
        this.schemaUrl = null;
    }

    @Override
    public final PushHandler2 getHandler() {
        return this.handler;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public final String getPlanTag() {
        return this.planTag;
    }

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public final int getDescRes() {
        return this.descRes;
    }

    @Override
    public final long getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public final AlveVexBanStrategy getBanStrategy() {
        return this.banStrategy;
    }

    @Override
    public final String getSchemaUrl() {
        return this.schemaUrl;
    }

    @Override
    public final void onBadScroll() {
        LiteModePushConfig config = LitePushConfigProvider.getConfig();
        if (config != null) {
            // The plan shows only when showPushByBadScroll is 1, and it first leaves
            // VvStats.listeners so that list stops triggering it.
            if (config.showPushByBadScroll == 1) {
                VvStats.listeners.remove(this);
                AlveVexDisplay.showAlveVex(this);
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Unlike onBadScroll, this path is not gated on any config flag.
        VvStats.listeners.remove(this);
        AlveVexDisplay.showAlveVex(this);
    }

    @Override
    public final void onEvent(Object param1, Object eventData) {
        // The cast is unchecked, so event data of any other type throws a ClassCastException.
        MonitorSample data = (MonitorSample) eventData;
        if (!data.isValid()) {
            return;
        }

        DebugSwitch2.INSTANCE.getClass();
        if (!DebugSwitch2.isEnabled()) {
            MonitorRegistry.register(ResourceType2.Temperature, this);
        }
        // This is reached whether or not the debug switch is enabled, for every valid sample.
        AlveVexDisplay.showAlveVex(this);
    }
}
