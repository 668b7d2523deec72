/*
 * Match rule message: a pattern string, a match type held as a raw number, an ignore-case flag and
 * a repeated list of string values. The first three have presence bits. Instances come from the
 * runtime through dynamicMethod, and the default instance is built once at class load.
 * getMatchType converts the raw number back to a MatchType2 constant.
 */
package app.ui;

public final class MatchRule2 extends GeneratedMessage<MatchRule2, MatchRuleBuilder> implements MessageOrBuilder {
    public boolean ignoreCase_;
    public int matchType_;
    /**
     * The double cast through raw ProtoList lets the untyped shared empty list be stored in the
     * String-typed field.
     */
    public ProtoList<String> values_ = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY;
    public String pattern_ = "";
    /**
     * Bits: 1 pattern, 2 match type, 4 ignore case. values_ has no has-method; only its contents
     * say whether it holds values.
     */
    public int bitField;
    public static final MatchRule2 DEFAULT_INSTANCE;
    public static volatile Parser2<MatchRule2> PARSER;

    static {
        MatchRule2 rule = new MatchRule2();
        DEFAULT_INSTANCE = rule;
        GeneratedMessage.registerDefaultInstance(MatchRule2.class, rule);
    }

    public static MatchRule2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MatchRule2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MatchType2 getMatchType() {
        // Unrecognized numbers yield null from forNumber and are reported as UNKNOWN_MATCH_TYPE,
        // so callers never get null.
        MatchType2 result = MatchType2.forNumber(this.matchType_);
        return result == null ? MatchType2.UNKNOWN_MATCH_TYPE : result;
    }

    public final boolean hasPattern() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasMatchType() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasIgnoreCase() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // Uses the same FilterMethodCases table as ComparisonFilter and Predicate4, so all three
        // map method indices to cases identically.
        switch (FilterMethodCases.CASE_INDEX[methodIndex - 1]) {
            case 1:
                return new MatchRule2();
            case 2:
                return new MatchRuleBuilder();
            case 3:
                // The MatchType2 verifier is passed among the schema entries for the match-type
                // field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", MatchType2.internalGetVerifier(), "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile read plus a second check under the class lock ensures only one
                // parser is created and published.
                Parser2<MatchRule2> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchRule2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectiveParser<>();
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
