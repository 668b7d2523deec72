package app.ui;

/**
 * 状态基类：已发送邀请页的发送状态。
 */
public abstract class SentInvitePageState {}
