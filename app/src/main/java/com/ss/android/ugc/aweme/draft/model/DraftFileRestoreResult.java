package com.ss.android.ugc.aweme.draft.model;

/**
 * What restoring one kind of a draft's files gave: the file type and priority of its handler, the
 * message to show (a string resource, or none), whether the failure blocks the creation, and the
 * failure.
 */
public class DraftFileRestoreResult {
    public final int fileType;
    public final int priority;
    public final Integer toastStringRes;
    public final boolean blockCreative;
    public final DraftFileRestoreException exception;

    public DraftFileRestoreResult(int fileType, int priority, Integer toastStringRes, boolean blockCreative,
            DraftFileRestoreException exception) {
        this.fileType = fileType;
        this.priority = priority;
        this.toastStringRes = toastStringRes;
        this.blockCreative = blockCreative;
        this.exception = exception;
    }

    public final int getFileType() {
        return fileType;
    }

    public final int getPriority() {
        return priority;
    }

    public final Integer getToastStringRes() {
        return toastStringRes;
    }

    public final boolean getBlockCreative() {
        return blockCreative;
    }

    public final DraftFileRestoreException getException() {
        return exception;
    }
}
