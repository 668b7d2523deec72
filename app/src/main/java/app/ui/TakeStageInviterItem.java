/*
 * Holds one row of the take-stage inviter list: a user's id, avatar, nickname and ordering value,
 * plus display flags and text. A single constructor takes every value together with a bit mask
 * that resets chosen optional arguments to false or the empty string before any field is assigned.
 * Identity fields are final. Selection, mute, camera and text fields stay writable so list code
 * can flip them after creation, as the select listener does with isSelected.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

final public class TakeStageInviterItem {
    public final long userId;
    public final ImageModel avatar;
    public final String nickname;
    public final long sortOrder;
    public final boolean isOnline;
    public boolean isSelected;
    public final boolean isInvited;
    public boolean isMuted;
    public boolean isCameraOn;
    public String subtitle;
    public final boolean isVerified;
    public String tag;
    public final boolean isBlocked;
    public boolean isChosen;
    public String description;
    public String label;
    public final boolean isPinned;

    public TakeStageInviterItem(long userId, ImageModel avatar, String nickname, long sortOrder, boolean isOnline, boolean isSelected, boolean isInvited, boolean isMuted, boolean isCameraOn, String subtitle, boolean isVerified, String tag, boolean isBlocked, boolean isChosen, String description, String label, boolean isPinned, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching optional argument with its default
        isOnline = (defaultsMask & 16) != 0 ? false : isOnline;
        // Mask bits run from 16 (isOnline) up to 65536 (isPinned). Bits 1 through 8 are never
        // tested, so userId, avatar, nickname and sortOrder are always taken as passed. For
        // example, defaultsMask 48 (16 plus 32) sets both isOnline and isSelected to false,
        // whatever was passed.
        isSelected = (defaultsMask & 32) != 0 ? false : isSelected;
        isInvited = (defaultsMask & 64) != 0 ? false : isInvited;
        isMuted = (defaultsMask & 128) != 0 ? false : isMuted;
        isCameraOn = (defaultsMask & 256) != 0 ? false : isCameraOn;
        // Text defaults are the empty string, so a masked subtitle, tag, description or label is
        // never null. An unmasked null argument is kept as null.
        subtitle = (defaultsMask & 512) != 0 ? "" : subtitle;
        isVerified = (defaultsMask & 1024) != 0 ? false : isVerified;
        tag = (defaultsMask & 2048) != 0 ? "" : tag;
        isBlocked = (defaultsMask & 4096) != 0 ? false : isBlocked;
        isChosen = (defaultsMask & 8192) != 0 ? false : isChosen;
        description = (defaultsMask & 16384) != 0 ? "" : description;
        label = (defaultsMask & 32768) != 0 ? "" : label;
        isPinned = (defaultsMask & 65536) != 0 ? false : isPinned;
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.sortOrder = sortOrder;
        this.isOnline = isOnline;
        this.isSelected = isSelected;
        this.isInvited = isInvited;
        this.isMuted = isMuted;
        this.isCameraOn = isCameraOn;
        this.subtitle = subtitle;
        this.isVerified = isVerified;
        this.tag = tag;
        this.isBlocked = isBlocked;
        this.isChosen = isChosen;
        this.description = description;
        this.label = label;
        this.isPinned = isPinned;
    }
}
