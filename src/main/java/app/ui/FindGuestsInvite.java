/*
 * Stateless InviteType3 marker, referenced through its static INSTANCE field.
 */
package app.ui;

/**
 * 邀请类型：多人连麦找嘉宾。
 */
public final class FindGuestsInvite implements InviteType3 {

  public static final FindGuestsInvite INSTANCE = new FindGuestsInvite();
}
