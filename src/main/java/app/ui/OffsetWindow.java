/*
 * Window message with a start index and a duration in milliseconds, each paired with a presence
 * bit in bitField (1 and 2). The static setters raise the bit and store the value. getStartIndex
 * and the has-methods read it back. createBuilder starts from the shared default instance, and
 * dynamicMethod serves the runtime through ProjectionMethodCases.
 */
package app.ui;

public final class OffsetWindow extends GeneratedMessage<OffsetWindow, OffsetWindowBuilder> implements MessageOrBuilder {
    public int bitField;
    public int startIndex;
    /**
     * Stored as a long, so durations past Integer.MAX_VALUE milliseconds (about 24.8 days) still
     * fit.
     */
    public long durationMillis;
    public static final OffsetWindow DEFAULT_INSTANCE;
    public static volatile Parser2<OffsetWindow> PARSER;

    static {
        OffsetWindow offsetWindow = new OffsetWindow();
        DEFAULT_INSTANCE = offsetWindow;
        GeneratedMessage.registerDefaultInstance(OffsetWindow.class, offsetWindow);
    }

    public static OffsetWindowBuilder createBuilder() {
        return (OffsetWindowBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static OffsetWindow getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getStartIndex() {
        // Returns 0 when the field was never set; hasStartIndex tells an unset index apart from an
        // explicit 0.
        return this.startIndex;
    }

    public final boolean hasStartIndex() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasDurationMillis() {
        return (this.bitField & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // One-based index into ProjectionMethodCases; 0 or a value past the table length throws
        // ArrayIndexOutOfBoundsException.
        switch (ProjectionMethodCases.CASE_INDEX[methodIndex - 1]) {
            case 1:
                return new OffsetWindow();
            case 2:
                return new OffsetWindowBuilder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation of the shared parser under the class lock, with PARSER
                // volatile so other threads see the finished object.
                Parser2<OffsetWindow> parser = PARSER;
                if (parser == null) {
                    synchronized (OffsetWindow.class) {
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

    public static void setStartIndex(OffsetWindow window, int startIndex) {
        // For example, setStartIndex(w, 0) leaves startIndex at 0 but sets bit 1, so hasStartIndex
        // then returns true.
        window.bitField |= 1;
        window.startIndex = startIndex;
    }

    public static void setDurationMillis(OffsetWindow window, long durationMillis) {
        // Sets bit 2 independently of bit 1; after both setters run, bitField is 3.
        window.bitField |= 2;
        window.durationMillis = durationMillis;
    }
}
