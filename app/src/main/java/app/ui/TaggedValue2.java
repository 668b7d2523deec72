/*
 * Holds one named value plus an integer type code that decides which value field toString prints,
 * and how. The two value constructors fix the code: 901 for a float, 902 for an int shown as a
 * colour. The copy constructor duplicates every field, so the copy can then diverge from the
 * original.
 */
package app.ui;

public final class TaggedValue2 {
    public final String key;
    public final int type;
    public String stringValue;
    /**
     * Sentinel defaults: an int that is never assigned reads Integer.MIN_VALUE, and a float that
     * is never assigned reads NaN.
     */
    public int intValue = Integer.MIN_VALUE;
    public boolean booleanValue;
    public float floatValue = Float.NaN;

    public TaggedValue2(float value, String key) {
        this.key = key;
        this.type = 901;
        this.floatValue = value;
    }

    public TaggedValue2(TaggedValue2 taggedValue) {
        this.key = taggedValue.key;
        this.type = taggedValue.type;
        this.intValue = taggedValue.intValue;
        this.floatValue = taggedValue.floatValue;
        this.stringValue = taggedValue.stringValue;
        this.booleanValue = taggedValue.booleanValue;
    }

    public TaggedValue2(String key, int value) {
        this.key = key;
        this.type = 902;
        this.intValue = value;
    }

    /**
     * Pads the hex text with eight zeros and keeps the last eight characters, so the result is '#'
     * plus eight digits. For example, 0xFF00FF gives '00000000ff00ff' and then '#00ff00ff'. A
     * negative value such as -1 already has eight digits, 'ffffffff'.
     */
    public static String toHexColor(int value) {
        String hex = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("00000000").append(Integer.toHexString(value)));
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("#").append(hex.substring(hex.length() - 8)));
    }

    @Override // java.lang.Object
    public final String toString() {
        String buffer = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(this.key).append(':'));
        // Codes 901 and 905 both print the float. Any code outside 900 to 905 prints '????'
        // instead of failing.
        switch (this.type) {
            case 900:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append(this.intValue));
            case 901:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append(this.floatValue));
            case 902:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append(toHexColor(this.intValue)));
            case 903:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append(this.stringValue));
            case 904:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append(this.booleanValue));
            case 905:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append(this.floatValue));
            default:
                return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(buffer).append("????"));
        }
    }

}
