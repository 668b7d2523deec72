/*
 * Holds one shared set of two-letter country codes, built once when the class loads; the singleton
 * instance carries no state of its own.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class EuropeCountryCodes {

    public static final EuropeCountryCodes INSTANCE = new EuropeCountryCodes();

    public static final Set<String> COUNTRY_CODES = ArraysKt.toSet(new String[]{"BE", "BG", "CH", "CY", "CZ", "DK", "EE", "ES", "FI", "GB", "GR", "HR", "IE", "IS", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "SE", "SI", "SK", "AT", "FR", "DE", "IT", "HU", "BR"});
}
