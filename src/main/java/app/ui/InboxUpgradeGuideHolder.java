/*
 * Holds one shared upgrade-guide resource, created once when the class loads and reused by every
 * reader.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.setting.ProInboxUpgradeGuideResource;

public final class InboxUpgradeGuideHolder {
   public static final ProInboxUpgradeGuideResource upgradeGuideResource = new ProInboxUpgradeGuideResource("", "");
}
