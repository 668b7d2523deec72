/*
 * Projection message holding a size with a presence bit and a list of int indices. createBuilder
 * derives a builder from the shared default instance. setSize is the static write path, raising
 * bit 1 of bitField together with the value. dynamicMethod answers the message runtime's requests
 * for instances, builders, schema info, the default instance and a lazily built parser.
 */
package app.ui;

public final class FieldProjection extends GeneratedMessage<FieldProjection, FieldProjectionBuilder> implements MessageOrBuilder {
    public int bitField;
    public int size;
    /**
     * Starts as the shared empty int list, so a new projection has no indices without allocating
     * its own list.
     */
    public IntList indices = EmptyIntList.EMPTY;
    public static final FieldProjection DEFAULT_INSTANCE;
    public static volatile Parser2<FieldProjection> PARSER;

    static {
        FieldProjection projection = new FieldProjection();
        DEFAULT_INSTANCE = projection;
        GeneratedMessage.registerDefaultInstance(FieldProjection.class, projection);
    }

    public static FieldProjectionBuilder createBuilder() {
        // The cast depends on the builder being a FieldProjectionBuilder, which is what case 2 of
        // dynamicMethod creates.
        return (FieldProjectionBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static FieldProjection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasSize() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // Indexes ProjectionMethodCases, not the filter table, so case numbers here follow that
        // table's mapping.
        switch (ProjectionMethodCases.CASE_INDEX[methodIndex - 1]) {
            case 1:
                return new FieldProjection();
            case 2:
                return new FieldProjectionBuilder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazy parser creation: PARSER is volatile and is set under the class lock only
                // after a second null check, so concurrent first calls share one instance.
                Parser2<FieldProjection> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldProjection.class) {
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

    public static void setSize(FieldProjection projection, int size) {
        // The bit is set alongside the value, so after setSize(p, 0) hasSize returns true even
        // though size is still 0. This separates an explicit zero from an unset field.
        projection.bitField |= 1;
        projection.size = size;
    }
}
