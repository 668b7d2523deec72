/*
 * Enum that pairs each constant with a lowercase string, and fromString maps such a string back to
 * its constant.
 */
package app.ui;

public enum PageSource3 {
    DEFAULT("default"), PRE_SCHEDULE("pre_schedule"), SOLARIA("solaria");

    public String source;

    PageSource3(String source) {
        this.source = source;
    }

    /**
     * Matching is exact and case-sensitive, and anything unmatched falls to DEFAULT: "solaria"
     * gives SOLARIA, while "SOLARIA" or "" gives DEFAULT. A null argument throws
     * NullPointerException from the string switch.
     */
    public static PageSource3 fromString(String source) {
        switch (source) {
            case "pre_schedule":
                return PRE_SCHEDULE;
            case "solaria":
                return SOLARIA;
            default:
                return DEFAULT;
        }
    }
}
