/*
 * Fixed list of abbreviations that end in or contain periods, such as titles, degrees, a.m./p.m.,
 * i.e./e.g. and dotted country codes, for matching against text.
 */
package app.ui;

import java.util.List;

public final class AbbreviationList {
    public static final List<String> abbreviations = ListUtils9.asList(new String[]{"Dr.", "Mr.", "Ms.", "Mrs.", "Prof.", "Rev.", "Jr.", "Capt.", "Lt.", "Sgt.", "Cmdr.", "Col.", "Gen.", "Sen.", "Gov.", "Ph.D.", "M.A.", "B.S.", "M.S.", "B.A.", "D.D.S.", "J.D.", "M.B.A.", "Ed.D.", "D.V.M.", "Pharm.D.", "M.D.", "D.O.", "P.E.", "R.N.", "a.m.", "p.m.", "U.S.A.", "U.K.", "U.A.E.", "N.Z.", "S.A.", "C.A.", "K.S.A.", "I.R.I.", "B.H.", "Q.A.", "S.G.", "D.K.", "N.L.", "B.E.", "A.R.", "i.e.", "e.g."});
}
