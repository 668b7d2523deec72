/*
 * Maps a fetched group invite to the next observable in a chain. An invite without a usable id
 * becomes a failing source. Otherwise the group link gets the invite id as a parameter and is
 * resolved for the channel and the panel item key.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.GroupInviteInfoModel;

public final class GroupInviteRequestMapper<T, R> implements ResultMapper {
    public final String groupId;
    public final String channel;
    public final PanelItem panelItem;

    public GroupInviteRequestMapper(PanelItem panelItem, String str, String str2) {
        this.groupId = str;
        this.channel = str2;
        this.panelItem = panelItem;
    }

    @Override
    public final Object apply(Object obj) {
        GroupInviteInfoModel groupInviteInfoModel2 = (GroupInviteInfoModel) obj;
        String inviteId = groupInviteInfoModel2.getInviteId();
        // An error on the model takes the same path as a missing id, so downstream sees only the
        // empty-id failure.
        if (inviteId == null || inviteId.length() == 0 || groupInviteInfoModel2.getInviteError() != null) {
            return ObservableFactory.create(InviteIdEmptyFailureAltSource.INSTANCE);
        }
        String str = this.groupId;
        String inviteId2 = groupInviteInfoModel2.getInviteId();
        if (inviteId2 == null) {
            inviteId2 = "";
        }
        UrlBuilder urlBuilder = new UrlBuilder(str);
        // For groupId "g" and invite id "abc", the built URL is g carrying group_invite_id=abc
        // before resolution.
        if (StringChecks.isValid(inviteId2)) {
            urlBuilder.addParam("group_invite_id", inviteId2);
        }
        return BundleUrlResolver.resolveUrl(urlBuilder.build(), this.channel, this.panelItem.key());
    }
}
