/*
 * Builds a fixed rule set of four categories once, at class load. Each category has one rule made
 * of ID groups, and each group carries a name, an optional label, a list of ints and a 0.0 value.
 * A category names its rule, and a rule names its first group, through a list holding one
 * single-item list. The set is assembled bottom-up: each group array first, then the rule and
 * category that wrap it, and last the rule set over all four categories.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.ReverseThemeCategory;
import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRule;
import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRuleGroup;
import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRuleSet;

import java.util.Collections;

public final class ReverseThemeRuleSetHolder {
    public static final ReverseThemeRuleSet reverseThemeRuleSet;

    static {
        // Four slots, one per category, filled in the order cat-1, cat-3, cat-7, cat-8; every slot
        // must be set before the array is wrapped at the end.
        ReverseThemeCategory[] reverseThemeCategoryArr = new ReverseThemeCategory[4];
        // cat-1 is the only category with five groups; each of the others has two.
        ReverseThemeRuleGroup[] reverseThemeRuleGroupArr = new ReverseThemeRuleGroup[5];
        // The first group of each category is labelled must and uses the four-argument
        // constructor. Every ID here also appears in one of g2 to g5: for instance 33 and 656 are
        // in g5, 178 and 1184 in g4, and 377 in g2.
        reverseThemeRuleGroupArr[0] = new ReverseThemeRuleGroup("cat-1-beh-g1", "must", ListUtils16.listOf(new Integer[]{777, 377, 1192, 962, 33, 656, 1184, 321, 1169, 1181, 1179, 178}), Double.valueOf(0.0d));
        // Later groups pass null instead of a label and use the longer constructor that ends in 2,
        // null.
        reverseThemeRuleGroupArr[1] = new ReverseThemeRuleGroup("cat-1-beh-g2", null, ListUtils16.listOf(new Integer[]{377, 869, 962, 925, 256, 599}), Double.valueOf(0.0d), 2, null);
        reverseThemeRuleGroupArr[2] = new ReverseThemeRuleGroup("cat-1-beh-g3", null, ListUtils16.listOf(new Integer[]{777, 9, 1060, 1192, 1182, 1178, 528, 1193, 1172, 1187, 1183, 29, 1180, 1190, 575, 1170, 1168, 1189, 1381, 1186, 1174, 1175, 1188, 200, 157, 1195, 382, 972, 1166, 1194, 1191, 1185, 1176, 1167, 1171, 815, 327}), Double.valueOf(0.0d), 2, null);
        reverseThemeRuleGroupArr[3] = new ReverseThemeRuleGroup("cat-1-beh-g4", null, ListUtils16.listOf(new Integer[]{178, 1179, 1181, 1184, 698, 1173, 1062, 242}), Double.valueOf(0.0d), 2, null);
        reverseThemeRuleGroupArr[4] = new ReverseThemeRuleGroup("cat-1-beh-g5", null, ListUtils16.listOf(new Integer[]{437, 1026, 33, 656, 1177, 517, 28, 1169, 595, 321, 1497, 292}), Double.valueOf(0.0d), 2, null);
        // The rule receives all five groups, but its nested entry names only cat-1-beh-g1, and the
        // category's nested entry names only cat-1-rule-behavior.
        reverseThemeCategoryArr[0] = new ReverseThemeCategory("Fitness & Health", "cat-1", "auto_cut_ai_enhance_reverse_fitness_health", Collections.singletonList(new ReverseThemeRule("Behavior", "cat-1-rule-behavior", ListUtils16.listOf(reverseThemeRuleGroupArr), Collections.singletonList(Collections.singletonList("cat-1-beh-g1")))), Collections.singletonList(Collections.singletonList("cat-1-rule-behavior")));
        ReverseThemeRuleGroup[] reverseThemeRuleGroupArr2 = new ReverseThemeRuleGroup[2];
        // All six IDs of this group also appear in cat-3-sub-g2.
        reverseThemeRuleGroupArr2[0] = new ReverseThemeRuleGroup("cat-3-sub-g1", "must", ListUtils16.listOf(new Integer[]{120, 1119, 754, 296, 446, 1132}), Double.valueOf(0.0d));
        // Unlike the second groups of the other categories, this one is labelled main and uses the
        // four-argument constructor.
        reverseThemeRuleGroupArr2[1] = new ReverseThemeRuleGroup("cat-3-sub-g2", "main", ListUtils16.listOf(new Integer[]{322, 1403, 1326, 1564, 455, 899, 120, 324, 935, 524, 1469, 754, 296, 1119, 1000, 426, 1263, 559, 253, 857, 686, 868, 446, 1132, 1017, 475, 1590, 1584, 1585, 1583, 1582, 1581, 854, 435, 894, 995, 1573, 634, 261, 262, 42, 1574, 126, 759, 263, 264}), Double.valueOf(0.0d));
        reverseThemeCategoryArr[1] = new ReverseThemeCategory("Relationship", "cat-3", "auto_cut_ai_enhance_reverse_relationship", Collections.singletonList(new ReverseThemeRule("Subject", "cat-3-rule-subject", ListUtils16.listOf(reverseThemeRuleGroupArr2), Collections.singletonList(Collections.singletonList("cat-3-sub-g1")))), Collections.singletonList(Collections.singletonList("cat-3-rule-subject")));
        ReverseThemeRuleGroup[] reverseThemeRuleGroupArr3 = new ReverseThemeRuleGroup[2];
        // Of these three IDs, only 866 and 836 recur in cat-7-sub-g2.
        reverseThemeRuleGroupArr3[0] = new ReverseThemeRuleGroup("cat-7-sub-g1", "must", ListUtils16.listOf(new Integer[]{984, 866, 836}), Double.valueOf(0.0d));
        reverseThemeRuleGroupArr3[1] = new ReverseThemeRuleGroup("cat-7-sub-g2", null, ListUtils16.listOf(new Integer[]{615, 413, 396, 505, 504, 408, 1435, 162, 248, 289, 1051, 697, 429, 313, 884, 545, 88, 688, 215, 687, 1002, 189, 273, 907, 689, 951, 228, 356, 209, 232, 1125, 338, 576, 1129, 237, 704, 290, 1419, 82, 1407, 40, 1198, 1207, 1202, 1222, 1468, 1212, 1217, 1221, 1204, 1218, 1205, 1210, 1216, 1200, 1209, 1199, 1203, 1213, 1208, 1201, 1206, 1220, 1214, 1211, 1215, 1219, 836, 1485, 1533, 334, 1302, 1291, 1489, 1057, 701, 1554, 1256, 1335, 866, 1244, 829, 1134, 931, 1118, 390, 631, 1429, 622, 135}), Double.valueOf(0.0d), 2, null);
        reverseThemeCategoryArr[2] = new ReverseThemeCategory("Food", "cat-7", "auto_cut_ai_enhance_reverse_food", Collections.singletonList(new ReverseThemeRule("Subject", "cat-7-rule-subject", ListUtils16.listOf(reverseThemeRuleGroupArr3), Collections.singletonList(Collections.singletonList("cat-7-sub-g1")))), Collections.singletonList(Collections.singletonList("cat-7-rule-subject")));
        ReverseThemeRuleGroup[] reverseThemeRuleGroupArr4 = new ReverseThemeRuleGroup[2];
        // All eight IDs of this group also appear in cat-8-sub-g2.
        reverseThemeRuleGroupArr4[0] = new ReverseThemeRuleGroup("cat-8-sub-g1", "must", ListUtils16.listOf(new Integer[]{835, 1131, 952, 181, 8, 393, 118, 496}), Double.valueOf(0.0d));
        reverseThemeRuleGroupArr4[1] = new ReverseThemeRuleGroup("cat-8-sub-g2", null, ListUtils16.listOf(new Integer[]{835, 1131, 952, 1471, 1465, 1452, 181, 1061, 521, 151, 1346, 1056, 1081, 8, 158, 1040, 393, 1046, 861, 955, 234, 374, 329, 1528, 957, 1461, 651, 604, 700, 1285, 118, 1052, 1470, 1305, 1498, 1293, 1499, 1297, 1371, 247, 840, 169, 496, 855, 1029, 850, 791, 487, 160, 981, 616, 1311, 243, 1392, 1477, 1386, 735, 1292, 138, 1479, 839, 43, 76, 1271, 1563, 975, 608, 674, 538, 1261, 1262, 48, 1556, 1315, 202, 1304, 1254, 6, 1264, 1269, 571, 1258, 1382, 1274, 1566, 197, 1286, 1474}), Double.valueOf(0.0d), 2, null);
        reverseThemeCategoryArr[3] = new ReverseThemeCategory("Animals", "cat-8", "auto_cut_ai_enhance_reverse_animal", Collections.singletonList(new ReverseThemeRule("Subject", "cat-8-rule-subject", ListUtils16.listOf(reverseThemeRuleGroupArr4), Collections.singletonList(Collections.singletonList("cat-8-sub-g1")))), Collections.singletonList(Collections.singletonList("cat-8-rule-subject")));
        // Keeps the category order cat-1, cat-3, cat-7, cat-8 from the filled array.
        reverseThemeRuleSet = new ReverseThemeRuleSet(ListUtils16.listOf(reverseThemeCategoryArr));
    }
}
