/*
 * Formats and validates 11-digit identifiers. formatPhone inserts dots and a dash into a string of
 * exactly that length. isValidCpf strips non-digits and checks the last two digits against
 * weighted mod-11 sums of the digits before them. Neither method keeps state.
 */
package app.ui;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.regex.Matcher;

public final class DigitCheckUtils {
    // Formats an 11-character string as ###.###.###-##
    public static String formatPhone(String str) {
        if (str == null) {
            return "";
        }
        // Any other length, including empty, comes back unchanged rather than partly formatted.
        if (str.length() != 11) {
            return str;
        }
        // Example: "12345678909" becomes "123.456.789-09"; the characters are not checked for
        // being digits.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str.substring(0, 3)).append('.').append(str.substring(3, 6)).append('.').append(str.substring(6, 9)).append('-').append(str.substring(9)));
    }

    // Verifies the two mod-11 check digits over the digits found in the input
    public static boolean isValidCpf(String cpf) {
        int firstCheckDigit;
        int secondCheckDigit;
        try {
            // Each match is one digit, so separators such as dots and dashes are dropped; a null
            // input throws here and ends in the catch block.
            Matcher matcher = PatternProtector.compile("[0-9]").matcher(cpf);
            StringBuilder sb = new StringBuilder();
            while (matcher.find()) {
                sb.append(matcher.group());
            }
            String digits = sb.toString();
            boolean valid = false;
            // Fewer than 11 digits fails; digits after the eleventh are ignored by the checks
            // below.
            if (digits.length() < 11) {
                return false;
            }
            String firstNine = digits.substring(0, 9);
            int sum = 0;
            // Weights run from 10 down to 2 over the first nine digits; for 123456789 the sum is
            // 210.
            int weight = 10;
            for (int index = 0; index < firstNine.length(); index++) {
                sum += weight * CastIntegerProtector.parseInt(String.valueOf(firstNine.charAt(index)));
                weight--;
            }
            int remainder = sum % 11;
            // A remainder of 0 or 1 maps to check digit 0, otherwise 11 minus the remainder; 210 %
            // 11 is 1, so the expected tenth digit is 0.
            if (remainder < 2) {
                firstCheckDigit = 0;
            } else {
                firstCheckDigit = 11 - remainder;
            }
            if (firstCheckDigit != CastIntegerProtector.parseInt(String.valueOf(digits.charAt(9)))) {
                return false;
            }
            String firstTen = digits.substring(0, 10);
            // The second pass covers ten digits with weights 11 down to 2; for 1234567890 the sum
            // is 255, the remainder 2 and the expected eleventh digit 9, so "12345678909" is
            // valid.
            int secondWeight = 11;
            int secondSum = 0;
            for (int index = 0; index < firstTen.length(); index++) {
                secondSum += secondWeight * CastIntegerProtector.parseInt(String.valueOf(firstTen.charAt(index)));
                secondWeight--;
            }
            int secondRemainder = secondSum % 11;
            if (secondRemainder < 2) {
                secondCheckDigit = 0;
            } else {
                secondCheckDigit = 11 - secondRemainder;
            }
            if (secondCheckDigit == CastIntegerProtector.parseInt(String.valueOf(digits.charAt(10)))) {
                valid = true;
            }
            return valid;
        } catch (Throwable throwable) {
            ErrorReporter12.report(ErrorCode12.ERR32, throwable, null);
            return false;
        }
    }
}
