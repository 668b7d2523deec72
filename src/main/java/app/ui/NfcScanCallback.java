/*
 * Turns NFC scan events into results published through NfcScanManager.sendScanResult, using the
 * shared NfcScanManager.status as a guard. The start of a scan reports SCANNING once. The first
 * card read or error then sets status to ENABLED and reports SUCCESS or ERROR, and later reads and
 * errors are dropped until status changes. Tag lists are ignored.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.a0;

public final class NfcScanCallback implements NfcCallback {
    @Override
    public final void onTagsRead(List<String> tags) {
    }

    @Override
    public final void onScanStarted() {
        if (NfcScanManager.status != NfcScanState.SCANNING) {
            NfcScanManager.status = NfcScanState.SCANNING;
            NfcScanManager.sendScanResult(null, "SCANNING", null);
        }
    }

    @Override
    public final void onCardRead(NfcCardInfo nfcCardInfo) {
        if (NfcScanManager.status != NfcScanState.ENABLED) {
            NfcScanManager.status = NfcScanState.ENABLED;
            ValueBox valueBox = new ValueBox<>();
            ValueBox valueBox2 = new ValueBox<>();
            // A null expiry leaves both boxes empty, so the result carries only card_number.
            String str = nfcCardInfo.expiry;
            if (str != null) {
                // Keep only the digits of the expiry date.
                ArrayList<Character> digitChars = new ArrayList<>();
                for (char c : str.toCharArray()) {
                    if ('0' <= c && c <= '9') {
                        digitChars.add(Character.valueOf(c));
                    }
                }
                String digits = new String(CharCollections.toCharArray(digitChars));
                Object month;
                try {
                    // The month is whatever this call returns for the range 0..1; if the call
                    // throws, the Throwable is wrapped in ResultFailure and the month box stays
                    // null.
                    month = a0.LJJLIIIJJIZ(digits, new IntRange(0, 1));
                    ResultCompat.constructor_impl(month);
                } catch (Throwable th) {
                    month = new ResultFailure(th);
                    ResultCompat.constructor_impl(month);
                }
                valueBox.element = ResultCompat.isFailure_impl(month) ? null : month;
                Object year;
                try {
                    // Example: expiry "12/27" gives the digits "1227" and the year "27"; the
                    // digits "12" give an empty year; a single digit makes substring throw, which
                    // leaves the year null.
                    year = digits.substring(2, Math.min(digits.length(), 4));
                    ResultCompat.constructor_impl(year);
                } catch (Throwable th2) {
                    year = new ResultFailure(th2);
                    ResultCompat.constructor_impl(year);
                }
                valueBox2.element = ResultCompat.isFailure_impl(year) ? null : year;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("card_number", nfcCardInfo.cardNumber);
            // Year and month are added only when non-null, so a missing part is left out rather
            // than sent as null.
            if (valueBox2.element != null) {
                hashMap.put("year", valueBox2.element);
            }
            if (valueBox.element != null) {
                hashMap.put("month", valueBox.element);
            }
            NfcScanManager.sendScanResult(null, "SUCCESS", hashMap);
        }
    }

    @Override
    public final void onError(int i) {
        if (NfcScanManager.status != NfcScanState.ENABLED) {
            NfcScanManager.status = NfcScanState.ENABLED;
            // The integer code is sent as error_code in the published result.
            NfcScanManager.sendScanResult(Integer.valueOf(i), "ERROR", null);
        }
    }
}
