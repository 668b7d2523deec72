/*
 * Rebuilds EnterRoomConfig.LogData from a Parcel by reading every field in one fixed sequence that
 * must mirror the order the values were written in, because a Parcel carries no field names and an
 * extra or missing read shifts every later value. Strings, longs and plain ints are read directly,
 * while nullable numbers, nullable flags, lists and maps are preceded by an int marker. Nested
 * EnterRoomConfig records are handed to EnterRoomConfig.CREATOR, which consumes its own stretch of
 * the same parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stateless creator, so one instance can serve every unparcel call.
 */
public final class LogDataCreator implements Parcelable.Creator {
    /**
     * Reads forward from the parcel's current position and never rewinds, leaving the position
     * just past the final optional boolean.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Nullable values, lists and maps are preceded by a presence flag
        Integer optInt1 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        // Plain booleans travel as one int with no marker: 0 is false and any other value, such as
        // 1 or -1, is true.
        boolean flag1 = in.readInt() != 0;
        // Example: ints 1 then 7 give optInt2 = 7; a single 0 gives null and the next read moves
        // straight on to the list marker, so an absent value uses one int, not two.
        Integer optInt2 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        // A list is a marker, a count, then that many EnterRoomConfig records; marker 0 means null
        // while count 0 means an empty list, and the two stay distinct.
        ArrayList configList1;
        if (in.readInt() == 0) {
            configList1 = null;
        } else {
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before any element is read.
            int size = in.readInt();
            configList1 = new ArrayList<>(size);
            // The loop runs exactly size times, and each iteration lets EnterRoomConfig.CREATOR
            // consume one whole record, so that record's layout decides where the next read
            // starts.
            for (int i = 0; i != size; i++) {
                configList1.add(EnterRoomConfig.CREATOR.createFromParcel(in));
            }
        }
        // The second list follows the first with the same marker, count and record layout.
        ArrayList configList2;
        if (in.readInt() == 0) {
            configList2 = null;
        } else {
            int size = in.readInt();
            configList2 = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                configList2.add(EnterRoomConfig.CREATOR.createFromParcel(in));
            }
        }
        // Strings need no marker, since Parcel.readString gives back null for a string written as
        // null.
        String text1 = in.readString();
        String text2 = in.readString();
        String text3 = in.readString();
        // Declared as HashMap but filled as LinkedHashMap, so iteration follows the order the
        // pairs appear in the parcel.
        HashMap<String, String> stringMap1;
        if (in.readInt() == 0) {
            stringMap1 = null;
        } else {
            int size = in.readInt();
            stringMap1 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                // Java evaluates arguments left to right, so the key is read before its value; a
                // repeated key makes the later pair overwrite the earlier one and leaves the map
                // smaller than the count.
                stringMap1.put(in.readString(), in.readString());
            }
        }
        HashMap<String, String> stringMap2;
        if (in.readInt() == 0) {
            stringMap2 = null;
        } else {
            int size = in.readInt();
            stringMap2 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap2.put(in.readString(), in.readString());
            }
        }
        HashMap<String, String> stringMap3;
        if (in.readInt() == 0) {
            stringMap3 = null;
        } else {
            int size = in.readInt();
            stringMap3 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap3.put(in.readString(), in.readString());
            }
        }
        HashMap<String, String> stringMap4;
        if (in.readInt() == 0) {
            stringMap4 = null;
        } else {
            int size = in.readInt();
            stringMap4 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap4.put(in.readString(), in.readString());
            }
        }
        // Eight unmarked strings in a row, each of which may come back null.
        String text4 = in.readString();
        String text5 = in.readString();
        String text6 = in.readString();
        String text7 = in.readString();
        String text8 = in.readString();
        String text9 = in.readString();
        String text10 = in.readString();
        String text11 = in.readString();
        // Optional ints and a plain string interleave here, so each marker read must stay exactly
        // where it is relative to text12.
        Integer optInt3 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        String text12 = in.readString();
        Integer optInt4 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        Integer optInt5 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        Integer optInt6 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        Integer optInt7 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        Integer optInt8 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        Integer optInt9 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        String text13 = in.readString();
        // Longs are read raw with no marker, so a long is never null and 0 is an ordinary value,
        // not an absence.
        long long1 = in.readLong();
        String text14 = in.readString();
        String text15 = in.readString();
        String text16 = in.readString();
        long long2 = in.readLong();
        // flag2 is a plain boolean that can't be null, unlike optFlag1 to optFlag5 further down.
        boolean flag2 = in.readInt() != 0;
        String text17 = in.readString();
        long long3 = in.readLong();
        String text18 = in.readString();
        String text19 = in.readString();
        String text20 = in.readString();
        String text21 = in.readString();
        // Three marked maps in a row, each with the same marker, count and key-then-value layout
        // as the earlier ones.
        HashMap<String, String> stringMap5;
        if (in.readInt() == 0) {
            stringMap5 = null;
        } else {
            int size = in.readInt();
            stringMap5 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap5.put(in.readString(), in.readString());
            }
        }
        HashMap<String, String> stringMap6;
        if (in.readInt() == 0) {
            stringMap6 = null;
        } else {
            int size = in.readInt();
            stringMap6 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap6.put(in.readString(), in.readString());
            }
        }
        HashMap<String, String> stringMap7;
        if (in.readInt() == 0) {
            stringMap7 = null;
        } else {
            int size = in.readInt();
            stringMap7 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap7.put(in.readString(), in.readString());
            }
        }
        String text22 = in.readString();
        // A single string separates this map from the three before it.
        HashMap<String, String> stringMap8;
        if (in.readInt() == 0) {
            stringMap8 = null;
        } else {
            int size = in.readInt();
            stringMap8 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap8.put(in.readString(), in.readString());
            }
        }
        String text23 = in.readString();
        long long4 = in.readLong();
        long long5 = in.readLong();
        long long6 = in.readLong();
        String text24 = in.readString();
        String text25 = in.readString();
        String text26 = in.readString();
        String text27 = in.readString();
        String text28 = in.readString();
        // Unmarked int: every written value, including 0, comes back as is, with no null case.
        int int1 = in.readInt();
        String text29 = in.readString();
        String text30 = in.readString();
        String text31 = in.readString();
        String text32 = in.readString();
        String text33 = in.readString();
        String text34 = in.readString();
        String text35 = in.readString();
        String text36 = in.readString();
        long long7 = in.readLong();
        String text37 = in.readString();
        String text38 = in.readString();
        HashMap<String, String> stringMap9;
        if (in.readInt() == 0) {
            stringMap9 = null;
        } else {
            int size = in.readInt();
            stringMap9 = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                stringMap9.put(in.readString(), in.readString());
            }
        }
        String text39 = in.readString();
        String text40 = in.readString();
        String text41 = in.readString();
        String text42 = in.readString();
        String text43 = in.readString();
        int int2 = in.readInt();
        String text44 = in.readString();
        String text45 = in.readString();
        String text46 = in.readString();
        String text47 = in.readString();
        String text48 = in.readString();
        String text49 = in.readString();
        int int3 = in.readInt();
        // A plain boolean sits between two unmarked ints and, like them, takes exactly one int.
        boolean flag3 = in.readInt() != 0;
        int int4 = in.readInt();
        String text50 = in.readString();
        long long8 = in.readLong();
        long long9 = in.readLong();
        String text51 = in.readString();
        int int5 = in.readInt();
        String text52 = in.readString();
        String text53 = in.readString();
        String text54 = in.readString();
        String text55 = in.readString();
        String text56 = in.readString();
        int int6 = in.readInt();
        int int7 = in.readInt();
        long long10 = in.readLong();
        int int8 = in.readInt();
        int int9 = in.readInt();
        String text57 = in.readString();
        // An optional boolean takes two ints: marker 0 gives null; otherwise the second int
        // decides, so 1 then 0 yields FALSE and 1 then 5 yields TRUE.
        Boolean optFlag1 = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        String text58 = in.readString();
        Integer optInt10 = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        Boolean optFlag2 = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        Boolean optFlag3 = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        String text59 = in.readString();
        String text60 = in.readString();
        String text61 = in.readString();
        String text62 = in.readString();
        String text63 = in.readString();
        String text64 = in.readString();
        // The two trailing optional booleans end the record; nothing further is read after them.
        Boolean optFlag4 = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        Boolean optFlag5 = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
        // Arguments go in read order, so the constructor's parameter order and the read sequence
        // above must change together.
        return new EnterRoomConfig.LogData(optInt1, flag1, optInt2, configList1, configList2, text1, text2, text3,
                stringMap1, stringMap2, stringMap3, stringMap4, text4, text5, text6, text7, text8, text9, text10,
                text11, optInt3, text12, optInt4, optInt5, optInt6, optInt7, optInt8, optInt9, text13, long1, text14,
                text15, text16, long2, flag2, text17, long3, text18, text19, text20, text21, stringMap5, stringMap6,
                stringMap7, text22, stringMap8, text23, long4, long5, long6, text24, text25, text26, text27, text28,
                int1, text29, text30, text31, text32, text33, text34, text35, text36, long7, text37, text38,
                stringMap9, text39, text40, text41, text42, text43, int2, text44, text45, text46, text47, text48,
                text49, int3, flag3, int4, text50, long8, long9, text51, int5, text52, text53, text54, text55, text56,
                int6, int7, long10, int8, int9, text57, optFlag1, text58, optInt10, optFlag2, optFlag3, text59,
                text60, text61, text62, text63, text64, optFlag4, optFlag5);
    }

    /**
     * Returns an array of the given length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        return new EnterRoomConfig.LogData[size];
    }
}
