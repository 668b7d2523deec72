package app.ui;

/** A step of a creation task: its upload, server, download, composition and draft stages. */
public enum TaskStep {
    DEFAULT,
    STEP_DEFAULT,
    CHECK_CAMEO_PERMISSION,
    QUOTA,
    IMAGE_UPLOAD,
    FRAME_UPLOAD,
    VIDEO_UPLOAD,
    SERVER,
    PROGRESS,
    REFRESH_FRAME,
    DOWNLOAD,
    COMPOSITION,
    POST_PROCESS,
    NLE_RESTORE,
    DRAFT_QUERY,
    UPDATE_DRAFT,
    DM_FAKE_MESSAGE
}
