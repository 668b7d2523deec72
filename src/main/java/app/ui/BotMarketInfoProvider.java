/*
 * Interface for a source of a market id and its BotMarketInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BotMarketInfo;

public interface BotMarketInfoProvider {
    String getMarketId();

    BotMarketInfo getMarketInfo();
}
