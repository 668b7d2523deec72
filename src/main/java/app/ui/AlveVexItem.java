package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexBanStrategy;

/**
 * One inner push plan. AlveVexDisplay shows it only when getPriority equals the configured push
 * plan.
 */
public interface AlveVexItem {
    // Returns the handler for inner push
    PushHandler2 getHandler();

    // Returns the ban strategy
    AlveVexBanStrategy getBanStrategy();

    long getDelayMillis();

    int getDescRes();

    int getMsgType();

    // Returns the scheme url
    String getSchemaUrl();

    // Returns the plan tag
    String getPlanTag();

    int getTitleRes();

    int getPriority();
}
