/*
 * Supplies fixed values for one push plan through the AlveVexItem getters. The constructor assigns
 * every final field once, including a new AlveVexSettingHandler per instance. Each getter returns
 * its field unchanged, so the values AlveVexDisplay reads never vary for an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexBanStrategy;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Plan with priority 1 and type 2460, served by AlveVexSettingHandler. With no ban strategy,
 * AlveVexDisplay uses 3 for the second limit.
 */
public final class AlveVexPlanA implements AlveVexItem {
    public final int descRes;
    public final PushHandler2 handler;
    public final long delayMillis;
    public final String planTag;
    public final AlveVexBanStrategy banStrategy;
    public final int msgType;
    public final int priority;
    public final int titleRes;
    public final String schemaUrl;

    public AlveVexPlanA() {
        // Each plan instance owns its own handler, and AlveVexDisplay registers that handler in
        // place of any earlier one for type 2460.
        AlveVexSettingHandler handler = new AlveVexSettingHandler();

        this.handler = handler;
        this.priority = 1;
        this.msgType = 2460;
        // The tag is sent with the request for this plan.
        this.planTag = "inner_lite_mode_push_plan_a";
        this.titleRes = R.string.kfw;
        this.descRes = R.string.kfv;
        // AlveVexDisplay passes this value as the delay of its first popup limit.
        this.delayMillis = 9214157878975800L;
        this.banStrategy = null;
        // The scheme URL is placed in the UI template.
        this.schemaUrl = "//setting/lite_mode/switch";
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
}
