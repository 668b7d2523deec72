/*
 * Callback that receives one MuteRule through onRuleSelected.
 */
package app.ui;

import webcast.api.room.MuteRule;

public interface MuteRuleListener {
    void onRuleSelected(MuteRule muteRule);
}
