/*
 * Maps 29 lowercase country keys to Android string resource ids, built once when the class
 * initialises and shared through one static field.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class CountryNameMap {
    /**
     * Lookups are exact string matches, so "Austria" or " austria" miss. get returns null for an
     * absent key, and unboxing that null to int throws NullPointerException.
     */
    public static final Map<String, Integer> countryStringIds;

    static {
        // Czech is keyed as "region_czech", unlike the plain names of the other entries, so a
        // caller passing "czech" finds nothing.
        Map<String, Integer> map = 
            MapUtilsKt.mapOf(
            new Pair("austria", Integer.valueOf(R.string.dgm)),
            new Pair("belgium", Integer.valueOf(R.string.dui)),
            new Pair("bulgaria", Integer.valueOf(R.string.e_p)),
            new Pair("cyprus", Integer.valueOf(R.string.g4h)),
            new Pair("region_czech", Integer.valueOf(R.string.qy_)),
            new Pair("germany", Integer.valueOf(R.string.jal)),
            new Pair("denmark", Integer.valueOf(R.string.g6z)),
            new Pair("estonia", Integer.valueOf(R.string.ipk)),
            new Pair("spain", Integer.valueOf(R.string.sso)),
            new Pair("finland", Integer.valueOf(R.string.j1j)),
            new Pair("france", Integer.valueOf(R.string.j6_)),
            new Pair("greece", Integer.valueOf(R.string.jch)),
            new Pair("croatia", Integer.valueOf(R.string.g2z)),
            new Pair("hungary", Integer.valueOf(R.string.jr3)),
            new Pair("ireland", Integer.valueOf(R.string.k9v)),
            new Pair("italy", Integer.valueOf(R.string.k_1)),
            new Pair("japan", Integer.valueOf(R.string.k_5)),
            new Pair("lithuania", Integer.valueOf(R.string.kh5)),
            new Pair("luxembourg", Integer.valueOf(R.string.kp9)),
            new Pair("latvia", Integer.valueOf(R.string.kdx)),
            new Pair("malta", Integer.valueOf(R.string.krq)),
            new Pair("netherlands", Integer.valueOf(R.string.lfr)),
            new Pair("poland", Integer.valueOf(R.string.q6y)),
            new Pair("portugal", Integer.valueOf(R.string.q81)),
            new Pair("romania", Integer.valueOf(R.string.rev)),
            new Pair("sweden", Integer.valueOf(R.string.tb_)),
            new Pair("slovenia", Integer.valueOf(R.string.skt)),
            new Pair("slovakia", Integer.valueOf(R.string.sks)),
            new Pair("indonesia", Integer.valueOf(R.string.k79))
        );
        // Assigned only after the whole map is built, so no reader sees a partly filled map
        // through this field.
        countryStringIds = map;
    }
}
