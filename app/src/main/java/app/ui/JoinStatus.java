package app.ui;

/** Whether the user can join a group chat, has asked to, or is in it. */
public enum JoinStatus {
    UNKNOWN,
    CAN_JOIN,
    REQUEST_PENDING_APPROVAL,
    IN_GROUP,
    FULL,
    NOT_QUALIFIED
}
