/*
 * Comparison filter message with five fields: a comparison type kept as a raw number, left and
 * right operand strings, a collation string and a negation flag. Presence is tracked in bitField.
 * The message runtime drives the class through dynamicMethod, which returns new instances,
 * builders, schema info, the shared default instance or a lazily created parser. getComparisonType
 * turns the stored number back into an enum value.
 */
package app.ui;

public final class ComparisonFilter extends GeneratedMessage<app.ui.ComparisonFilter, ComparisonFilterBuilder> implements MessageOrBuilder {
    /**
     * One presence bit per field: 1 comparison type, 2 left operand, 4 right operand, 8 negated,
     * 16 collation. For example, a value of 5 means the type and the right operand were set.
     */
    public int bitField;
    public int comparisonType_;
    public static final app.ui.ComparisonFilter DEFAULT_INSTANCE;
    public static volatile Parser2<app.ui.ComparisonFilter> PARSER;
    public String leftOperand_ = "", rightOperand_ = "", collation_ = "";
    public boolean negated_;

    static {
        app.ui.ComparisonFilter filter = new app.ui.ComparisonFilter();
        DEFAULT_INSTANCE = filter;
        GeneratedMessage.registerDefaultInstance(ComparisonFilter.class, filter);
    }

    public static ComparisonFilter defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ComparisonFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ComparisonType getComparisonType() {
        // A stored number with no matching constant makes forNumber return null, so the getter
        // falls back to UNKNOWN_COMPARISON_TYPE and never returns null.
        ComparisonType result = ComparisonType.forNumber(this.comparisonType_);
        return result == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : result;
    }

    public final boolean hasComparisonType() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasLeftOperand() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasRightOperand() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasNegated() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasCollation() {
        return (this.bitField & 16) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // methodIndex is one-based against the lookup table, so an index of 0 reads position -1
        // and throws ArrayIndexOutOfBoundsException.
        switch (FilterMethodCases.CASE_INDEX[methodIndex - 1]) {
            case 1:
                return new app.ui.ComparisonFilter();
            case 2:
                return new ComparisonFilterBuilder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ComparisonType.internalGetVerifier(), "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // reread and filled under the class lock only when null, so racing callers end up
                // sharing one parser.
                Parser2<ComparisonFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (ComparisonFilter.class) {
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
                // Reports an initialized state of 1 unconditionally; no field is inspected.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
