/*
 * Lookup tables for switches over four avatar enums: each array is sized to its enum's constant
 * count, indexed by ordinal, and holds case numbers 1 to n in the order listed. Any constant not
 * listed keeps 0, which a switch reading these tables treats as no matching case. The static block
 * fills all four tables once, when the class is first used.
 */
package app.ui;

public final class FailureStateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$AvatarCreationStatus;
    public static final int[] $SwitchMap$app$ui$AvatarFailureReason;
    public static final int[] $SwitchMap$app$ui$AvatarFailureCause;
    public static final int[] $SwitchMap$app$ui$AvatarGenerationState;

    static {
        // Creation statuses map in listed order, e.g. NORMAL to 1, FAILURE_INTERNET to 6 and
        // FAILURE_MODEL_DOWNLOAD to 9.
        int[] statusMap = new int[AvatarCreationStatus.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 when the named constant is absent at run
        // time, instead of failing class initialisation.
        try {
            statusMap[AvatarCreationStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_IMAGE_UPLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_IMAGE_TNS_CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_IMAGE_FACE_DETECTION_CHECK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_IMAGE_INTERNAL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_INTERNET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_SOCIAL_AVATAR_CREATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_SOCIAL_AVATAR_PROGRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AvatarCreationStatus.FAILURE_MODEL_DOWNLOAD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AvatarCreationStatus = statusMap;
        // The reason and cause tables use the same names and numbers, NONE 1 through
        // FAILURE_IMAGE_FACE_DETECTION_CHECK 5, though they index two distinct enums.
        int[] reasonMap = new int[AvatarFailureReason.values().length];
        try {
            reasonMap[AvatarFailureReason.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[AvatarFailureReason.FAILURE_INTERNET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[AvatarFailureReason.FAILURE_IMAGE_TNS_CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[AvatarFailureReason.FAILURE_IMAGE_INTERNAL_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[AvatarFailureReason.FAILURE_IMAGE_FACE_DETECTION_CHECK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AvatarFailureReason = reasonMap;
        int[] causeMap = new int[AvatarFailureCause.values().length];
        try {
            causeMap[AvatarFailureCause.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            causeMap[AvatarFailureCause.FAILURE_INTERNET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            causeMap[AvatarFailureCause.FAILURE_IMAGE_TNS_CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            causeMap[AvatarFailureCause.FAILURE_IMAGE_INTERNAL_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            causeMap[AvatarFailureCause.FAILURE_IMAGE_FACE_DETECTION_CHECK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AvatarFailureCause = causeMap;
        // Generation states map in listed order: NOT_IN_WAITING 1, UPLOADING 2, WAIT_QUEUE 3,
        // GENERATING 4, SUCCESS 5.
        int[] generationMap = new int[AvatarGenerationState.values().length];
        try {
            generationMap[AvatarGenerationState.NOT_IN_WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            generationMap[AvatarGenerationState.UPLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            generationMap[AvatarGenerationState.WAIT_QUEUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            generationMap[AvatarGenerationState.GENERATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            generationMap[AvatarGenerationState.SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AvatarGenerationState = generationMap;
    }
}
