package app.ui;

public final class PaymentChannelSwitchMap {
    // Maps each PaymentChannel ordinal to its case number in switches over the enum.
    public static final int[] $SwitchMap$app$ui$PaymentChannel;

    static {
        // Sized by the enum at run time, so any ordinal not set below keeps 0.
        int[] ordinals = new int[PaymentChannel.values().length];
        // A constant missing at run time raises NoSuchFieldError. Catching it leaves that slot 0
        // instead of failing class initialization.
        try {
            ordinals[PaymentChannel.OSP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaymentChannel.OCP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaymentChannel.SECOND_PAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaymentChannel = ordinals;
    }
}
