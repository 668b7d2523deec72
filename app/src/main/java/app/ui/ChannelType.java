/*
 * Maps an integer code to one of two channel kinds; each constant keeps its code in val, and the
 * string form shows only that code.
 */
package app.ui;

public enum ChannelType {
    CHANNEL_SELF(1),
    CHANNEL_OK(2);
    
    public final int val;

    public static ChannelType of(int i) {
        // Only 1 selects CHANNEL_SELF; every other value, such as 0, 2 or -5, falls through to
        // CHANNEL_OK.
        if (i != 1) {
            return CHANNEL_OK;
        }
        return CHANNEL_SELF;
    }

    public int getVal() {
        return this.val;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ChannelType{Type=");
        builder.append(this.val);
        builder.append('}');
        return StringBuilderUtils.build(builder);
    }

    private ChannelType(int i) {
        this.val = i;
    }
}
