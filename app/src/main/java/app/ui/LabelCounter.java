package app.ui;

public final class LabelCounter {
    public final String name;
    public int attempt;
    public final int offset;

    public LabelCounter(String name, int offset, int defaultsMask) {
        // bit 4 of the mask selects the default offset of 0
        int offset2 = (defaultsMask & 4) != 0 ? 0 : offset;
        this.name = name;
        // attempt always starts at zero whatever the arguments. Only offset depends on the mask.
        this.attempt = 0;
        this.offset = offset2;
    }
}
