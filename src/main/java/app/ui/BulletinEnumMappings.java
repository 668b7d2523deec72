/*
 * Builds two static tables indexed by enum ordinal, one for PublishResult and one for
 * BulletinContentType, that give each listed constant a small case number starting at 1. Any
 * constant not listed keeps the array's default of 0.
 */
package app.ui;

public final class BulletinEnumMappings {
    public static final int[] $SwitchMap$app$ui$PublishResult;
    public static final int[] $SwitchMap$app$ui$BulletinContentType;

    static {
        int[] iArr = new int[PublishResult.values().length];
        // A NoSuchFieldError is swallowed so that a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            iArr[PublishResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PublishResult.TEXT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PublishResult.DUPLICATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$PublishResult = iArr;
        // The numbers do not depend on ordinals; for example, LYNX_CARD gets 5 wherever it sits in
        // the enum.
        int[] iArr2 = new int[BulletinContentType.values().length];
        try {
            iArr2[BulletinContentType.LINK.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[BulletinContentType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[BulletinContentType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[BulletinContentType.FORWARD.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[BulletinContentType.LYNX_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$ui$BulletinContentType = iArr2;
    }
}
