/*
 * Maps a card form field's name string to its CardFieldType, so each input field can be told apart
 * by its role.
 */
package app.ui;

public final class CardFieldParser {

    public static CardFieldType fromFieldName(String fieldName) {
        // Null is switched on as an empty name and lands in the default branch; matching is exact
        // and case-sensitive, so "billing_city" gives BILLING_CITY but "Billing_City" gives
        // NORMAL.
        switch (fieldName != null ? fieldName : "") {

            case "card_number":
                return CardFieldType.CARD_NUMBER;

            case "expiration_date":
                return CardFieldType.EXPIRATION_DATE;

            case "expiration_month":
                return CardFieldType.EXPIRATION_DATE_MONTH;

            case "expiration_year":
                return CardFieldType.EXPIRATION_DATE_YEAR;

            case "cvv":
                return CardFieldType.CVV;

            case "holder_name":
                return CardFieldType.HOLDER_NAME;

            case "billing_street":
                return CardFieldType.BILLING_STREET;

            case "billing_city":
                return CardFieldType.BILLING_CITY;

            case "billing_state":
                return CardFieldType.BILLING_STATE;

            case "billing_postal_code":
                return CardFieldType.BILLING_POSTAL_CODE;

            case "billing_country_region":
                return CardFieldType.BILLING_COUNTRY_REGION;

            // Any name not listed above becomes a plain NORMAL field.
            default:
                return CardFieldType.NORMAL;
        }


    }
}
