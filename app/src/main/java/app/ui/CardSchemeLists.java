/*
 * Holds fixed read-only lists of card brands, debit card brands and authentication methods, all as
 * upper-case strings.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CardSchemeLists {
    public static final List<String> cardBrands = CollectionsKt.listOf(new String[]{"AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"});
    /**
     * Shares only VISA and MASTERCARD with the general brand list.
     */
    public static final List<String> debitCardBrands = CollectionsKt.listOf(new String[]{"VISA", "ELECTRON", "MASTERCARD", "MAESTRO", "ELO", "ELO_DEBIT"});
    public static final List<String> authMethods = CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
}
