/*
 * Builds five lookup tables, one per checkout error enum, that turn each constant's ordinal into a
 * small case number so switch statements can branch on plain ints. All of it runs once in the
 * static initializer on first use of the class, and each table is sized from its enum's values()
 * at that moment. Any constant not listed keeps the default 0, which a switch treats as no
 * matching case.
 */
package app.ui;

import com.shopify.checkout.models.errors.CheckoutErrorType;
import com.shopify.checkout.models.errors.DefaultsErrorCode;
import com.shopify.checkout.models.errors.InternalErrorCode;
import com.shopify.checkout.models.errors.UnrecoverableErrorCode;
import com.shopify.checkout.models.errors.VaultedPaymentErrorCode;

public final class CheckoutErrorSwitchMap {
    /**
     * Each array is indexed by the ordinal of the enum named in its field; values are case numbers
     * from 1 upward, with 0 meaning unmapped.
     */
    public static final int[] $SwitchMap$com$shopify$checkout$models$errors$InternalErrorCode;
    public static final int[] $SwitchMap$com$shopify$checkout$models$errors$CheckoutErrorType;
    public static final int[] $SwitchMap$com$shopify$checkout$models$errors$VaultedPaymentErrorCode;
    public static final int[] $SwitchMap$com$shopify$checkout$models$errors$DefaultsErrorCode;
    public static final int[] $SwitchMap$com$shopify$checkout$models$errors$UnrecoverableErrorCode;

    static {
        // Example: if DecodingError had ordinal 4, internalCodes[4] would become 2 and a switch
        // reading that slot would take its second case.
        int[] internalCodes = new int[InternalErrorCode.values().length];
        // Each assignment has its own try so a constant absent from the loaded enum raises
        // NoSuchFieldError only for that slot, leaving it 0 while the rest still fill.
        try {
            internalCodes[InternalErrorCode.WebviewFailedToLoad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            internalCodes[InternalErrorCode.DecodingError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            internalCodes[InternalErrorCode.EncodingError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$shopify$checkout$models$errors$InternalErrorCode = internalCodes;
        // Seven error types take cases 1 through 7 in the order written here, not in their
        // declaration order inside the enum.
        int[] errorTypes = new int[CheckoutErrorType.values().length];
        try {
            errorTypes[CheckoutErrorType.INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[CheckoutErrorType.PAYMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[CheckoutErrorType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[CheckoutErrorType.DISCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[CheckoutErrorType.ORDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[CheckoutErrorType.CUSTOMERPERSISTENCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[CheckoutErrorType.CHECKOUTBLOCKING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$shopify$checkout$models$errors$CheckoutErrorType = errorTypes;
        // Only InvalidSession and InvalidPaymentInfo get cases; any other payment code reads 0.
        int[] paymentCodes = new int[VaultedPaymentErrorCode.values().length];
        try {
            paymentCodes[VaultedPaymentErrorCode.InvalidSession.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentCodes[VaultedPaymentErrorCode.InvalidPaymentInfo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$shopify$checkout$models$errors$VaultedPaymentErrorCode = paymentCodes;
        // Defaults codes take cases 1 to 3; like the others, this array is filled completely
        // before being stored in its static field.
        int[] defaultsCodes = new int[DefaultsErrorCode.values().length];
        try {
            defaultsCodes[DefaultsErrorCode.EmptyDefaults.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            defaultsCodes[DefaultsErrorCode.NonUniqueAddressReferenceIds.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            defaultsCodes[DefaultsErrorCode.AddressMissingCountry.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$shopify$checkout$models$errors$DefaultsErrorCode = defaultsCodes;
        // SdkNotEnabled and InvalidCheckoutUrl become cases 1 and 2.
        int[] unrecoverableCodes = new int[UnrecoverableErrorCode.values().length];
        try {
            unrecoverableCodes[UnrecoverableErrorCode.SdkNotEnabled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unrecoverableCodes[UnrecoverableErrorCode.InvalidCheckoutUrl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$shopify$checkout$models$errors$UnrecoverableErrorCode = unrecoverableCodes;
    }
}
