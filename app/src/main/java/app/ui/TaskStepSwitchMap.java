/*
 * Builds, at class load, an array indexed by TaskStep ordinal that numbers eight steps 1 through
 * 8, from CHECK_CAMEO_PERMISSION to POST_PROCESS; any other step, such as NLE_RESTORE, keeps 0.
 */
package app.ui;

/**
 * TaskStep 的 switch 映射表
 */
final public class TaskStepSwitchMap {
    public static final int[] $SwitchMap$app$ui$TaskStep;

    static {
        int[] mapping = new int[TaskStep.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one missing constant leaves only
        // that slot at 0 and the others are still filled.
        try {
            mapping[TaskStep.CHECK_CAMEO_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.IMAGE_UPLOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.QUOTA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.DM_FAKE_MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.SERVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.PROGRESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.DOWNLOAD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStep.POST_PROCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every entry is set, so users of the class see
        // the filled array.
        $SwitchMap$app$ui$TaskStep = mapping;
    }
}
