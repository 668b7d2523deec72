/*
 * Maps a font style name to a numeric style code and returns it boxed. The name is the first
 * element of a call's argument list. Hyphens in the name become underscores, then a switch on the
 * string's hash code picks a candidate and an equals check confirms it. The codes follow one
 * pattern: the leading digits give the family (H1 1, H4 4, P1 5, P3 7, SmallText1 8, SmallText2 9,
 * Headline 10, Longform 11, LargeTitle 12), and the last digit gives the weight (Regular 1,
 * Semibold 2, Bold 3). Anything unrecognised yields 41.
 */
package app.ui;

import java.util.List;

import kotlin.text.StringsKt;

public final class FontStyleMapper extends AbstractTrackedFunction {
    @Override
    public final Object handle(JsContext jsContext, List<? extends Object> list) {
        // Fallback code, equal to the code for H4_Regular. It is returned for a null list, a first
        // element that is not a String, and any name that matches no case.
        int i = 41;
        Object obj = null;
        if (list != null) {
            // Only the first argument is read, and any further elements of the list are ignored.
            obj = ListUtils17.getOrNull(0, list);
        }

        // A first element of any other type, such as a number, skips the lookup and gets the
        // fallback.
        if (obj instanceof String) {

            if ((String) obj != null) {
                // Every hyphen is replaced but letter case is kept, so "P1-Semibold" becomes
                // "P1_Semibold" while "p1-semibold" still matches nothing and yields 41.
                String sb = StringsKt.replace((String) obj, "-", "_", false);
                if (sb != null) {
                    // Each case compares the whole string with equals after the hash matches, so a
                    // different name that merely shares a hash never gets that case's code. When
                    // the comparison fails, control runs on into the following cases' checks,
                    // which cannot match either, and the method ends at the fallback.
                    switch (sb.hashCode()) {
                        case -2075419153:
                            if (sb.equals("P3_Semibold")) {
                                // Example: "P3-Semibold" becomes "P3_Semibold", matches here and
                                // returns 72, family 7 and weight 2.
                                return (int) 72;

                            }

                        case -1977381360:
                            if (sb.equals("Headline_Bold")) {
                                return (int) 103;
                            }

                        case -1878905648:
                            if (sb.equals("P2_Semibold")) {
                                return (int) 62;
                            }

                        case -1687436011:
                            // LargeTitle has cases only for Semibold and Bold, so
                            // "LargeTitle_Regular" finds no match and returns 41.
                            if (sb.equals("LargeTitle_Semibold")) {
                                return (int) 122;
                            }

                        case -1682392143:
                            if (sb.equals("P1_Semibold")) {
                                return (int) 52;
                            }

                        case -1666769871:
                            if (sb.equals("Headline_Regular")) {
                                return (int) 101;
                            }

                        case -1412917347:
                            if (sb.equals("Longform_Regular")) {
                                return (int) 111;
                            }

                        case -1401011141:
                            if (sb.equals("SmallText2_Regular")) {
                                return (int) 91;
                            }

                        case -781223674:
                            if (sb.equals("H4_Semibold")) {
                                return (int) 42;
                            }

                        case -729437660:
                            if (sb.equals("Longform_Bold")) {
                                return (int) 113;
                            }

                        case -628105945:
                            if (sb.equals("H2_Regular")) {
                                return (int) 21;
                            }

                        case -584710169:
                            if (sb.equals("H3_Semibold")) {
                                return (int) 32;
                            }

                        case -521510333:
                            if (sb.equals("P1_Bold")) {
                                return (int) 53;
                            }

                        case -492881182:
                            if (sb.equals("P2_Bold")) {
                                return (int) 63;
                            }

                        case -464252031:
                            if (sb.equals("P3_Bold")) {
                                return (int) 73;
                            }

                        case -392759522:
                            if (sb.equals("P1_Regular")) {
                                return (int) 51;
                            }

                        case -388196664:
                            if (sb.equals("H2_Semibold")) {
                                return (int) 22;
                            }

                        case -191683159:
                            if (sb.equals("H1_Semibold")) {
                                return (int) 12;
                            }

                        case 51952425:
                            if (sb.equals("H4_Regular")) {
                                return (int) 41;
                            }
                            // A failed check in this case leaves the switch at once rather than
                            // running on through the later cases.
                            break;

                        case 287298848:
                            if (sb.equals("P3_Regular")) {
                                return (int) 71;
                            }

                        case 406443322:
                            if (sb.equals("SmallText1_Regular")) {
                                return (int) 81;
                            }

                        case 968394811:
                            if (sb.equals("H1_Bold")) {
                                return (int) 13;
                            }

                        case 997023962:
                            if (sb.equals("H2_Bold")) {
                                return (int) 23;
                            }

                        case 1025653113:
                            if (sb.equals("H3_Bold")) {
                                return (int) 33;
                            }

                        case 1052453650:
                            if (sb.equals("Longform_Semibold")) {
                                return (int) 112;
                            }

                        case 1054282264:
                            if (sb.equals("H4_Bold")) {
                                return (int) 43;
                            }

                        case 1179348518:
                            if (sb.equals("H1_Regular")) {
                                return (int) 11;
                            }

                        case 1421546036:
                            if (sb.equals("SmallText2_Semibold")) {
                                return (int) 92;
                            }

                        case 1547812263:
                            if (sb.equals("LargeTitle_Bold")) {
                                return (int) 123;
                            }

                        case 1618059541:
                            if (sb.equals("SmallText1_Semibold")) {
                                return (int) 82;
                            }

                        case 1721080231:
                            if (sb.equals("SmallText1_Bold")) {
                                return (int) 83;
                            }

                        case 1749709382:
                            if (sb.equals("SmallText2_Bold")) {
                                return (int) 93;
                            }

                        case 1772959998:
                            if (sb.equals("Headline_Semibold")) {
                                return (int) 102;
                            }

                        case 1859406888:
                            if (sb.equals("H3_Regular")) {
                                return (int) 31;
                            }

                        case 2094753311:
                            if (sb.equals("P2_Regular")) {
                                return (int) 61;
                            }

                    }


                }
            }
        }
        // Returned as a boxed Integer, since handle's result type is Object.
        return i;

    }
}
