package app.ui;

/**
 * The kinds of live match, each with its integer code (MatchTypeResolver maps a code back);
 * UNKNOWN stands for a code that no kind has.
 */
public enum MatchType {
    UNKNOWN(0),
    MATCH_TYPE_1V1(1),
    MATCH_TYPE_2V2(2),
    MATCH_TYPE_INDIVIDUAL(3),
    MATCH_TYPE_1VN(4),
    MATCH_TYPE_TAKE_THE_STAGE(5),
    MATCH_TYPE_CATCH_BEANS(6);

    private final int type;

    MatchType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
