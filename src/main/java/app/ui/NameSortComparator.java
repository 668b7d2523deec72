/*
 * Orders region list items by a sort key worked out for each item type, then compares the keys one
 * character at a time with a Collator. A RoadMapItem uses its mark in lower case. An AwemeItem2
 * uses its author name: replaced by an override entry when overrides are on, or by the pinyin of
 * its first character when pinyin mode is on. Other item types, and any key that comes out null,
 * sort as the empty string.
 */
package app.ui;

import com.ss.android.ugc.nearby.roaming.RegionAllListAssem;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

public final class NameSortComparator<T> implements Comparator {
    public final boolean useOverrides;

    public final HashMap<String, String> overrideMap;

    public final boolean usePinyin;

    public final RegionAllListAssem regionAssem;

    public final Collator collator;

    @Override
    public final int compare(Object o, Object o1) {
        RegionListItem first = (RegionListItem) o;
        RegionListItem second = (RegionListItem) o1;
        // Both keys start as the empty string, so items that are neither type compare as "".
        String str = "";
        String str2 = str;
        if (first instanceof RoadMapItem) {
            // Locale.ROOT keeps lower-casing the same whatever the device locale is.
            str2 = ((RoadMapItem) first).mark.toLowerCase(Locale.ROOT);
        } else if (first instanceof AwemeItem2) {
            HashMap<String, String> map;
            // Overrides take precedence over pinyin. An author name missing from the map falls
            // back to the raw name.
            if (this.useOverrides && (map = this.overrideMap) != null) {
                str2 = map.get(((AwemeItem2) first).author.getName());
                if (str2 == null) {
                    str2 = ((AwemeItem2) first).author.getName();
                }
            } else if (this.usePinyin) {
                String name = ((AwemeItem2) first).author.getName();
                Character character;
                String initial;
                // Only the first character is converted, so two names with the same first
                // character get equal keys and compare as equal.
                if (name == null || (character = StringUtils11.firstCharacter(name)) == null) {
                    initial = null;
                } else {
                    initial = character.toString();
                }
                str2 = EmojiUtils.toPinyin(initial, false);
            } else {
                str2 = ((AwemeItem2) first).author.getName();
            }
            if (str2 == null) {
                str2 = str;
            }
        }
        // The second item's key is built the same way as the first item's.
        if (second instanceof RoadMapItem) {
            str = ((RoadMapItem) second).mark.toLowerCase(Locale.ROOT);
        } else if (second instanceof AwemeItem2) {
            HashMap<String, String> map;
            if (this.useOverrides && (map = this.overrideMap) != null) {
                str = map.get(((AwemeItem2) second).author.getName());
                if (str == null) {
                    str = ((AwemeItem2) second).author.getName();
                }
            } else if (this.usePinyin) {
                String name2 = ((AwemeItem2) second).author.getName();
                Character character;
                String initial2;
                if (name2 == null || (character = StringUtils11.firstCharacter(name2)) == null) {
                    initial2 = null;
                } else {
                    initial2 = character.toString();
                }
                str = EmojiUtils.toPinyin(initial2, false);
            } else {
                str = ((AwemeItem2) second).author.getName();
            }
            if (str == null) {
                str = "";
            }
        }
        Collator collator = this.collator;
        // Length order is worked out first but returned only when every shared position collates
        // equal; for example, "ab" against "abc" gives -1, and equal keys give 0.
        int i2 = str2.length() != str.length() ? str2.length() < str.length() ? -1 : 1 : 0;
        int min = Math.min(str2.length(), str.length());
        // Compare character by character; a shorter common prefix falls back to length order
        for (int i = 0; i < min; i++) {
            // Each character is collated as a one-character string rather than as part of the
            // whole word. For example, with "b" against "ab", 'b' against 'a' decides the result
            // before length is considered.
            int compare = collator.compare(String.valueOf(str2.charAt(i)), String.valueOf(str.charAt(i)));
            if (compare != 0) {
                return compare;
            }
        }
        return i2;
    }

    public NameSortComparator(boolean z, HashMap<String, String> hashMap, boolean z2, RegionAllListAssem regionAllListAssem, Collator collator) {
        this.useOverrides = z;
        this.overrideMap = hashMap;
        this.usePinyin = z2;
        this.regionAssem = regionAllListAssem;
        this.collator = collator;
    }
}
