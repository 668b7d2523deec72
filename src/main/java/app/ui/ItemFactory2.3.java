/*
 * Builds a new CachedDrawable for an integer type code in a fixed block of codes. For each code it
 * picks the drawable object to wrap, a boolean flag and, for some codes, an R.string resource id.
 * Control enters only through the static create method, which switches on the code and returns
 * from the matching case. The class holds no fields, so separate calls share nothing through it.
 * Codes without a case get null from the default branch, and some codes with a case get a
 * CachedDrawable built around a null drawable, so callers must be ready for both results.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import icons.Item1028;
import icons.Item1124;
import icons.Item1125;
import icons.Item1255;
import icons.Item1312;

/**
 * 1000 - 1499
 */
final public class ItemFactory2 {

    /**
     * Returns a new CachedDrawable for each code from 1000 to 1499 and null for any other value,
     * including zero, negatives and 1500 and above. Each call evaluates a fresh `new` expression,
     * so two calls with the same code never return the same CachedDrawable instance, and no
     * instance is kept here for reuse. The constructor arguments are evaluated before
     * CachedDrawable's constructor runs. If a drawable constructor such as Item1000's throws, no
     * CachedDrawable is built and the exception leaves create unchanged, since nothing here
     * catches it.
     */
    public static CachedDrawable create(int type) {
        // Every case ends in its own return, so control never falls through from one label into
        // the next. A new case added without a return would fall into the case below it and build
        // that case's object instead. Java rejects a second label with a value already used, so a
        // code cannot be given two meanings by accident. Within the switch, codes run contiguously
        // from 1000 to 1499.
        switch (type) {
            // This is the most common form. The drawable class shares the code's number, the flag
            // is false, and the two-argument constructor is used with no string resource. For
            // example, create(1000) evaluates `new Item1000()` first and then passes that object
            // and false to CachedDrawable.
            case 1000 : return new CachedDrawable(new Item1000(), false);
            case 1001 : return new CachedDrawable(new Item1001(), false);
            // The first code whose drawable argument is the null literal rather than a new object.
            // create(1002) therefore returns a non-null CachedDrawable holding no drawable. It
            // does not return null itself, so a caller that only checks the returned reference
            // will not notice the difference.
            case 1002 : return new CachedDrawable(null, false);
            // A null drawable can also be paired with the three-argument constructor. create(1003)
            // passes null, false and R.string.bdn, so a string resource id is supplied even though
            // no drawable object is.
            case 1003 : return new CachedDrawable(null, false, R.string.bdn);
            case 1004 : return new CachedDrawable(null, false);
            case 1005 : return new CachedDrawable(null, false);
            case 1006 : return new CachedDrawable(null, false, R.string.bdp);
            // From 1007 the ItemNNNN pattern resumes after the null-drawable run that covers 1002
            // through 1006. Each of these codes constructs its matching class with the flag false.
            case 1007 : return new CachedDrawable(new Item1007(), false);
            case 1008 : return new CachedDrawable(new Item1008(), false);
            case 1009 : return new CachedDrawable(new Item1009(), false);
            case 1010 : return new CachedDrawable(new Item1010(), false);
            case 1011 : return new CachedDrawable(new Item1011(), false);
            case 1012 : return new CachedDrawable(new Item1012(), false);
            case 1013 : return new CachedDrawable(new Item1013(), false);
            // The first case that pairs a real drawable with a string resource. create(1014)
            // evaluates `new Item1014()`, then passes that object, false and R.string.bdq to the
            // three-argument constructor. The neighbouring codes 1013 and 1015 use the
            // two-argument form, so the resource id cannot be predicted from the position of a
            // code.
            case 1014 : return new CachedDrawable(new Item1014(), false, R.string.bdq);
            case 1015 : return new CachedDrawable(new Item1015(), false);
            case 1016 : return new CachedDrawable(new Item1016(), false);
            case 1017 : return new CachedDrawable(new Item1017(), false);
            case 1018 : return new CachedDrawable(new Item1018(), false);
            case 1019 : return new CachedDrawable(new Item1019(), false);
            case 1020 : return new CachedDrawable(new Item1020(), false, R.string.bdr);
            case 1021 : return new CachedDrawable(new Item1021(), false);
            case 1022 : return new CachedDrawable(new Item1022(), false);
            case 1023 : return new CachedDrawable(new Item1023(), false);
            case 1024 : return new CachedDrawable(new Item1024(), false, R.string.bds);
            case 1025 : return new CachedDrawable(new Item1025(), false);
            case 1026 : return new CachedDrawable(new Item1026(), false);
            case 1027 : return new CachedDrawable(new Item1027(), false);
            // Item1028 is one of the classes brought in by the explicit imports from the icons
            // package. Java resolves a single-type import before a class of the same simple name
            // in app.ui, so this case builds icons.Item1028. The unimported ItemNNNN names in this
            // switch resolve within app.ui.
            case 1028 : return new CachedDrawable(new Item1028(), false, R.string.bdt);
            case 1029 : return new CachedDrawable(new Item1029(), false);
            case 1030 : return new CachedDrawable(new Item1030(), false);
            case 1031 : return new CachedDrawable(new Item1031(), false);
            case 1032 : return new CachedDrawable(new Item1032(), false, R.string.bdu);
            // The first case whose second argument is true. It uses the two-argument form with no
            // string resource. The same true-flag shape appears only for codes 1033, 1092, 1107,
            // 1151 and 1295, and none of those passes a string id.
            case 1033 : return new CachedDrawable(new Item1033(), true);
            case 1034 : return new CachedDrawable(new Item1034(), false);
            case 1035 : return new CachedDrawable(new Item1035(), false, R.string.bdv);
            case 1036 : return new CachedDrawable(new Item1036(), false);
            case 1037 : return new CachedDrawable(new Item1037(), false, R.string.bdw);
            case 1038 : return new CachedDrawable(new Item1038(), false, R.string.bdx);
            case 1039 : return new CachedDrawable(new Item1039(), false);
            case 1040 : return new CachedDrawable(new Item1040(), false);
            case 1041 : return new CachedDrawable(new Item1041(), false);
            case 1042 : return new CachedDrawable(new Item1042(), false);
            case 1043 : return new CachedDrawable(new Item1043(), false);
            case 1044 : return new CachedDrawable(new Item1044(), false, R.string.bdy);
            // Codes 1045 to 1048 are another null-drawable run. Only 1046 adds a string resource
            // id, R.string.bdz, so within a single run the choice of constructor still varies from
            // code to code.
            case 1045 : return new CachedDrawable(null, false);
            case 1046 : return new CachedDrawable(null, false, R.string.bdz);
            case 1047 : return new CachedDrawable(null, false);
            case 1048 : return new CachedDrawable(null, false);
            // create(1049) goes back to building a real drawable and pairs it with R.string.be0.
            // After it, 1050 and 1051 drop back to the two-argument form.
            case 1049 : return new CachedDrawable(new Item1049(), false, R.string.be0);
            case 1050 : return new CachedDrawable(new Item1050(), false);
            case 1051 : return new CachedDrawable(new Item1051(), false);
            // Codes 1052 through 1059 form an unbroken run that uses the three-argument form. Each
            // passes its own ItemNNNN object, false and a separate string id, R.string.be1 through
            // R.string.be8 in order of the code.
            case 1052 : return new CachedDrawable(new Item1052(), false, R.string.be1);
            case 1053 : return new CachedDrawable(new Item1053(), false, R.string.be2);
            case 1054 : return new CachedDrawable(new Item1054(), false, R.string.be3);
            case 1055 : return new CachedDrawable(new Item1055(), false, R.string.be4);
            case 1056 : return new CachedDrawable(new Item1056(), false, R.string.be5);
            case 1057 : return new CachedDrawable(new Item1057(), false, R.string.be6);
            case 1058 : return new CachedDrawable(new Item1058(), false, R.string.be7);
            case 1059 : return new CachedDrawable(new Item1059(), false, R.string.be8);
            case 1060 : return new CachedDrawable(new Item1060(), false);
            case 1061 : return new CachedDrawable(new Item1061(), false);
            case 1062 : return new CachedDrawable(new Item1062(), false);
            case 1063 : return new CachedDrawable(new Item1063(), false);
            case 1064 : return new CachedDrawable(new Item1064(), false);
            case 1065 : return new CachedDrawable(new Item1065(), false, R.string.be9);
            // The resource identifier R.string.be_ is used exactly as spelled. Any change to the
            // resource names must keep this reference in step, or the class stops compiling.
            case 1066 : return new CachedDrawable(new Item1066(), false, R.string.be_);
            case 1067 : return new CachedDrawable(new Item1067(), false, R.string.bea);
            case 1068 : return new CachedDrawable(new Item1068(), false, R.string.beb);
            case 1069 : return new CachedDrawable(new Item1069(), false, R.string.bec);
            case 1070 : return new CachedDrawable(new Item1070(), false, R.string.bed);
            case 1071 : return new CachedDrawable(new Item1071(), false);
            case 1072 : return new CachedDrawable(new Item1072(), false);
            case 1073 : return new CachedDrawable(new Item1073(), false, R.string.bee);
            case 1074 : return new CachedDrawable(new Item1074(), false, R.string.bef);
            case 1075 : return new CachedDrawable(new Item1075(), false);
            case 1076 : return new CachedDrawable(new Item1076(), false, R.string.beg);
            case 1077 : return new CachedDrawable(new Item1077(), false);
            case 1078 : return new CachedDrawable(new Item1078(), false, R.string.beh);
            case 1079 : return new CachedDrawable(new Item1079(), false, R.string.bei);
            case 1080 : return new CachedDrawable(new Item1080(), false);
            case 1081 : return new CachedDrawable(new Item1081(), false);
            case 1082 : return new CachedDrawable(new Item1082(), false);
            case 1083 : return new CachedDrawable(new Item1083(), false);
            case 1084 : return new CachedDrawable(new Item1084(), false);
            case 1085 : return new CachedDrawable(new Item1085(), false);
            case 1086 : return new CachedDrawable(new Item1086(), false);
            case 1087 : return new CachedDrawable(new Item1087(), false);
            case 1088 : return new CachedDrawable(new Item1088(), false);
            case 1089 : return new CachedDrawable(new Item1089(), false);
            case 1090 : return new CachedDrawable(new Item1090(), false);
            case 1091 : return new CachedDrawable(new Item1091(), false);
            // create(1092) constructs Item1092 and passes true as the second argument. It is the
            // second of the five true-flag codes and, like the others, supplies no string
            // resource.
            case 1092 : return new CachedDrawable(new Item1092(), true);
            case 1093 : return new CachedDrawable(new Item1093(), false, R.string.bek);
            case 1094 : return new CachedDrawable(new Item1094(), false, R.string.bel);
            case 1095 : return new CachedDrawable(new Item1095(), false);
            case 1096 : return new CachedDrawable(new Item1096(), false, R.string.bem);
            case 1097 : return new CachedDrawable(new Item1097(), false);
            case 1098 : return new CachedDrawable(new Item1098(), false);
            case 1099 : return new CachedDrawable(new Item1099(), false);
            case 1100 : return new CachedDrawable(new Item1100(), false);
            case 1101 : return new CachedDrawable(new Item1101(), false, R.string.ben);
            // Codes 1102 and 1103 return CachedDrawable instances with a null drawable. The first
            // uses the two-argument form; the second adds R.string.beo.
            case 1102 : return new CachedDrawable(null, false);
            case 1103 : return new CachedDrawable(null, false, R.string.beo);
            case 1104 : return new CachedDrawable(new Item1104(), false, R.string.bep);
            case 1105 : return new CachedDrawable(new Item1105(), false, R.string.beq);
            case 1106 : return new CachedDrawable(new Item1106(), false);
            // create(1107) is another true-flag code. Its neighbours 1106 and 1108 both pass
            // false, so the flag cannot be inferred from nearby codes.
            case 1107 : return new CachedDrawable(new Item1107(), true);
            case 1108 : return new CachedDrawable(new Item1108(), false, R.string.bes);
            case 1109 : return new CachedDrawable(new Item1109(), false, R.string.bet);
            case 1110 : return new CachedDrawable(new Item1110(), false, R.string.beu);
            case 1111 : return new CachedDrawable(new Item1111(), false);
            case 1112 : return new CachedDrawable(new Item1112(), false);
            case 1113 : return new CachedDrawable(new Item1113(), false);
            case 1114 : return new CachedDrawable(new Item1114(), false, R.string.bex);
            case 1115 : return new CachedDrawable(new Item1115(), false);
            case 1116 : return new CachedDrawable(new Item1116(), false, R.string.bey);
            case 1117 : return new CachedDrawable(new Item1117(), false);
            case 1118 : return new CachedDrawable(new Item1118(), false, R.string.bez);
            case 1119 : return new CachedDrawable(new Item1119(), false, R.string.bf0);
            case 1120 : return new CachedDrawable(new Item1120(), false);
            case 1121 : return new CachedDrawable(new Item1121(), false);
            case 1122 : return new CachedDrawable(new Item1122(), false, R.string.bf1);
            case 1123 : return new CachedDrawable(new Item1123(), false);
            // Item1124 and, on the next case, Item1125 are also resolved through the icons imports
            // rather than app.ui. Both cases additionally pass a string id: R.string.bf2 and
            // R.string.bf3.
            case 1124 : return new CachedDrawable(new Item1124(), false, R.string.bf2);
            case 1125 : return new CachedDrawable(new Item1125(), false, R.string.bf3);
            case 1126 : return new CachedDrawable(new Item1126(), false);
            case 1127 : return new CachedDrawable(new Item1127(), false, R.string.bf4);
            case 1128 : return new CachedDrawable(new Item1128(), false, R.string.bf5);
            case 1129 : return new CachedDrawable(new Item1129(), false);
            case 1130 : return new CachedDrawable(new Item1130(), false, R.string.bf6);
            case 1131 : return new CachedDrawable(new Item1131(), false, R.string.bf7);
            case 1132 : return new CachedDrawable(new Item1132(), false, R.string.bf8);
            case 1133 : return new CachedDrawable(new Item1133(), false, R.string.bf9);
            case 1134 : return new CachedDrawable(new Item1134(), false);
            case 1135 : return new CachedDrawable(new Item1135(), false);
            case 1136 : return new CachedDrawable(new Item1136(), false);
            case 1137 : return new CachedDrawable(new Item1137(), false, R.string.bf_);
            case 1138 : return new CachedDrawable(new Item1138(), false, R.string.bfa);
            case 1139 : return new CachedDrawable(new Item1139(), false);
            case 1140 : return new CachedDrawable(new Item1140(), false);
            case 1141 : return new CachedDrawable(new Item1141(), false);
            case 1142 : return new CachedDrawable(new Item1142(), false);
            case 1143 : return new CachedDrawable(new Item1143(), false);
            case 1144 : return new CachedDrawable(new Item1144(), false, R.string.bfb);
            case 1145 : return new CachedDrawable(new Item1145(), false);
            // Code 1146 stands alone as a null-drawable case between two real drawables.
            // create(1146) yields a CachedDrawable whose drawable argument was null and whose flag
            // is false.
            case 1146 : return new CachedDrawable(null, false);
            case 1147 : return new CachedDrawable(new Item1147(), false);
            case 1148 : return new CachedDrawable(new Item1148(), false);
            case 1149 : return new CachedDrawable(new Item1149(), false, R.string.bfc);
            case 1150 : return new CachedDrawable(new Item1150(), false, R.string.bfd);
            // create(1151) builds Item1151 with the flag set to true. It is the fourth of the five
            // true-flag codes.
            case 1151 : return new CachedDrawable(new Item1151(), true);
            case 1152 : return new CachedDrawable(new Item1152(), false, R.string.bfe);
            case 1153 : return new CachedDrawable(new Item1153(), false, R.string.bff);
            case 1154 : return new CachedDrawable(new Item1154(), false);
            case 1155 : return new CachedDrawable(new Item1155(), false);
            case 1156 : return new CachedDrawable(new Item1156(), false, R.string.bfg);
            case 1157 : return new CachedDrawable(new Item1157(), false, R.string.bfh);
            case 1158 : return new CachedDrawable(new Item1158(), false, R.string.bfi);
            // Code 1159 does not construct an ItemNNNN class. It constructs GradientShapesIcon
            // instead, so searching for the number alone will not find the class this code builds.
            case 1159 : return new CachedDrawable(new GradientShapesIcon(), false);
            case 1160 : return new CachedDrawable(new Item1160(), false, R.string.bfj);
            case 1161 : return new CachedDrawable(new Item1161(), false, R.string.bfk);
            case 1162 : return new CachedDrawable(new Item1162(), false, R.string.bfl);
            case 1163 : return new CachedDrawable(new Item1163(), false, R.string.bfm);
            case 1164 : return new CachedDrawable(new Item1164(), false);
            case 1165 : return new CachedDrawable(new Item1165(), false);
            case 1166 : return new CachedDrawable(new Item1166(), false);
            case 1167 : return new CachedDrawable(new Item1167(), false, R.string.bfp);
            case 1168 : return new CachedDrawable(new Item1168(), false);
            case 1169 : return new CachedDrawable(new Item1169(), false);
            case 1170 : return new CachedDrawable(new Item1170(), false);
            case 1171 : return new CachedDrawable(new Item1171(), false, R.string.bfr);
            case 1172 : return new CachedDrawable(new Item1172(), false, R.string.bfs);
            case 1173 : return new CachedDrawable(new Item1173(), false, R.string.bft);
            case 1174 : return new CachedDrawable(new Item1174(), false, R.string.bfu);
            case 1175 : return new CachedDrawable(new Item1175(), false, R.string.bfv);
            // Codes 1176 to 1182 are the longest null-drawable run. All seven build a
            // CachedDrawable without a drawable, and only 1181 passes a string id, R.string.bfw.
            case 1176 : return new CachedDrawable(null, false);
            case 1177 : return new CachedDrawable(null, false);
            case 1178 : return new CachedDrawable(null, false);
            case 1179 : return new CachedDrawable(null, false);
            case 1180 : return new CachedDrawable(null, false);
            case 1181 : return new CachedDrawable(null, false, R.string.bfw);
            case 1182 : return new CachedDrawable(null, false);
            // From 1183 real drawables resume. The first two, 1183 and 1184, carry string ids
            // R.string.bfx and R.string.bfy.
            case 1183 : return new CachedDrawable(new Item1183(), false, R.string.bfx);
            case 1184 : return new CachedDrawable(new Item1184(), false, R.string.bfy);
            case 1185 : return new CachedDrawable(new Item1185(), false);
            case 1186 : return new CachedDrawable(new Item1186(), false);
            case 1187 : return new CachedDrawable(new Item1187(), false, R.string.bg0);
            case 1188 : return new CachedDrawable(new Item1188(), false, R.string.bg1);
            case 1189 : return new CachedDrawable(new Item1189(), false);
            case 1190 : return new CachedDrawable(new Item1190(), false);
            case 1191 : return new CachedDrawable(new Item1191(), false);
            case 1192 : return new CachedDrawable(new Item1192(), false);
            case 1193 : return new CachedDrawable(new Item1193(), false);
            case 1194 : return new CachedDrawable(new Item1194(), false);
            case 1195 : return new CachedDrawable(new Item1195(), false);
            case 1196 : return new CachedDrawable(new Item1196(), false);
            case 1197 : return new CachedDrawable(new Item1197(), false);
            case 1198 : return new CachedDrawable(new Item1198(), false, R.string.bg2);
            case 1199 : return new CachedDrawable(new Item1199(), false);
            case 1200 : return new CachedDrawable(new Item1200(), false, R.string.bg3);
            case 1201 : return new CachedDrawable(new Item1201(), false, R.string.bg4);
            case 1202 : return new CachedDrawable(new Item1202(), false);
            case 1203 : return new CachedDrawable(new Item1203(), false);
            case 1204 : return new CachedDrawable(new Item1204(), false);
            case 1205 : return new CachedDrawable(new Item1205(), false);
            case 1206 : return new CachedDrawable(new Item1206(), false);
            case 1207 : return new CachedDrawable(new Item1207(), false);
            case 1208 : return new CachedDrawable(new Item1208(), false);
            case 1209 : return new CachedDrawable(new Item1209(), false);
            case 1210 : return new CachedDrawable(new Item1210(), false, R.string.bg5);
            case 1211 : return new CachedDrawable(new Item1211(), false);
            case 1212 : return new CachedDrawable(new Item1212(), false);
            case 1213 : return new CachedDrawable(new Item1213(), false, R.string.bg6);
            case 1214 : return new CachedDrawable(new Item1214(), false);
            // create(1215) passes null with R.string.bg8, one of the null-drawable cases that
            // still supplies a resource id. Codes 1214 and 1216 on either side construct real
            // drawables.
            case 1215 : return new CachedDrawable(null, false, R.string.bg8);
            case 1216 : return new CachedDrawable(new Item1216(), false);
            case 1217 : return new CachedDrawable(new Item1217(), false);
            case 1218 : return new CachedDrawable(new Item1218(), false, R.string.bg_);
            case 1219 : return new CachedDrawable(new Item1219(), false, R.string.bga);
            case 1220 : return new CachedDrawable(new Item1220(), false, R.string.bgb);
            case 1221 : return new CachedDrawable(new Item1221(), false, R.string.bgc);
            case 1222 : return new CachedDrawable(new Item1222(), false, R.string.bgd);
            case 1223 : return new CachedDrawable(new Item1223(), false, R.string.bge);
            case 1224 : return new CachedDrawable(new Item1224(), false, R.string.bgf);
            case 1225 : return new CachedDrawable(new Item1225(), false, R.string.bgg);
            case 1226 : return new CachedDrawable(new Item1226(), false, R.string.bgh);
            case 1227 : return new CachedDrawable(new Item1227(), false);
            case 1228 : return new CachedDrawable(new Item1228(), false);
            case 1229 : return new CachedDrawable(new Item1229(), false);
            case 1230 : return new CachedDrawable(new Item1230(), false);
            case 1231 : return new CachedDrawable(new Item1231(), false, R.string.bgi);
            case 1232 : return new CachedDrawable(new Item1232(), false);
            case 1233 : return new CachedDrawable(new Item1233(), false, R.string.bgj);
            case 1234 : return new CachedDrawable(new Item1234(), false, R.string.bgk);
            case 1235 : return new CachedDrawable(new Item1235(), false);
            case 1236 : return new CachedDrawable(new Item1236(), false);
            case 1237 : return new CachedDrawable(new Item1237(), false);
            case 1238 : return new CachedDrawable(new Item1238(), false);
            case 1239 : return new CachedDrawable(new Item1239(), false);
            case 1240 : return new CachedDrawable(new Item1240(), false);
            case 1241 : return new CachedDrawable(new Item1241(), false);
            case 1242 : return new CachedDrawable(new Item1242(), false);
            case 1243 : return new CachedDrawable(new Item1243(), false);
            case 1244 : return new CachedDrawable(new Item1244(), false, R.string.bgl);
            case 1245 : return new CachedDrawable(new Item1245(), false);
            // Code 1246 is a single null-drawable case with a string id, R.string.bgm. It sits
            // between 1245 and 1247, both of which build ItemNNNN objects with the two-argument
            // form.
            case 1246 : return new CachedDrawable(null, false, R.string.bgm);
            case 1247 : return new CachedDrawable(new Item1247(), false);
            case 1248 : return new CachedDrawable(new Item1248(), false);
            case 1249 : return new CachedDrawable(new Item1249(), false);
            case 1250 : return new CachedDrawable(new Item1250(), false);
            case 1251 : return new CachedDrawable(new Item1251(), false);
            case 1252 : return new CachedDrawable(new Item1252(), false);
            case 1253 : return new CachedDrawable(new Item1253(), false);
            case 1254 : return new CachedDrawable(new Item1254(), false);
            // Item1255 comes from the icons package through its explicit import. This case also
            // passes R.string.bgn.
            case 1255 : return new CachedDrawable(new Item1255(), false, R.string.bgn);
            case 1256 : return new CachedDrawable(new Item1256(), false);
            case 1257 : return new CachedDrawable(new Item1257(), false);
            case 1258 : return new CachedDrawable(new Item1258(), false);
            // Code 1259 constructs GradientDiscIcon rather than an ItemNNNN class. Like 1159, it
            // passes false and no string resource.
            case 1259 : return new CachedDrawable(new GradientDiscIcon(), false);
            case 1260 : return new CachedDrawable(new Item1260(), false);
            case 1261 : return new CachedDrawable(new Item1261(), false, R.string.bgo);
            case 1262 : return new CachedDrawable(new Item1262(), false);
            // Codes 1263 to 1266 supply a null drawable. Only 1263 includes a string id,
            // R.string.bgq; the other three use the two-argument constructor.
            case 1263 : return new CachedDrawable(null, false, R.string.bgq);
            case 1264 : return new CachedDrawable(null, false);
            case 1265 : return new CachedDrawable(null, false);
            case 1266 : return new CachedDrawable(null, false);
            // From 1267 the cases use only the two-argument form with a real drawable and no
            // string id, up to 1297. The single exception in that stretch is the true flag at
            // 1295.
            case 1267 : return new CachedDrawable(new Item1267(), false);
            case 1268 : return new CachedDrawable(new Item1268(), false);
            case 1269 : return new CachedDrawable(new Item1269(), false);
            case 1270 : return new CachedDrawable(new Item1270(), false);
            case 1271 : return new CachedDrawable(new Item1271(), false);
            case 1272 : return new CachedDrawable(new Item1272(), false);
            case 1273 : return new CachedDrawable(new Item1273(), false);
            case 1274 : return new CachedDrawable(new Item1274(), false);
            case 1275 : return new CachedDrawable(new Item1275(), false);
            case 1276 : return new CachedDrawable(new Item1276(), false);
            case 1277 : return new CachedDrawable(new Item1277(), false);
            case 1278 : return new CachedDrawable(new Item1278(), false);
            case 1279 : return new CachedDrawable(new Item1279(), false);
            case 1280 : return new CachedDrawable(new Item1280(), false);
            case 1281 : return new CachedDrawable(new Item1281(), false);
            case 1282 : return new CachedDrawable(new Item1282(), false);
            case 1283 : return new CachedDrawable(new Item1283(), false);
            case 1284 : return new CachedDrawable(new Item1284(), false);
            case 1285 : return new CachedDrawable(new Item1285(), false);
            case 1286 : return new CachedDrawable(new Item1286(), false);
            case 1287 : return new CachedDrawable(new Item1287(), false);
            case 1288 : return new CachedDrawable(new Item1288(), false);
            case 1289 : return new CachedDrawable(new Item1289(), false);
            case 1290 : return new CachedDrawable(new Item1290(), false);
            case 1291 : return new CachedDrawable(new Item1291(), false);
            case 1292 : return new CachedDrawable(new Item1292(), false);
            case 1293 : return new CachedDrawable(new Item1293(), false);
            case 1294 : return new CachedDrawable(new Item1294(), false);
            // create(1295) is the last of the five true-flag codes. It is built the same way as
            // the others: the matching ItemNNNN object, true, and no resource id.
            case 1295 : return new CachedDrawable(new Item1295(), true);
            case 1296 : return new CachedDrawable(new Item1296(), false);
            case 1297 : return new CachedDrawable(new Item1297(), false);
            // Codes 1298 and 1299 both pass null with a string resource, R.string.bgr and
            // R.string.bgs. Each result therefore carries an id but no drawable.
            case 1298 : return new CachedDrawable(null, false, R.string.bgr);
            case 1299 : return new CachedDrawable(null, false, R.string.bgs);
            case 1300 : return new CachedDrawable(new Item1300(), false, R.string.bgt);
            case 1301 : return new CachedDrawable(new Item1301(), false);
            case 1302 : return new CachedDrawable(new Item1302(), false);
            case 1303 : return new CachedDrawable(new Item1303(), false);
            case 1304 : return new CachedDrawable(new Item1304(), false, R.string.bgv);
            case 1305 : return new CachedDrawable(new Item1305(), false, R.string.bgw);
            case 1306 : return new CachedDrawable(new Item1306(), false, R.string.bgx);
            case 1307 : return new CachedDrawable(new Item1307(), false);
            case 1308 : return new CachedDrawable(new Item1308(), false);
            case 1309 : return new CachedDrawable(new Item1309(), false);
            case 1310 : return new CachedDrawable(new Item1310(), false);
            case 1311 : return new CachedDrawable(new Item1311(), false);
            // Item1312 is the last of the classes taken from the icons imports. Here it is paired
            // with R.string.bgy.
            case 1312 : return new CachedDrawable(new Item1312(), false, R.string.bgy);
            case 1313 : return new CachedDrawable(new Item1313(), false, R.string.bgz);
            case 1314 : return new CachedDrawable(new Item1314(), false, R.string.bh0);
            case 1315 : return new CachedDrawable(new Item1315(), false);
            case 1316 : return new CachedDrawable(new Item1316(), false);
            case 1317 : return new CachedDrawable(new Item1317(), false);
            case 1318 : return new CachedDrawable(new Item1318(), false);
            case 1319 : return new CachedDrawable(new Item1319(), false, R.string.bh1);
            case 1320 : return new CachedDrawable(new Item1320(), false, R.string.bh2);
            case 1321 : return new CachedDrawable(new Item1321(), false);
            case 1322 : return new CachedDrawable(new Item1322(), false);
            case 1323 : return new CachedDrawable(new Item1323(), false);
            case 1324 : return new CachedDrawable(new Item1324(), false);
            case 1325 : return new CachedDrawable(new Item1325(), false);
            case 1326 : return new CachedDrawable(new Item1326(), false, R.string.bh3);
            case 1327 : return new CachedDrawable(new Item1327(), false, R.string.bh4);
            // Codes 1328 to 1331 return null-drawable instances. Code 1330 alone carries a string
            // id, R.string.bh5.
            case 1328 : return new CachedDrawable(null, false);
            case 1329 : return new CachedDrawable(null, false);
            case 1330 : return new CachedDrawable(null, false, R.string.bh5);
            case 1331 : return new CachedDrawable(null, false);
            case 1332 : return new CachedDrawable(new Item1332(), false);
            case 1333 : return new CachedDrawable(new Item1333(), false);
            case 1334 : return new CachedDrawable(new Item1334(), false);
            case 1335 : return new CachedDrawable(new Item1335(), false);
            case 1336 : return new CachedDrawable(new Item1336(), false);
            case 1337 : return new CachedDrawable(new Item1337(), false);
            case 1338 : return new CachedDrawable(new Item1338(), false);
            case 1339 : return new CachedDrawable(new Item1339(), false, R.string.bh6);
            case 1340 : return new CachedDrawable(new Item1340(), false);
            case 1341 : return new CachedDrawable(new Item1341(), false, R.string.bh8);
            case 1342 : return new CachedDrawable(new Item1342(), false);
            case 1343 : return new CachedDrawable(new Item1343(), false);
            case 1344 : return new CachedDrawable(new Item1344(), false);
            case 1345 : return new CachedDrawable(new Item1345(), false);
            case 1346 : return new CachedDrawable(new Item1346(), false);
            case 1347 : return new CachedDrawable(new Item1347(), false);
            case 1348 : return new CachedDrawable(new Item1348(), false);
            case 1349 : return new CachedDrawable(new Item1349(), false);
            case 1350 : return new CachedDrawable(new Item1350(), false, R.string.bh_);
            case 1351 : return new CachedDrawable(new Item1351(), false, R.string.bha);
            case 1352 : return new CachedDrawable(new Item1352(), false, R.string.bhb);
            case 1353 : return new CachedDrawable(new Item1353(), false);
            case 1354 : return new CachedDrawable(new Item1354(), false);
            case 1355 : return new CachedDrawable(new Item1355(), false, R.string.bhc);
            case 1356 : return new CachedDrawable(new Item1356(), false, R.string.bhd);
            case 1357 : return new CachedDrawable(new Item1357(), false);
            case 1358 : return new CachedDrawable(new Item1358(), false);
            case 1359 : return new CachedDrawable(new Item1359(), false);
            case 1360 : return new CachedDrawable(new Item1360(), false, R.string.bhe);
            case 1361 : return new CachedDrawable(new Item1361(), false);
            case 1362 : return new CachedDrawable(new Item1362(), false);
            case 1363 : return new CachedDrawable(new Item1363(), false);
            case 1364 : return new CachedDrawable(new Item1364(), false);
            case 1365 : return new CachedDrawable(new Item1365(), false);
            case 1366 : return new CachedDrawable(new Item1366(), false);
            // Codes 1367 to 1372 form a run in which each code passes its ItemNNNN object and a
            // string id, from R.string.bhf to R.string.bhk. Code 1373 then drops back to the
            // two-argument form.
            case 1367 : return new CachedDrawable(new Item1367(), false, R.string.bhf);
            case 1368 : return new CachedDrawable(new Item1368(), false, R.string.bhg);
            case 1369 : return new CachedDrawable(new Item1369(), false, R.string.bhh);
            case 1370 : return new CachedDrawable(new Item1370(), false, R.string.bhi);
            case 1371 : return new CachedDrawable(new Item1371(), false, R.string.bhj);
            case 1372 : return new CachedDrawable(new Item1372(), false, R.string.bhk);
            case 1373 : return new CachedDrawable(new Item1373(), false);
            case 1374 : return new CachedDrawable(new Item1374(), false, R.string.bhm);
            case 1375 : return new CachedDrawable(new Item1375(), false, R.string.bhn);
            case 1376 : return new CachedDrawable(new Item1376(), false, R.string.bho);
            case 1377 : return new CachedDrawable(new Item1377(), false, R.string.bhp);
            case 1378 : return new CachedDrawable(new Item1378(), false, R.string.bhq);
            case 1379 : return new CachedDrawable(new Item1379(), false, R.string.bhr);
            case 1380 : return new CachedDrawable(new Item1380(), false, R.string.bhs);
            case 1381 : return new CachedDrawable(new Item1381(), false);
            // Codes 1382 to 1384 are the last null-drawable run in the switch. Only 1382 carries a
            // string id, R.string.bht.
            case 1382 : return new CachedDrawable(null, false, R.string.bht);
            case 1383 : return new CachedDrawable(null, false);
            case 1384 : return new CachedDrawable(null, false);
            case 1385 : return new CachedDrawable(new Item1385(), false);
            case 1386 : return new CachedDrawable(new Item1386(), false, R.string.bhu);
            case 1387 : return new CachedDrawable(new Item1387(), false, R.string.bhv);
            case 1388 : return new CachedDrawable(new Item1388(), false, R.string.bhw);
            case 1389 : return new CachedDrawable(new Item1389(), false, R.string.bhx);
            case 1390 : return new CachedDrawable(new Item1390(), false);
            case 1391 : return new CachedDrawable(new Item1391(), false);
            case 1392 : return new CachedDrawable(new Item1392(), false);
            case 1393 : return new CachedDrawable(new Item1393(), false);
            case 1394 : return new CachedDrawable(new Item1394(), false);
            case 1395 : return new CachedDrawable(new Item1395(), false);
            case 1396 : return new CachedDrawable(new Item1396(), false);
            case 1397 : return new CachedDrawable(new Item1397(), false);
            case 1398 : return new CachedDrawable(new Item1398(), false);
            // Codes 1399 through 1404 again use the three-argument form consecutively, with ids
            // R.string.bhy through R.string.bi3.
            case 1399 : return new CachedDrawable(new Item1399(), false, R.string.bhy);
            case 1400 : return new CachedDrawable(new Item1400(), false, R.string.bhz);
            case 1401 : return new CachedDrawable(new Item1401(), false, R.string.bi0);
            case 1402 : return new CachedDrawable(new Item1402(), false, R.string.bi1);
            case 1403 : return new CachedDrawable(new Item1403(), false, R.string.bi2);
            case 1404 : return new CachedDrawable(new Item1404(), false, R.string.bi3);
            case 1405 : return new CachedDrawable(new Item1405(), false);
            case 1406 : return new CachedDrawable(new Item1406(), false, R.string.bi4);
            case 1407 : return new CachedDrawable(new Item1407(), false, R.string.bi5);
            case 1408 : return new CachedDrawable(new Item1408(), false);
            case 1409 : return new CachedDrawable(new Item1409(), false);
            case 1410 : return new CachedDrawable(new Item1410(), false);
            case 1411 : return new CachedDrawable(new Item1411(), false, R.string.bi6);
            case 1412 : return new CachedDrawable(new Item1412(), false, R.string.bi7);
            case 1413 : return new CachedDrawable(new Item1413(), false, R.string.bi8);
            case 1414 : return new CachedDrawable(new Item1414(), false);
            case 1415 : return new CachedDrawable(new Item1415(), false);
            case 1416 : return new CachedDrawable(new Item1416(), false, R.string.bi9);
            case 1417 : return new CachedDrawable(new Item1417(), false);
            case 1418 : return new CachedDrawable(new Item1418(), false, R.string.bi_);
            case 1419 : return new CachedDrawable(new Item1419(), false);
            case 1420 : return new CachedDrawable(new Item1420(), false, R.string.bia);
            case 1421 : return new CachedDrawable(new Item1421(), false, R.string.bib);
            case 1422 : return new CachedDrawable(new Item1422(), false);
            case 1423 : return new CachedDrawable(new Item1423(), false, R.string.bid);
            case 1424 : return new CachedDrawable(new Item1424(), false);
            case 1425 : return new CachedDrawable(new Item1425(), false);
            case 1426 : return new CachedDrawable(new Item1426(), false, R.string.bie);
            case 1427 : return new CachedDrawable(new Item1427(), false, R.string.bif);
            // Codes from here to 1463 use the two-argument form without a string id, apart from
            // 1429 and the three-argument cases 1430, 1431, 1437, 1440 and 1442.
            case 1428 : return new CachedDrawable(new Item1428(), false, R.string.big);
            case 1429 : return new CachedDrawable(new Item1429(), false);
            case 1430 : return new CachedDrawable(new Item1430(), false, R.string.bii);
            case 1431 : return new CachedDrawable(new Item1431(), false, R.string.bij);
            case 1432 : return new CachedDrawable(new Item1432(), false);
            case 1433 : return new CachedDrawable(new Item1433(), false);
            case 1434 : return new CachedDrawable(new Item1434(), false);
            case 1435 : return new CachedDrawable(new Item1435(), false);
            case 1436 : return new CachedDrawable(new Item1436(), false);
            case 1437 : return new CachedDrawable(new Item1437(), false, R.string.bik);
            case 1438 : return new CachedDrawable(new Item1438(), false);
            case 1439 : return new CachedDrawable(new Item1439(), false);
            case 1440 : return new CachedDrawable(new Item1440(), false, R.string.bil);
            case 1441 : return new CachedDrawable(new Item1441(), false);
            case 1442 : return new CachedDrawable(new Item1442(), false, R.string.bim);
            case 1443 : return new CachedDrawable(new Item1443(), false);
            case 1444 : return new CachedDrawable(new Item1444(), false);
            case 1445 : return new CachedDrawable(new Item1445(), false);
            case 1446 : return new CachedDrawable(new Item1446(), false);
            case 1447 : return new CachedDrawable(new Item1447(), false);
            case 1448 : return new CachedDrawable(new Item1448(), false);
            case 1449 : return new CachedDrawable(new Item1449(), false);
            case 1450 : return new CachedDrawable(new Item1450(), false);
            case 1451 : return new CachedDrawable(new Item1451(), false);
            case 1452 : return new CachedDrawable(new Item1452(), false);
            case 1453 : return new CachedDrawable(new Item1453(), false);
            case 1454 : return new CachedDrawable(new Item1454(), false);
            case 1455 : return new CachedDrawable(new Item1455(), false);
            case 1456 : return new CachedDrawable(new Item1456(), false);
            case 1457 : return new CachedDrawable(new Item1457(), false);
            case 1458 : return new CachedDrawable(new Item1458(), false);
            case 1459 : return new CachedDrawable(new Item1459(), false);
            case 1460 : return new CachedDrawable(new Item1460(), false);
            case 1461 : return new CachedDrawable(new Item1461(), false);
            case 1462 : return new CachedDrawable(new Item1462(), false);
            case 1463 : return new CachedDrawable(new Item1463(), false);
            case 1464 : return new CachedDrawable(new Item1464(), false, R.string.bip);
            case 1465 : return new CachedDrawable(new Item1465(), false);
            case 1466 : return new CachedDrawable(new Item1466(), false);
            case 1467 : return new CachedDrawable(new Item1467(), false, R.string.biq);
            case 1468 : return new CachedDrawable(new Item1468(), false, R.string.bir);
            case 1469 : return new CachedDrawable(new Item1469(), false, R.string.bis);
            case 1470 : return new CachedDrawable(new Item1470(), false);
            case 1471 : return new CachedDrawable(new Item1471(), false, R.string.bit);
            case 1472 : return new CachedDrawable(new Item1472(), false);
            case 1473 : return new CachedDrawable(new Item1473(), false);
            // Code 1474 constructs PathIcon15 rather than Item1474. It passes R.string.biu through
            // the three-argument form, so a renumbering that follows the ItemNNNN names would miss
            // this case.
            case 1474 : return new CachedDrawable(new PathIcon15(), false, R.string.biu);
            case 1475 : return new CachedDrawable(new Item1475(), false, R.string.biv);
            case 1476 : return new CachedDrawable(new Item1476(), false);
            case 1477 : return new CachedDrawable(new Item1477(), false);
            case 1478 : return new CachedDrawable(new Item1478(), false, R.string.biw);
            case 1479 : return new CachedDrawable(new Item1479(), false);
            case 1480 : return new CachedDrawable(new Item1480(), false, R.string.bix);
            case 1481 : return new CachedDrawable(new Item1481(), false, R.string.biy);
            case 1482 : return new CachedDrawable(new Item1482(), false);
            case 1483 : return new CachedDrawable(new Item1483(), false);
            case 1484 : return new CachedDrawable(new Item1484(), false);
            case 1485 : return new CachedDrawable(new Item1485(), false);
            case 1486 : return new CachedDrawable(new Item1486(), false, R.string.biz);
            case 1487 : return new CachedDrawable(new Item1487(), false, R.string.bj0);
            case 1488 : return new CachedDrawable(new Item1488(), false, R.string.bj1);
            case 1489 : return new CachedDrawable(new Item1489(), false, R.string.bj2);
            case 1490 : return new CachedDrawable(new Item1490(), false);
            case 1491 : return new CachedDrawable(new Item1491(), false, R.string.bj3);
            case 1492 : return new CachedDrawable(new Item1492(), false);
            case 1493 : return new CachedDrawable(new Item1493(), false, R.string.bj4);
            case 1494 : return new CachedDrawable(new Item1494(), false);
            case 1495 : return new CachedDrawable(new Item1495(), false);
            case 1496 : return new CachedDrawable(new Item1496(), false, R.string.bj5);
            case 1497 : return new CachedDrawable(new Item1497(), false);
            case 1498 : return new CachedDrawable(new Item1498(), false);
            // 1499 is the highest code handled. create(1499) builds Item1499 with R.string.bj6,
            // while create(1500) reaches the default branch below.
            case 1499 : return new CachedDrawable(new Item1499(), false, R.string.bj6);

            // Any code without a case returns null here rather than throwing. For example,
            // create(999) and create(-1) both return null. Callers must check for null before
            // using the result, and this check is separate from the null drawable that some
            // in-range codes pass to CachedDrawable.
            default: return null;
        }
    }
}
