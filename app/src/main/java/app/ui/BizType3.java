package app.ui;

/**
 * The kinds of live match that the match tools handle, each with the integer code that the match
 * messages carry (the codes of {@link MatchType}); UNKNOWN stands for a code that no kind has.
 */
public enum BizType3 {
    UNKNOWN(0),
    MATCH_1V1(1),
    MATCH_2V2(2),
    MATCH_INDIVIDUAL(3),
    MATCH_1VN(4),
    TAKE_THE_STAGE(5),
    CATCH_BEANS(6);

    private final int type;

    BizType3(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
