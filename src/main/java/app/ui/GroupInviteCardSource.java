/*
 * Content card source for group invite cards that also supplies a BackgroundConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent;

public interface GroupInviteCardSource extends ContentCardSource<GroupInviteCardContent> {
    BackgroundConfig getBackgroundConfig();
}
