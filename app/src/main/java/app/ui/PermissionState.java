package app.ui;

/**
 * What a permission check answers: granted, denied for good, or an operation the system does not allow.
 */
public enum PermissionState {
    GRANTED,
    DENIED_PERMANENT,
    THIS_OPERATION_NOT_PERMITTED
}
