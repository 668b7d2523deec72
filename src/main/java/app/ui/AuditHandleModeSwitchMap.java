/*
 * Maps AuditHandleMode ordinals to the case numbers a switch on that enum uses: SINGLE to 1 and
 * BATCH to 2.
 */
package app.ui;

public final class AuditHandleModeSwitchMap {
        public static final int[] $SwitchMap$app$ui$AuditHandleMode;

        static {
            // Sized to the enum's constant count; any slot not set below stays 0.
            int[] ordinals = new int[AuditHandleMode.values().length];
            // Each lookup is guarded separately, so if one constant is absent at run time only its
            // slot stays 0 and the other mapping is still filled.
            try {
                ordinals[AuditHandleMode.SINGLE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[AuditHandleMode.BATCH.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $SwitchMap$app$ui$AuditHandleMode = ordinals;
        }
    }
