/*
 * Turns a list of Android CellInfo objects into encrypted JSON strings plus per-type counts.
 * collectCells picks a parser by cell subtype, serialises and encrypts each parsed map, and pairs
 * the result with the cell's registered flag. It then sorts the pairs with CellComparator, keeps
 * at most config.maxBatchSize of them and returns only the encrypted strings. The count map is
 * filled before sorting and trimming, so it covers every input cell, including those cut by the
 * batch limit.
 */
package app.ui;

import Y.CellComparator;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.bytedance.ropa.encrypt.RopaEncrypt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class CellInfoCollector {
    public final TelephonyManager telephonyManager;
    public final CellConfig4 config;

    public CellInfoCollector(Context context, CellConfig4 config) {
        this.config = config;
        this.telephonyManager = (TelephonyManager) ViewUtils5.getSystemService(context, "phone");
    }

    /**
     * Returns a Pair of the kept encrypted strings and a map from each parsed type value to how
     * many cells had it; an empty input leaves the count map empty.
     */
    public final Pair<List<String>, Map<String, Integer>> collectCells(List<? extends CellInfo> list) {
        LinkedHashMap typeCounts = new LinkedHashMap();
        Collection result = new ArrayList(CollectionUtils2.capacityOf(list, 10));
        Iterator<? extends CellInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            CellInfo cellInfo = iterator.next();
            Map<String, Object> parsed;
            CellInfoParser parser;
            if (cellInfo instanceof CellInfoGsm) {
                parser = new CellInfoGsmParser((CellInfoGsm) cellInfo);
                parsed = parser.parse();
            } else if (cellInfo instanceof CellInfoCdma) {
                parser = new CellInfoCdmaParser((CellInfoCdma) cellInfo);
                parsed = parser.parse();
            } else if (cellInfo instanceof CellInfoWcdma) {
                parser = new CellInfoWcdmaParser((CellInfoWcdma) cellInfo);
                parsed = parser.parse();
            } else if (cellInfo instanceof CellInfoLte) {
                parser = new CellInfoLteParser((CellInfoLte) cellInfo);
                parsed = parser.parse();
            } else {
                // TD-SCDMA and NR cell types are only handled from API 29 on
                if (Build.VERSION.SDK_INT < 29) {
                    parsed = null;
                } else if (cellInfo instanceof CellInfoTdscdma) {
                    parser = new CellInfoTdscdmaParser((CellInfoTdscdma) cellInfo);
                    parsed = parser.parse();
                } else if (cellInfo instanceof CellInfoNr) {
                    parser = new CellInfoNrParser((CellInfoNr) cellInfo);
                    parsed = parser.parse();
                } else {
                    // Subtypes other than the six handled ones also yield no parsed map.
                    parsed = null;
                }
            }
            int count = 0;
            // A cell without a parsed map is counted under the null key, which LinkedHashMap
            // accepts; for example, two LTE cells and one GSM cell give counts 2 and 1 under their
            // parsers' type values.
            Object typeKey = parsed != null ? parsed.get("type") : null;
            Integer currentCount = (Integer) typeCounts.get(typeKey);
            if (currentCount != null) {
                count = currentCount;
            }
            typeCounts.put(typeKey, count + 1);
            String encrypted = RopaEncrypt.getEncryptSeq(ViewUtils5.toJsonString(new JSONObject(parsed)), true).getData();
            // The registered flag stays alongside each string only until sorting; only the string
            // reaches the result.
            result.add(new Pair(encrypted, cellInfo.isRegistered()));
        }
        List sorted = ListUtils17.sortedWith(new CellComparator(34), result);
        CellConfig4 config = this.config;
        int maxCells = config.maxBatchSize;
        // Trimming happens after sorting, so which cells survive depends on CellComparator's
        // order.
        List filtered = ListUtils17.takeFirstN(sorted, maxCells);
        Collection mapped = new ArrayList(CollectionUtils2.capacityOf(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            mapped.add(pair.getFirst());
        }
        return new Pair(mapped, typeCounts);
    }
}
