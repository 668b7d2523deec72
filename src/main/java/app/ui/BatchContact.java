/*
 * Represents several IMUser entries as one IMContact with its own avatar, name and panel title, so
 * a list can show the group as a single row. The group type and the member list are kept for
 * whoever handles that row.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

public final class BatchContact extends IMContact {

    public final UrlModel displayAvatar;
    public final String displayName;
    public final String panelTitle;
    public final List<IMUser> batchContacts;
    public final String batchGroupType;

    public BatchContact(UrlModel urlModel, String name, String title, List<? extends IMUser> list, String groupType) {
        this.displayAvatar = urlModel;
        this.displayName = name;
        this.panelTitle = title;
        // Stores the caller's list itself, since the cast copies nothing, so later changes the
        // caller makes show through getBatchContacts.
        this.batchContacts = (List<IMUser>) list;
        this.batchGroupType = groupType;
        this.relationListItemType = 15;
    }

    public final List<IMUser> getBatchContacts() {
        return this.batchContacts;
    }

    public final String getBatchGroupType() {
        return this.batchGroupType;
    }

    @Override
    public UrlModel getDisplayAvatar() {
        return this.displayAvatar;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Nickname and display name always match, because both return displayName.
     */
    @Override
    public String getNickName() {
        return this.displayName;
    }

    public final String getPanelTitle() {
        return this.panelTitle;
    }

    /**
     * Ignores the new name, so setting a nickname from outside never changes what getNickName
     * returns.
     */
    @Override
    public void setNickName(String nickName) {
    }
}
