/*
 * Defines a fixed list of 28 HeadlineColorSet entries. Each entry has a base hex color, up to
 * three optional HeadlineModeColors2 pairs and a trailing integer. The static initializer fills
 * the list once, when the class is first initialized, and nothing here changes it afterward. The
 * 28 base colors match the keys of ColorTextMap.colorPairs in the same order.
 */
package app.ui;

import java.util.List;

public final class ColorStyleList {
    /**
     * A filled pair need not contain the base color: #D26793 uses #F8D7E9, #E04987 and #FFE7F4 as
     * first colors. #94ABFF repeats the same pair in both of its first two slots. Several second
     * slots swap the first slot's two colors, as #FFFFFF does with #FFFFFF and #000000.
     */
    public static final List<HeadlineColorSet> styles;

    static {
        // In every entry, the trailing number follows which of the three pair slots are null. It
        // is 30 when all three are null, 26 when only the first is set, 18 when the first two are
        // set, and 2 when all three are set. For example, #FFFFFF fills two slots and passes 18,
        // while seventeen entries leave every slot null and pass 30.
        styles = ListUtils16.asList(new HeadlineColorSet[]{
                new HeadlineColorSet(
                        "#FFFFFF",
                        new HeadlineModeColors2("#FFFFFF", "#000000"),
                        new HeadlineModeColors2("#000000", "#FFFFFF"),
                        null, 18),
                new HeadlineColorSet("#000000", null, null, null, 30),
                new HeadlineColorSet("#EA4040", null, null, null, 30),
                new HeadlineColorSet(
                        "#FF933D",
                        new HeadlineModeColors2("#FF933D", "#481606"),
                        null, null, 26),
                new HeadlineColorSet(
                        "#F2CD46",
                        new HeadlineModeColors2("#F2CD46", "#864918"),
                        new HeadlineModeColors2("#864918", "#F2CD46"),
                        null, 18),
                new HeadlineColorSet("#78C25E", null, null, null, 30),
                new HeadlineColorSet("#00B09B", null, null, null, 30),
                new HeadlineColorSet("#00A8CD", null, null, null, 30),
                new HeadlineColorSet("#3596F0", null, null, null, 30),
                new HeadlineColorSet(
                        "#2444B3",
                        new HeadlineModeColors2("#2444B3", "#F2CD46"),
                        null, null, 26),
                new HeadlineColorSet("#5756D5", null, null, null, 30),
                new HeadlineColorSet("#9966F1", null, null, null, 30),
                new HeadlineColorSet("#C92EFF", null, null, null, 30),
                new HeadlineColorSet(
                        "#D26793",
                        new HeadlineModeColors2("#F8D7E9", "#D26793"),
                        new HeadlineModeColors2("#E04987", "#F8D7E9"),
                        new HeadlineModeColors2("#FFE7F4", "#F8D7E9"), 2),
                new HeadlineColorSet("#412E28", null, null, null, 30),
                new HeadlineColorSet("#B2533E", null, null, null, 30),
                new HeadlineColorSet("#A4895B", null, null, null, 30),
                new HeadlineColorSet("#32523C", null, null, null, 30),
                new HeadlineColorSet("#2F698D", null, null, null, 30),
                new HeadlineColorSet("#213555", null, null, null, 30),
                new HeadlineColorSet(
                        "#8CDDEB",
                        new HeadlineModeColors2("#B9F8F9", "#115B68"),
                        new HeadlineModeColors2("#115B68", "#8CDDEB"),
                        null, 18),
                new HeadlineColorSet(
                        "#94ABFF",
                        new HeadlineModeColors2("#213479", "#94ABFF"),
                        new HeadlineModeColors2("#213479", "#94ABFF"),
                        null, 18),
                new HeadlineColorSet(
                        "#B4AFFF",
                        new HeadlineModeColors2("#B4AFFF", "#412FB1"),
                        new HeadlineModeColors2("#412FB1", "#B4AFFF"),
                        new HeadlineModeColors2("#E6E4FF", "#B4AFFF"), 2),
                new HeadlineColorSet(
                        "#FAC3FF",
                        new HeadlineModeColors2("#922AAB", "#F8ACFF"),
                        new HeadlineModeColors2("#922AAB", "#FAC3FF"),
                        new HeadlineModeColors2("#FCDAFF", "#FAC3FF"), 2),
                new HeadlineColorSet(
                        "#FFB5B0",
                        new HeadlineModeColors2("#F8E1D7", "#DE3A33"),
                        new HeadlineModeColors2("#DE3A33", "#F8E1D7"),
                        new HeadlineModeColors2("#FEF1EB", "#F8E1D7"), 2),
                new HeadlineColorSet(
                        "#FFF7A6",
                        new HeadlineModeColors2("#FFF7A6", "#AF6429"),
                        new HeadlineModeColors2("#AF6429", "#FFF7A6"),
                        new HeadlineModeColors2("#FFFDE4", "#FFF7A6"), 2),
                new HeadlineColorSet("#92979E", null, null, null, 30),
                new HeadlineColorSet("#333333", null, null, null, 30)
        });
    }
}
