/*
 * Turns an integer id from 2000 to 2499 into a newly built CachedDrawable. Each CachedDrawable
 * wraps a freshly constructed object of the class assigned to that id, a boolean flag and, for
 * some ids, an Android string resource id. Its single static method is one flat switch: control
 * enters with the id, lands on one case and returns at once, so nothing is read or kept between
 * calls. Ids come in runs that share a class-name prefix, and each run walks the same ordered list
 * of suffixes from its start. A few other classes and nine null-content entries sit in between.
 * Any id outside the table yields null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * The class has no fields and no instance members. Calls share nothing through it, need no setup
 * and can come in any order. Being final, it cannot be subclassed to add or override ids; new ids
 * must be added to the switch below.
 */
public final class ItemFactory2 {

    // Maps an id to its entry; ids this part does not know yield null.
    public static CachedDrawable createForId(int which) {
        // The case labels run without gaps from 2000 to 2499, which is 500 ids, and each case ends
        // in its own return, so there is no fall-through to guard against. Java does not allow two
        // case labels with the same value, so an id cannot accidentally map to two entries. A new
        // case must carry its own return, or it would run into the next entry's return and yield
        // that entry instead.
        switch (which) {
            // Run with the Basic prefix, ids 2000 to 2046, in suffix order Badge, Cable, Dial,
            // Easel, Flask, Gauge, Hinge, Jewel, Kite, Lever, Mantle, Nozzle, Orbit, Pedal, Quill,
            // Rotor, Sconce, Tassel, Urn, Valve, Wedge, Yoke, Anvil, Beacon, Cradle, Dowel, Ember,
            // Fender, Grille, Halo, Ingot, Joist, Kiln, Ladle, Mortar, Nib, Oboe, Plinth, Rivet,
            // Spindle, Truss, Vane, Winch, Axle, Bobbin, Cog, Drum. That is 47 suffixes, so a full
            // run with nothing inserted spans 47 ids. Example: Kite is at index 8, so BasicKite is
            // 2000 + 8 = 2008.
            case 2000:
                // Three-argument form: the last argument is a generated Android string resource
                // id. Only some entries pass one, and whether an id gets one cannot be worked out
                // from the id or the class name; it has to be read off each case. To drop the
                // string, switch the case to the two-argument form rather than passing another
                // value.
                return new CachedDrawable(new BasicBadge(), false, R.string.bnr);
            case 2001:
                // First entry with the flag set to true. Checked case by case, 25 ids pass true:
                // 2001, 2008, 2009, 2021, 2049, 2050, 2099, 2130, 2343, 2417, 2418, 2428 to 2430,
                // 2435, 2436, 2438, 2441, 2442, 2444, 2464 to 2467 and 2488. Every one of them
                // uses the two-argument form, so no true entry also carries a string resource.
                return new CachedDrawable(new BasicCable(), true);
            case 2002:
                return new CachedDrawable(new BasicDial(), false, R.string.bns);
            case 2003:
                return new CachedDrawable(new BasicEasel(), false, R.string.bnt);
            case 2004:
                return new CachedDrawable(new BasicFlask(), false, R.string.bnu);
            case 2005:
                // Two-argument form with false: no string resource is passed at all, rather than
                // some placeholder resource. What the wrapper does when the resource is absent is
                // decided inside CachedDrawable's constructors, not here.
                return new CachedDrawable(new BasicGauge(), false);
            case 2006:
                return new CachedDrawable(new BasicHinge(), false, R.string.bnv);
            case 2007:
                return new CachedDrawable(new BasicJewel(), false, R.string.bnw);
            case 2008:
                return new CachedDrawable(new BasicKite(), true);
            case 2009:
                return new CachedDrawable(new BasicLever(), true);
            case 2010:
                return new CachedDrawable(new BasicMantle(), false);
            case 2011:
                return new CachedDrawable(new BasicNozzle(), false, R.string.bnx);
            case 2012:
                return new CachedDrawable(new BasicOrbit(), false);
            case 2013:
                return new CachedDrawable(new BasicPedal(), false, R.string.bny);
            case 2014:
                return new CachedDrawable(new BasicQuill(), false);
            case 2015:
                return new CachedDrawable(new BasicRotor(), false);
            case 2016:
                return new CachedDrawable(new BasicSconce(), false);
            case 2017:
                return new CachedDrawable(new BasicTassel(), false);
            case 2018:
                return new CachedDrawable(new BasicUrn(), false);
            case 2019:
                return new CachedDrawable(new BasicValve(), false);
            case 2020:
                return new CachedDrawable(new BasicWedge(), false);
            case 2021:
                // BasicYoke at 2021 passes true even though its neighbours do not. The flag is set
                // per entry and does not follow position in the run, so copying a neighbour's case
                // when adding an id can silently pick the wrong flag.
                return new CachedDrawable(new BasicYoke(), true);
            case 2022:
                return new CachedDrawable(new BasicAnvil(), false);
            case 2023:
                return new CachedDrawable(new BasicBeacon(), false, R.string.bnz);
            case 2024:
                return new CachedDrawable(new BasicCradle(), false, R.string.bo0);
            case 2025:
                return new CachedDrawable(new BasicDowel(), false);
            case 2026:
                return new CachedDrawable(new BasicEmber(), false);
            case 2027:
                return new CachedDrawable(new BasicFender(), false);
            case 2028:
                return new CachedDrawable(new BasicGrille(), false, R.string.bo1);
            case 2029:
                return new CachedDrawable(new BasicHalo(), false);
            case 2030:
                return new CachedDrawable(new BasicIngot(), false);
            case 2031:
                return new CachedDrawable(new BasicJoist(), false, R.string.bo2);
            case 2032:
                return new CachedDrawable(new BasicKiln(), false);
            case 2033:
                return new CachedDrawable(new BasicLadle(), false);
            case 2034:
                return new CachedDrawable(new BasicMortar(), false, R.string.bo3);
            case 2035:
                return new CachedDrawable(new BasicNib(), false, R.string.bo4);
            case 2036:
                return new CachedDrawable(new BasicOboe(), false, R.string.bo5);
            case 2037:
                return new CachedDrawable(new BasicPlinth(), false, R.string.bo6);
            case 2038:
                return new CachedDrawable(new BasicRivet(), false);
            case 2039:
                return new CachedDrawable(new BasicSpindle(), false);
            case 2040:
                return new CachedDrawable(new BasicTruss(), false, R.string.bo7);
            case 2041:
                return new CachedDrawable(new BasicVane(), false, R.string.bo8);
            case 2042:
                return new CachedDrawable(new BasicWinch(), false, R.string.bo9);
            case 2043:
                return new CachedDrawable(new BasicAxle(), false, R.string.bo_);
            case 2044:
                return new CachedDrawable(new BasicBobbin(), false, R.string.boa);
            case 2045:
                return new CachedDrawable(new BasicCog(), false, R.string.bob);
            // BasicDrum closes the Basic run at 2000 + 46 = 2046, the last suffix index. Nothing
            // is inserted in this run, so the offset rule holds for all 47 entries.
            case 2046:
                return new CachedDrawable(new BasicDrum(), false);
            // Chip run, ids 2047 to 2093, with the same 47 suffixes and nothing inserted. Example:
            // ChipKite is 2047 + 8 = 2055, and ChipDrum is 2047 + 46 = 2093.
            case 2047:
                return new CachedDrawable(new ChipBadge(), false, R.string.boc);
            case 2048:
                return new CachedDrawable(new ChipCable(), false);
            // ChipDial and ChipEasel, 2049 and 2050, are the only two adjacent true entries in
            // this run; the rest of Chip passes false.
            case 2049:
                return new CachedDrawable(new ChipDial(), true);
            case 2050:
                return new CachedDrawable(new ChipEasel(), true);
            case 2051:
                return new CachedDrawable(new ChipFlask(), false, R.string.bod);
            case 2052:
                return new CachedDrawable(new ChipGauge(), false);
            case 2053:
                return new CachedDrawable(new ChipHinge(), false, R.string.boe);
            case 2054:
                return new CachedDrawable(new ChipJewel(), false, R.string.bof);
            case 2055:
                return new CachedDrawable(new ChipKite(), false, R.string.bog);
            case 2056:
                return new CachedDrawable(new ChipLever(), false);
            case 2057:
                return new CachedDrawable(new ChipMantle(), false);
            case 2058:
                return new CachedDrawable(new ChipNozzle(), false);
            case 2059:
                return new CachedDrawable(new ChipOrbit(), false, R.string.boh);
            case 2060:
                return new CachedDrawable(new ChipPedal(), false, R.string.boi);
            case 2061:
                return new CachedDrawable(new ChipQuill(), false, R.string.boj);
            case 2062:
                return new CachedDrawable(new ChipRotor(), false, R.string.bok);
            case 2063:
                return new CachedDrawable(new ChipSconce(), false, R.string.bol);
            case 2064:
                return new CachedDrawable(new ChipTassel(), false);
            case 2065:
                return new CachedDrawable(new ChipUrn(), false);
            case 2066:
                return new CachedDrawable(new ChipValve(), false);
            case 2067:
                return new CachedDrawable(new ChipWedge(), false);
            case 2068:
                return new CachedDrawable(new ChipYoke(), false);
            case 2069:
                return new CachedDrawable(new ChipAnvil(), false);
            case 2070:
                return new CachedDrawable(new ChipBeacon(), false);
            case 2071:
                return new CachedDrawable(new ChipCradle(), false);
            case 2072:
                return new CachedDrawable(new ChipDowel(), false, R.string.bom);
            case 2073:
                return new CachedDrawable(new ChipEmber(), false);
            case 2074:
                return new CachedDrawable(new ChipFender(), false);
            case 2075:
                return new CachedDrawable(new ChipGrille(), false);
            case 2076:
                return new CachedDrawable(new ChipHalo(), false, R.string.bon);
            case 2077:
                return new CachedDrawable(new ChipIngot(), false);
            case 2078:
                return new CachedDrawable(new ChipJoist(), false);
            case 2079:
                return new CachedDrawable(new ChipKiln(), false);
            case 2080:
                return new CachedDrawable(new ChipLadle(), false);
            case 2081:
                return new CachedDrawable(new ChipMortar(), false);
            case 2082:
                return new CachedDrawable(new ChipNib(), false);
            case 2083:
                return new CachedDrawable(new ChipOboe(), false, R.string.boo);
            case 2084:
                return new CachedDrawable(new ChipPlinth(), false, R.string.bop);
            case 2085:
                return new CachedDrawable(new ChipRivet(), false, R.string.boq);
            case 2086:
                return new CachedDrawable(new ChipSpindle(), false);
            case 2087:
                return new CachedDrawable(new ChipTruss(), false);
            case 2088:
                return new CachedDrawable(new ChipVane(), false);
            case 2089:
                return new CachedDrawable(new ChipWinch(), false);
            case 2090:
                return new CachedDrawable(new ChipAxle(), false, R.string.bor);
            case 2091:
                return new CachedDrawable(new ChipBobbin(), false);
            case 2092:
                return new CachedDrawable(new ChipCog(), false);
            case 2093:
                return new CachedDrawable(new ChipDrum(), false);
            // Dual run starting at 2094. Two classes without the Dual prefix are placed inside it,
            // so it spans 49 ids, 2094 to 2142, instead of 47. Up to DualAnvil (index 22, id 2116)
            // the plain offset rule still applies.
            case 2094:
                return new CachedDrawable(new DualBadge(), false);
            case 2095:
                return new CachedDrawable(new DualCable(), false);
            case 2096:
                return new CachedDrawable(new DualDial(), false);
            case 2097:
                return new CachedDrawable(new DualEasel(), false);
            case 2098:
                return new CachedDrawable(new DualFlask(), false);
            // DualGauge at 2099 is 2094 + 5, the sixth suffix, and it is the only true entry among
            // the first half of the Dual run.
            case 2099:
                return new CachedDrawable(new DualGauge(), true);
            case 2100:
                return new CachedDrawable(new DualHinge(), false);
            case 2101:
                return new CachedDrawable(new DualJewel(), false);
            case 2102:
                return new CachedDrawable(new DualKite(), false);
            case 2103:
                return new CachedDrawable(new DualLever(), false);
            case 2104:
                return new CachedDrawable(new DualMantle(), false);
            case 2105:
                return new CachedDrawable(new DualNozzle(), false);
            case 2106:
                return new CachedDrawable(new DualOrbit(), false);
            case 2107:
                return new CachedDrawable(new DualPedal(), false);
            case 2108:
                return new CachedDrawable(new DualQuill(), false);
            case 2109:
                return new CachedDrawable(new DualRotor(), false, R.string.bos);
            case 2110:
                return new CachedDrawable(new DualSconce(), false, R.string.bot);
            case 2111:
                return new CachedDrawable(new DualTassel(), false, R.string.bou);
            case 2112:
                return new CachedDrawable(new DualUrn(), false);
            case 2113:
                return new CachedDrawable(new DualValve(), false);
            case 2114:
                return new CachedDrawable(new DualWedge(), false);
            case 2115:
                return new CachedDrawable(new DualYoke(), false, R.string.bov);
            case 2116:
                return new CachedDrawable(new DualAnvil(), false, R.string.bow);
            // PathIcon14 takes 2117, between DualAnvil and DualBeacon, so every later Dual entry
            // sits one id higher than the offset rule gives. Example: Beacon is index 23, so
            // DualBeacon is 2094 + 23 + 1 = 2118, not 2117.
            case 2117:
                return new CachedDrawable(new PathIcon14(), false, R.string.box);
            case 2118:
                return new CachedDrawable(new DualBeacon(), false);
            case 2119:
                return new CachedDrawable(new DualCradle(), false);
            case 2120:
                return new CachedDrawable(new DualDowel(), false, R.string.boy);
            case 2121:
                return new CachedDrawable(new DualEmber(), false, R.string.boz);
            case 2122:
                return new CachedDrawable(new DualFender(), false);
            case 2123:
                return new CachedDrawable(new DualGrille(), false, R.string.bp0);
            case 2124:
                return new CachedDrawable(new DualHalo(), false);
            case 2125:
                return new CachedDrawable(new DualIngot(), false, R.string.bp1);
            case 2126:
                return new CachedDrawable(new DualJoist(), false);
            case 2127:
                return new CachedDrawable(new DualKiln(), false);
            case 2128:
                return new CachedDrawable(new DualLadle(), false, R.string.bp2);
            case 2129:
                return new CachedDrawable(new DualMortar(), false);
            // DualNib at 2130 is 2094 + 35 + 1, counting the one inserted entry before it. It is
            // the last true entry until the Inner run.
            case 2130:
                return new CachedDrawable(new DualNib(), true);
            case 2131:
                return new CachedDrawable(new DualOboe(), false);
            case 2132:
                return new CachedDrawable(new DualPlinth(), false, R.string.bp3);
            case 2133:
                return new CachedDrawable(new DualRivet(), false);
            case 2134:
                return new CachedDrawable(new DualSpindle(), false);
            case 2135:
                return new CachedDrawable(new DualTruss(), false);
            case 2136:
                return new CachedDrawable(new DualVane(), false, R.string.bp4);
            case 2137:
                return new CachedDrawable(new DualWinch(), false, R.string.bp5);
            case 2138:
                return new CachedDrawable(new DualAxle(), false);
            // PathIcon03 takes 2139, between DualAxle and DualBobbin, which raises the shift to
            // two for the rest of the run. Example: DualDrum is 2094 + 46 + 2 = 2142, the last
            // Dual id.
            case 2139:
                return new CachedDrawable(new PathIcon03(), false);
            case 2140:
                return new CachedDrawable(new DualBobbin(), false);
            case 2141:
                return new CachedDrawable(new DualCog(), false);
            case 2142:
                return new CachedDrawable(new DualDrum(), false, R.string.bp6);
            // Extra run starting at 2143. It holds the 47 Extra suffixes plus nine null-content
            // ids and one PathIcon entry, 57 ids in all, ending at 2199. Up to ExtraYoke (index
            // 21, id 2164) the plain offset rule holds.
            case 2143:
                return new CachedDrawable(new ExtraBadge(), false, R.string.bp7);
            case 2144:
                return new CachedDrawable(new ExtraCable(), false);
            case 2145:
                return new CachedDrawable(new ExtraDial(), false);
            case 2146:
                return new CachedDrawable(new ExtraEasel(), false, R.string.bp8);
            case 2147:
                return new CachedDrawable(new ExtraFlask(), false);
            case 2148:
                return new CachedDrawable(new ExtraGauge(), false);
            case 2149:
                return new CachedDrawable(new ExtraHinge(), false, R.string.bp9);
            case 2150:
                return new CachedDrawable(new ExtraJewel(), false);
            case 2151:
                return new CachedDrawable(new ExtraKite(), false);
            case 2152:
                return new CachedDrawable(new ExtraLever(), false, R.string.bp_);
            case 2153:
                return new CachedDrawable(new ExtraMantle(), false);
            case 2154:
                return new CachedDrawable(new ExtraNozzle(), false);
            case 2155:
                return new CachedDrawable(new ExtraOrbit(), false);
            case 2156:
                return new CachedDrawable(new ExtraPedal(), false);
            case 2157:
                return new CachedDrawable(new ExtraQuill(), false);
            case 2158:
                return new CachedDrawable(new ExtraRotor(), false);
            case 2159:
                return new CachedDrawable(new ExtraSconce(), false);
            case 2160:
                return new CachedDrawable(new ExtraTassel(), false, R.string.bpa);
            case 2161:
                return new CachedDrawable(new ExtraUrn(), false);
            case 2162:
                return new CachedDrawable(new ExtraValve(), false);
            case 2163:
                return new CachedDrawable(new ExtraWedge(), false);
            case 2164:
                return new CachedDrawable(new ExtraYoke(), false);
            // Ids 2165 to 2173, nine in all, return a real CachedDrawable whose wrapped object is
            // null, with the flag false and no string. This differs from the default branch, which
            // returns no wrapper at all: a caller that only checks the returned reference for null
            // will accept these nine ids and must be ready for empty content inside the wrapper.
            case 2165:
                return new CachedDrawable(null, false);
            case 2166:
                return new CachedDrawable(null, false);
            case 2167:
                return new CachedDrawable(null, false);
            case 2168:
                return new CachedDrawable(null, false);
            case 2169:
                return new CachedDrawable(null, false);
            case 2170:
                return new CachedDrawable(null, false);
            case 2171:
                return new CachedDrawable(null, false);
            case 2172:
                return new CachedDrawable(null, false);
            case 2173:
                return new CachedDrawable(null, false);
            // ExtraAnvil resumes the Extra suffixes at 2174. Anvil is index 22, so it sits 9 above
            // the plain rule (2143 + 22 + 9) because of the null-content block just before it.
            case 2174:
                return new CachedDrawable(new ExtraAnvil(), false, R.string.bpb);
            // PathIcon07 at 2175 adds one more inserted entry, so later Extra entries are shifted
            // by ten. Example: ExtraBeacon is 2143 + 23 + 10 = 2176 and ExtraDrum is 2143 + 46 +
            // 10 = 2199.
            case 2175:
                return new CachedDrawable(new PathIcon07(), false, R.string.bpc);
            case 2176:
                return new CachedDrawable(new ExtraBeacon(), false, R.string.bpd);
            case 2177:
                return new CachedDrawable(new ExtraCradle(), false);
            case 2178:
                return new CachedDrawable(new ExtraDowel(), false);
            case 2179:
                return new CachedDrawable(new ExtraEmber(), false);
            case 2180:
                return new CachedDrawable(new ExtraFender(), false);
            case 2181:
                return new CachedDrawable(new ExtraGrille(), false);
            case 2182:
                return new CachedDrawable(new ExtraHalo(), false);
            case 2183:
                return new CachedDrawable(new ExtraIngot(), false);
            case 2184:
                return new CachedDrawable(new ExtraJoist(), false);
            case 2185:
                return new CachedDrawable(new ExtraKiln(), false, R.string.bpe);
            case 2186:
                return new CachedDrawable(new ExtraLadle(), false);
            case 2187:
                return new CachedDrawable(new ExtraMortar(), false, R.string.bpf);
            case 2188:
                return new CachedDrawable(new ExtraNib(), false, R.string.bpg);
            case 2189:
                return new CachedDrawable(new ExtraOboe(), false);
            case 2190:
                return new CachedDrawable(new ExtraPlinth(), false);
            case 2191:
                return new CachedDrawable(new ExtraRivet(), false);
            case 2192:
                return new CachedDrawable(new ExtraSpindle(), false);
            case 2193:
                return new CachedDrawable(new ExtraTruss(), false);
            case 2194:
                return new CachedDrawable(new ExtraVane(), false, R.string.bph);
            case 2195:
                return new CachedDrawable(new ExtraWinch(), false, R.string.bpi);
            case 2196:
                return new CachedDrawable(new ExtraAxle(), false);
            case 2197:
                return new CachedDrawable(new ExtraBobbin(), false, R.string.bpj);
            case 2198:
                return new CachedDrawable(new ExtraCog(), false, R.string.bpk);
            case 2199:
                return new CachedDrawable(new ExtraDrum(), false, R.string.bpl);
            // Fancy run, ids 2200 to 2246, with nothing inserted, so the offset from 2200 equals
            // the suffix index. Example: Pedal is index 13, so FancyPedal is 2213; Drum is index
            // 46, so FancyDrum is 2246. Every Fancy entry passes false.
            case 2200:
                return new CachedDrawable(new FancyBadge(), false);
            case 2201:
                return new CachedDrawable(new FancyCable(), false, R.string.bpm);
            case 2202:
                return new CachedDrawable(new FancyDial(), false);
            case 2203:
                return new CachedDrawable(new FancyEasel(), false);
            case 2204:
                return new CachedDrawable(new FancyFlask(), false);
            case 2205:
                return new CachedDrawable(new FancyGauge(), false);
            case 2206:
                return new CachedDrawable(new FancyHinge(), false, R.string.bpn);
            case 2207:
                return new CachedDrawable(new FancyJewel(), false);
            case 2208:
                return new CachedDrawable(new FancyKite(), false, R.string.bpo);
            case 2209:
                return new CachedDrawable(new FancyLever(), false);
            case 2210:
                return new CachedDrawable(new FancyMantle(), false);
            case 2211:
                return new CachedDrawable(new FancyNozzle(), false);
            case 2212:
                return new CachedDrawable(new FancyOrbit(), false);
            case 2213:
                return new CachedDrawable(new FancyPedal(), false, R.string.bpp);
            case 2214:
                return new CachedDrawable(new FancyQuill(), false, R.string.bpq);
            case 2215:
                return new CachedDrawable(new FancyRotor(), false, R.string.bpr);
            case 2216:
                return new CachedDrawable(new FancySconce(), false);
            case 2217:
                return new CachedDrawable(new FancyTassel(), false);
            case 2218:
                return new CachedDrawable(new FancyUrn(), false, R.string.bps);
            case 2219:
                return new CachedDrawable(new FancyValve(), false);
            case 2220:
                return new CachedDrawable(new FancyWedge(), false);
            case 2221:
                return new CachedDrawable(new FancyYoke(), false);
            case 2222:
                return new CachedDrawable(new FancyAnvil(), false);
            case 2223:
                return new CachedDrawable(new FancyBeacon(), false);
            case 2224:
                return new CachedDrawable(new FancyCradle(), false, R.string.bpt);
            case 2225:
                return new CachedDrawable(new FancyDowel(), false, R.string.bpu);
            case 2226:
                return new CachedDrawable(new FancyEmber(), false);
            case 2227:
                return new CachedDrawable(new FancyFender(), false);
            case 2228:
                return new CachedDrawable(new FancyGrille(), false);
            case 2229:
                return new CachedDrawable(new FancyHalo(), false);
            case 2230:
                return new CachedDrawable(new FancyIngot(), false);
            case 2231:
                return new CachedDrawable(new FancyJoist(), false);
            case 2232:
                return new CachedDrawable(new FancyKiln(), false);
            case 2233:
                return new CachedDrawable(new FancyLadle(), false, R.string.bpv);
            case 2234:
                return new CachedDrawable(new FancyMortar(), false, R.string.bpw);
            case 2235:
                return new CachedDrawable(new FancyNib(), false, R.string.bpx);
            case 2236:
                return new CachedDrawable(new FancyOboe(), false, R.string.bpy);
            case 2237:
                return new CachedDrawable(new FancyPlinth(), false, R.string.bpz);
            case 2238:
                return new CachedDrawable(new FancyRivet(), false);
            case 2239:
                return new CachedDrawable(new FancySpindle(), false, R.string.bq0);
            case 2240:
                return new CachedDrawable(new FancyTruss(), false, R.string.bq1);
            case 2241:
                return new CachedDrawable(new FancyVane(), false, R.string.bq2);
            case 2242:
                return new CachedDrawable(new FancyWinch(), false);
            case 2243:
                return new CachedDrawable(new FancyAxle(), false);
            case 2244:
                return new CachedDrawable(new FancyBobbin(), false);
            case 2245:
                return new CachedDrawable(new FancyCog(), false);
            case 2246:
                return new CachedDrawable(new FancyDrum(), false, R.string.bq3);
            // Grand run, ids 2247 to 2293, with nothing inserted. Example: Hinge is index 6, so
            // GrandHinge is 2253, and GrandDrum is 2247 + 46 = 2293. Every Grand entry passes
            // false.
            case 2247:
                return new CachedDrawable(new GrandBadge(), false);
            case 2248:
                return new CachedDrawable(new GrandCable(), false);
            case 2249:
                return new CachedDrawable(new GrandDial(), false, R.string.bq4);
            case 2250:
                return new CachedDrawable(new GrandEasel(), false, R.string.bq5);
            case 2251:
                return new CachedDrawable(new GrandFlask(), false);
            case 2252:
                return new CachedDrawable(new GrandGauge(), false);
            case 2253:
                return new CachedDrawable(new GrandHinge(), false, R.string.bq6);
            case 2254:
                return new CachedDrawable(new GrandJewel(), false, R.string.bq7);
            case 2255:
                return new CachedDrawable(new GrandKite(), false, R.string.bq8);
            case 2256:
                return new CachedDrawable(new GrandLever(), false);
            case 2257:
                return new CachedDrawable(new GrandMantle(), false);
            case 2258:
                return new CachedDrawable(new GrandNozzle(), false);
            case 2259:
                return new CachedDrawable(new GrandOrbit(), false);
            case 2260:
                return new CachedDrawable(new GrandPedal(), false, R.string.bq9);
            case 2261:
                return new CachedDrawable(new GrandQuill(), false);
            case 2262:
                return new CachedDrawable(new GrandRotor(), false);
            case 2263:
                return new CachedDrawable(new GrandSconce(), false);
            case 2264:
                return new CachedDrawable(new GrandTassel(), false);
            case 2265:
                return new CachedDrawable(new GrandUrn(), false, R.string.bq_);
            case 2266:
                return new CachedDrawable(new GrandValve(), false);
            case 2267:
                return new CachedDrawable(new GrandWedge(), false);
            case 2268:
                return new CachedDrawable(new GrandYoke(), false);
            case 2269:
                return new CachedDrawable(new GrandAnvil(), false);
            case 2270:
                return new CachedDrawable(new GrandBeacon(), false);
            case 2271:
                return new CachedDrawable(new GrandCradle(), false, R.string.ba9);
            case 2272:
                return new CachedDrawable(new GrandDowel(), false, R.string.ba_);
            case 2273:
                return new CachedDrawable(new GrandEmber(), false, R.string.bqa);
            case 2274:
                return new CachedDrawable(new GrandFender(), false);
            case 2275:
                return new CachedDrawable(new GrandGrille(), false, R.string.bqb);
            case 2276:
                return new CachedDrawable(new GrandHalo(), false, R.string.bqc);
            case 2277:
                return new CachedDrawable(new GrandIngot(), false);
            case 2278:
                return new CachedDrawable(new GrandJoist(), false);
            case 2279:
                return new CachedDrawable(new GrandKiln(), false);
            case 2280:
                return new CachedDrawable(new GrandLadle(), false);
            case 2281:
                return new CachedDrawable(new GrandMortar(), false);
            case 2282:
                return new CachedDrawable(new GrandNib(), false);
            case 2283:
                return new CachedDrawable(new GrandOboe(), false);
            case 2284:
                return new CachedDrawable(new GrandPlinth(), false);
            case 2285:
                return new CachedDrawable(new GrandRivet(), false, R.string.bqd);
            case 2286:
                return new CachedDrawable(new GrandSpindle(), false, R.string.bqe);
            case 2287:
                return new CachedDrawable(new GrandTruss(), false);
            case 2288:
                return new CachedDrawable(new GrandVane(), false);
            case 2289:
                return new CachedDrawable(new GrandWinch(), false);
            case 2290:
                return new CachedDrawable(new GrandAxle(), false, R.string.bqf);
            case 2291:
                return new CachedDrawable(new GrandBobbin(), false);
            case 2292:
                return new CachedDrawable(new GrandCog(), false, R.string.bqg);
            case 2293:
                return new CachedDrawable(new GrandDrum(), false, R.string.bqh);
            // Hollow run, ids 2294 to 2340, with nothing inserted. Example: Wedge is index 20, so
            // HollowWedge is 2294 + 20 = 2314. Every Hollow entry passes false.
            case 2294:
                return new CachedDrawable(new HollowBadge(), false, R.string.bqi);
            case 2295:
                return new CachedDrawable(new HollowCable(), false);
            case 2296:
                return new CachedDrawable(new HollowDial(), false, R.string.bqj);
            case 2297:
                return new CachedDrawable(new HollowEasel(), false, R.string.bqk);
            case 2298:
                return new CachedDrawable(new HollowFlask(), false, R.string.bql);
            case 2299:
                return new CachedDrawable(new HollowGauge(), false);
            case 2300:
                return new CachedDrawable(new HollowHinge(), false);
            case 2301:
                return new CachedDrawable(new HollowJewel(), false);
            case 2302:
                return new CachedDrawable(new HollowKite(), false);
            case 2303:
                return new CachedDrawable(new HollowLever(), false, R.string.bqm);
            case 2304:
                return new CachedDrawable(new HollowMantle(), false, R.string.bqn);
            case 2305:
                return new CachedDrawable(new HollowNozzle(), false, R.string.bqo);
            case 2306:
                return new CachedDrawable(new HollowOrbit(), false, R.string.bqp);
            case 2307:
                return new CachedDrawable(new HollowPedal(), false, R.string.bqq);
            case 2308:
                return new CachedDrawable(new HollowQuill(), false);
            case 2309:
                return new CachedDrawable(new HollowRotor(), false, R.string.bqs);
            case 2310:
                return new CachedDrawable(new HollowSconce(), false);
            case 2311:
                return new CachedDrawable(new HollowTassel(), false);
            case 2312:
                return new CachedDrawable(new HollowUrn(), false);
            case 2313:
                return new CachedDrawable(new HollowValve(), false);
            case 2314:
                return new CachedDrawable(new HollowWedge(), false, R.string.bqt);
            case 2315:
                return new CachedDrawable(new HollowYoke(), false);
            case 2316:
                return new CachedDrawable(new HollowAnvil(), false);
            case 2317:
                return new CachedDrawable(new HollowBeacon(), false);
            case 2318:
                return new CachedDrawable(new HollowCradle(), false, R.string.bqu);
            case 2319:
                return new CachedDrawable(new HollowDowel(), false);
            case 2320:
                return new CachedDrawable(new HollowEmber(), false);
            case 2321:
                return new CachedDrawable(new HollowFender(), false);
            case 2322:
                return new CachedDrawable(new HollowGrille(), false, R.string.bqv);
            case 2323:
                return new CachedDrawable(new HollowHalo(), false);
            case 2324:
                return new CachedDrawable(new HollowIngot(), false, R.string.bqw);
            case 2325:
                return new CachedDrawable(new HollowJoist(), false);
            case 2326:
                return new CachedDrawable(new HollowKiln(), false);
            case 2327:
                return new CachedDrawable(new HollowLadle(), false);
            case 2328:
                return new CachedDrawable(new HollowMortar(), false);
            case 2329:
                return new CachedDrawable(new HollowNib(), false);
            case 2330:
                return new CachedDrawable(new HollowOboe(), false, R.string.bqx);
            case 2331:
                return new CachedDrawable(new HollowPlinth(), false);
            case 2332:
                return new CachedDrawable(new HollowRivet(), false);
            case 2333:
                return new CachedDrawable(new HollowSpindle(), false, R.string.bqy);
            case 2334:
                return new CachedDrawable(new HollowTruss(), false, R.string.bqz);
            case 2335:
                return new CachedDrawable(new HollowVane(), false);
            case 2336:
                return new CachedDrawable(new HollowWinch(), false);
            case 2337:
                return new CachedDrawable(new HollowAxle(), false);
            case 2338:
                return new CachedDrawable(new HollowBobbin(), false, R.string.br0);
            case 2339:
                return new CachedDrawable(new HollowCog(), false);
            case 2340:
                return new CachedDrawable(new HollowDrum(), false);
            // Inner run, ids 2341 to 2387, with nothing inserted. Example: Rotor is index 15, so
            // InnerRotor is 2356, and InnerDrum is 2341 + 46 = 2387.
            case 2341:
                return new CachedDrawable(new InnerBadge(), false);
            case 2342:
                return new CachedDrawable(new InnerCable(), false);
            // InnerDial at 2343 (2341 + 2) is the only true entry in the Inner run.
            case 2343:
                return new CachedDrawable(new InnerDial(), true);
            case 2344:
                return new CachedDrawable(new InnerEasel(), false);
            case 2345:
                return new CachedDrawable(new InnerFlask(), false);
            case 2346:
                return new CachedDrawable(new InnerGauge(), false, R.string.br1);
            case 2347:
                return new CachedDrawable(new InnerHinge(), false, R.string.br2);
            case 2348:
                return new CachedDrawable(new InnerJewel(), false);
            case 2349:
                return new CachedDrawable(new InnerKite(), false);
            case 2350:
                return new CachedDrawable(new InnerLever(), false, R.string.br3);
            case 2351:
                return new CachedDrawable(new InnerMantle(), false, R.string.br4);
            case 2352:
                return new CachedDrawable(new InnerNozzle(), false);
            case 2353:
                return new CachedDrawable(new InnerOrbit(), false, R.string.br5);
            case 2354:
                return new CachedDrawable(new InnerPedal(), false);
            case 2355:
                return new CachedDrawable(new InnerQuill(), false);
            case 2356:
                return new CachedDrawable(new InnerRotor(), false, R.string.br6);
            case 2357:
                return new CachedDrawable(new InnerSconce(), false, R.string.br7);
            case 2358:
                return new CachedDrawable(new InnerTassel(), false, R.string.br8);
            case 2359:
                return new CachedDrawable(new InnerUrn(), false, R.string.br9);
            case 2360:
                return new CachedDrawable(new InnerValve(), false, R.string.br_);
            case 2361:
                return new CachedDrawable(new InnerWedge(), false, R.string.bra);
            case 2362:
                return new CachedDrawable(new InnerYoke(), false, R.string.brb);
            case 2363:
                return new CachedDrawable(new InnerAnvil(), false);
            case 2364:
                return new CachedDrawable(new InnerBeacon(), false);
            case 2365:
                return new CachedDrawable(new InnerCradle(), false);
            case 2366:
                return new CachedDrawable(new InnerDowel(), false);
            case 2367:
                return new CachedDrawable(new InnerEmber(), false);
            case 2368:
                return new CachedDrawable(new InnerFender(), false, R.string.brc);
            case 2369:
                return new CachedDrawable(new InnerGrille(), false, R.string.brd);
            case 2370:
                return new CachedDrawable(new InnerHalo(), false);
            case 2371:
                return new CachedDrawable(new InnerIngot(), false);
            case 2372:
                return new CachedDrawable(new InnerJoist(), false);
            case 2373:
                return new CachedDrawable(new InnerKiln(), false, R.string.bre);
            case 2374:
                return new CachedDrawable(new InnerLadle(), false);
            case 2375:
                return new CachedDrawable(new InnerMortar(), false, R.string.brf);
            case 2376:
                return new CachedDrawable(new InnerNib(), false);
            case 2377:
                return new CachedDrawable(new InnerOboe(), false, R.string.brg);
            case 2378:
                return new CachedDrawable(new InnerPlinth(), false);
            case 2379:
                return new CachedDrawable(new InnerRivet(), false, R.string.brh);
            case 2380:
                return new CachedDrawable(new InnerSpindle(), false);
            case 2381:
                return new CachedDrawable(new InnerTruss(), false);
            case 2382:
                return new CachedDrawable(new InnerVane(), false, R.string.bri);
            case 2383:
                return new CachedDrawable(new InnerWinch(), false);
            case 2384:
                return new CachedDrawable(new InnerAxle(), false);
            case 2385:
                return new CachedDrawable(new InnerBobbin(), false, R.string.brj);
            case 2386:
                return new CachedDrawable(new InnerCog(), false, R.string.brk);
            case 2387:
                return new CachedDrawable(new InnerDrum(), false, R.string.brl);
            // Jolly run, ids 2388 to 2434, with nothing inserted. Example: Anvil is index 22, so
            // JollyAnvil is 2410. This run has five true entries: 2417, 2418 and 2428 to 2430.
            case 2388:
                return new CachedDrawable(new JollyBadge(), false);
            case 2389:
                return new CachedDrawable(new JollyCable(), false);
            case 2390:
                return new CachedDrawable(new JollyDial(), false, R.string.brm);
            case 2391:
                return new CachedDrawable(new JollyEasel(), false, R.string.brn);
            case 2392:
                return new CachedDrawable(new JollyFlask(), false, R.string.bro);
            case 2393:
                return new CachedDrawable(new JollyGauge(), false, R.string.brp);
            case 2394:
                return new CachedDrawable(new JollyHinge(), false);
            case 2395:
                return new CachedDrawable(new JollyJewel(), false, R.string.brq);
            case 2396:
                return new CachedDrawable(new JollyKite(), false, R.string.brr);
            case 2397:
                return new CachedDrawable(new JollyLever(), false);
            case 2398:
                return new CachedDrawable(new JollyMantle(), false, R.string.brs);
            case 2399:
                return new CachedDrawable(new JollyNozzle(), false, R.string.brt);
            case 2400:
                return new CachedDrawable(new JollyOrbit(), false, R.string.bru);
            case 2401:
                return new CachedDrawable(new JollyPedal(), false);
            case 2402:
                return new CachedDrawable(new JollyQuill(), false);
            case 2403:
                return new CachedDrawable(new JollyRotor(), false, R.string.brv);
            case 2404:
                return new CachedDrawable(new JollySconce(), false);
            case 2405:
                return new CachedDrawable(new JollyTassel(), false, R.string.brw);
            case 2406:
                return new CachedDrawable(new JollyUrn(), false, R.string.brx);
            case 2407:
                return new CachedDrawable(new JollyValve(), false, R.string.bry);
            case 2408:
                return new CachedDrawable(new JollyWedge(), false, R.string.brz);
            case 2409:
                return new CachedDrawable(new JollyYoke(), false);
            case 2410:
                return new CachedDrawable(new JollyAnvil(), false, R.string.bs0);
            case 2411:
                return new CachedDrawable(new JollyBeacon(), false, R.string.bs1);
            case 2412:
                return new CachedDrawable(new JollyCradle(), false, R.string.bs2);
            case 2413:
                return new CachedDrawable(new JollyDowel(), false, R.string.bs3);
            case 2414:
                return new CachedDrawable(new JollyEmber(), false, R.string.bs4);
            case 2415:
                return new CachedDrawable(new JollyFender(), false, R.string.bs5);
            case 2416:
                return new CachedDrawable(new JollyGrille(), false);
            // JollyHalo and JollyIngot, 2417 and 2418 (indexes 29 and 30), both pass true with no
            // string resource.
            case 2417:
                return new CachedDrawable(new JollyHalo(), true);
            case 2418:
                return new CachedDrawable(new JollyIngot(), true);
            case 2419:
                return new CachedDrawable(new JollyJoist(), false, R.string.bs6);
            case 2420:
                return new CachedDrawable(new JollyKiln(), false, R.string.bs7);
            case 2421:
                return new CachedDrawable(new JollyLadle(), false);
            case 2422:
                return new CachedDrawable(new JollyMortar(), false);
            case 2423:
                return new CachedDrawable(new JollyNib(), false);
            case 2424:
                return new CachedDrawable(new JollyOboe(), false, R.string.bs8);
            case 2425:
                return new CachedDrawable(new JollyPlinth(), false, R.string.bs9);
            case 2426:
                return new CachedDrawable(new JollyRivet(), false);
            case 2427:
                return new CachedDrawable(new JollySpindle(), false);
            // JollyTruss, JollyVane and JollyWinch, 2428 to 2430 (indexes 40 to 42), are three
            // consecutive true entries. JollyAxle right after them goes back to false.
            case 2428:
                return new CachedDrawable(new JollyTruss(), true);
            case 2429:
                return new CachedDrawable(new JollyVane(), true);
            case 2430:
                return new CachedDrawable(new JollyWinch(), true);
            case 2431:
                return new CachedDrawable(new JollyAxle(), false);
            case 2432:
                return new CachedDrawable(new JollyBobbin(), false);
            case 2433:
                return new CachedDrawable(new JollyCog(), false);
            case 2434:
                return new CachedDrawable(new JollyDrum(), false, R.string.bs_);
            // Keen run starting at 2435. Six PathIcon entries are mixed in among its first
            // suffixes, so it spans 53 ids, 2435 to 2487. KeenBadge and KeenCable keep the plain
            // offsets 0 and 1, and both pass true.
            case 2435:
                return new CachedDrawable(new KeenBadge(), true);
            case 2436:
                return new CachedDrawable(new KeenCable(), true);
            // PathIcon13 at 2437 and PathIcon16 at 2438 push KeenDial to 2439, two above its plain
            // offset of 2437. Of this pair, only PathIcon16 passes true.
            case 2437:
                return new CachedDrawable(new PathIcon13(), false);
            case 2438:
                return new CachedDrawable(new PathIcon16(), true);
            case 2439:
                return new CachedDrawable(new KeenDial(), false);
            // PathIcon20 at 2440 is the only PathIcon entry in the Keen run that carries a string
            // resource. PathIcon24 at 2441 then raises the shift to four before KeenEasel at 2442.
            case 2440:
                return new CachedDrawable(new PathIcon20(), false, R.string.bsa);
            case 2441:
                return new CachedDrawable(new PathIcon24(), true);
            case 2442:
                return new CachedDrawable(new KeenEasel(), true);
            // PathIcon27 at 2443 and PathIcon29 at 2444 complete the six insertions. From
            // KeenFlask on the shift is six: Flask is index 4, giving 2435 + 4 + 6 = 2445, and
            // KeenDrum is 2435 + 46 + 6 = 2487.
            case 2443:
                return new CachedDrawable(new PathIcon27(), false);
            case 2444:
                return new CachedDrawable(new PathIcon29(), true);
            case 2445:
                return new CachedDrawable(new KeenFlask(), false);
            case 2446:
                return new CachedDrawable(new KeenGauge(), false);
            case 2447:
                return new CachedDrawable(new KeenHinge(), false);
            case 2448:
                return new CachedDrawable(new KeenJewel(), false);
            case 2449:
                return new CachedDrawable(new KeenKite(), false);
            case 2450:
                return new CachedDrawable(new KeenLever(), false, R.string.bsb);
            case 2451:
                return new CachedDrawable(new KeenMantle(), false);
            case 2452:
                return new CachedDrawable(new KeenNozzle(), false);
            case 2453:
                return new CachedDrawable(new KeenOrbit(), false);
            case 2454:
                return new CachedDrawable(new KeenPedal(), false);
            case 2455:
                return new CachedDrawable(new KeenQuill(), false);
            case 2456:
                return new CachedDrawable(new KeenRotor(), false);
            case 2457:
                return new CachedDrawable(new KeenSconce(), false);
            case 2458:
                return new CachedDrawable(new KeenTassel(), false);
            case 2459:
                return new CachedDrawable(new KeenUrn(), false);
            case 2460:
                return new CachedDrawable(new KeenValve(), false);
            case 2461:
                return new CachedDrawable(new KeenWedge(), false, R.string.bsc);
            case 2462:
                return new CachedDrawable(new KeenYoke(), false);
            case 2463:
                return new CachedDrawable(new KeenAnvil(), false, R.string.bsd);
            // KeenBeacon through KeenEmber, 2464 to 2467, are four consecutive true entries, the
            // longest such run in the table. Beacon is index 23, so 2435 + 23 + 6 = 2464.
            case 2464:
                return new CachedDrawable(new KeenBeacon(), true);
            case 2465:
                return new CachedDrawable(new KeenCradle(), true);
            case 2466:
                return new CachedDrawable(new KeenDowel(), true);
            case 2467:
                return new CachedDrawable(new KeenEmber(), true);
            case 2468:
                return new CachedDrawable(new KeenFender(), false, R.string.bse);
            case 2469:
                return new CachedDrawable(new KeenGrille(), false, R.string.bsf);
            case 2470:
                return new CachedDrawable(new KeenHalo(), false);
            case 2471:
                return new CachedDrawable(new KeenIngot(), false);
            case 2472:
                return new CachedDrawable(new KeenJoist(), false, R.string.bsg);
            case 2473:
                return new CachedDrawable(new KeenKiln(), false);
            case 2474:
                return new CachedDrawable(new KeenLadle(), false);
            case 2475:
                return new CachedDrawable(new KeenMortar(), false);
            case 2476:
                return new CachedDrawable(new KeenNib(), false);
            case 2477:
                return new CachedDrawable(new KeenOboe(), false);
            case 2478:
                return new CachedDrawable(new KeenPlinth(), false, R.string.bsh);
            case 2479:
                return new CachedDrawable(new KeenRivet(), false, R.string.bsi);
            case 2480:
                return new CachedDrawable(new KeenSpindle(), false);
            case 2481:
                return new CachedDrawable(new KeenTruss(), false, R.string.bsj);
            case 2482:
                return new CachedDrawable(new KeenVane(), false, R.string.bsk);
            case 2483:
                return new CachedDrawable(new KeenWinch(), false, R.string.bsl);
            case 2484:
                return new CachedDrawable(new KeenAxle(), false, R.string.bsm);
            case 2485:
                return new CachedDrawable(new KeenBobbin(), false);
            case 2486:
                return new CachedDrawable(new KeenCog(), false);
            case 2487:
                return new CachedDrawable(new KeenDrum(), false);
            // Lunar run from 2488 covers only the first twelve suffixes, Badge through Nozzle,
            // ending at 2499. LunarBadge is the last true entry in the table. A Lunar id past
            // Nozzle, such as LunarOrbit at 2500 by the offset rule, has no case and gets null
            // from the default branch.
            case 2488:
                return new CachedDrawable(new LunarBadge(), true);
            case 2489:
                return new CachedDrawable(new LunarCable(), false, R.string.bsn);
            case 2490:
                return new CachedDrawable(new LunarDial(), false);
            case 2491:
                return new CachedDrawable(new LunarEasel(), false);
            case 2492:
                return new CachedDrawable(new LunarFlask(), false);
            case 2493:
                return new CachedDrawable(new LunarGauge(), false);
            case 2494:
                return new CachedDrawable(new LunarHinge(), false);
            case 2495:
                return new CachedDrawable(new LunarJewel(), false);
            case 2496:
                return new CachedDrawable(new LunarKite(), false);
            case 2497:
                return new CachedDrawable(new LunarLever(), false);
            case 2498:
                return new CachedDrawable(new LunarMantle(), false);
            case 2499:
                return new CachedDrawable(new LunarNozzle(), false);
            // Any id below 2000, above 2499 or negative lands here and gets null rather than an
            // exception. The caller must check for null before using the result, and it must also
            // handle the non-null but empty wrappers that ids 2165 to 2173 return.
            default:
                return null;
        }
    }

}
