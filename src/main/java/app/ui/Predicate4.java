/*
 * Predicate message combining a negation flag, a label, an optional nested MatchRule2 and an
 * optional nested ComparisonFilter. Presence bits are 1, 2, 4 and 8 respectively. getRule and
 * getFilter never return null: an absent nested message reads as that type's default instance.
 * setLabel is the static write path for the label, and dynamicMethod serves runtime requests
 * through FilterMethodCases.
 */
package app.ui;

public final class Predicate4 extends GeneratedMessage<Predicate4, PredicateBuilder> implements MessageOrBuilder {
    public static final Predicate4 DEFAULT_INSTANCE;
    public boolean negated_;
    public String label_ = "";
    public MatchRule2 rule_;
    public ComparisonFilter filter_;
    public int bitField;
    public static volatile Parser2<Predicate4> PARSER;

    static {
        // Built and registered once at class load; both static accessors return this same object.
        Predicate4 predicate = new Predicate4();
        DEFAULT_INSTANCE = predicate;
        GeneratedMessage.registerDefaultInstance(Predicate4.class, predicate);
    }

    public final app.ui.ComparisonFilter getFilter() {
        // A null filter_ reads as the shared default, so callers must use hasFilter rather than a
        // null check to learn whether a filter was set.
        ComparisonFilter filter = this.filter_;
        return filter == null ? ComparisonFilter.getDefaultInstance() : filter;
    }

    public static Predicate4 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Predicate4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MatchRule2 getRule() {
        // Same fallback as getFilter: an unset rule_ yields MatchRule2's default instance, and
        // hasRule reports whether one was actually assigned.
        MatchRule2 rule = this.rule_;
        return rule == null ? MatchRule2.getDefaultInstance() : rule;
    }

    public final boolean hasNegated() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasRule() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasFilter() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField & 8) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // Shares the FilterMethodCases mapping with ComparisonFilter and MatchRule2, so case
        // numbers mean the same in all three.
        switch (FilterMethodCases.CASE_INDEX[methodIndex - 1]) {
            case 1:
                return new Predicate4();
            case 2:
                return new PredicateBuilder();
            case 3:
                return new RawMessageInfo(Predicate4.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return Predicate4.DEFAULT_INSTANCE;
            case 5:
                // Lazily creates one shared parser, rechecking PARSER under the class lock before
                // assigning the volatile field.
                Parser2<Predicate4> parser = PARSER;
                if (parser == null) {
                    synchronized (Predicate4.class) {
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

    public static void setLabel(Predicate4 predicate, String label) {
        // getClass() throws NullPointerException when predicate is null, before bitField or label_
        // are touched.
        predicate.getClass();
        // Bit 8 marks the label present; for example, a predicate with bitField 2 (rule set) ends
        // up with 10.
        predicate.bitField |= 8;
        predicate.label_ = label;
    }
}
