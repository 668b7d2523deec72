package com.ss.android.ugc.aweme.draft.model;

/** Why restoring a draft's files failed: an error code, its cause, and the kind of file. */
public class DraftFileRestoreException extends Exception {
    public final int errorCode;
    public final String type;

    public DraftFileRestoreException(int errorCode, Throwable cause, String type) {
        super(type + " restore failed: " + errorCode, cause);
        this.errorCode = errorCode;
        this.type = type;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getType() {
        return type;
    }
}
