package app.ui;

/** The kind of creation that a creation panel works on, and its result and report pages. */
public enum CreationType {
    NONE,
    AIGT,
    AI_TRANSITION_RESULT,
    BAU,
    CUT_SAME,
    TEMPLATE,
    TEXT_TO_IMAGE_CREATION,
    TEXT_TO_IMAGE_REPORT,
    TEXT_TO_IMAGE_RESULT,
    TEXT_TO_VIDEO_CREATION,
    TEXT_TO_VIDEO_RESULT
}
