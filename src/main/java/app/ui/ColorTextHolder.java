/*
 * A TEXT-type CaptionTiming that carries caption text plus a color value kept by a
 * ColorToTextJsonSetter, with Kotlin reference metadata for that color property.
 */
package app.ui;

public class ColorTextHolder extends CaptionTiming {
    // Reference metadata for the delegated "color" property
    public static final KProperty<Object>[] PROPERTIES;
    /**
     * Caption text; it may be null when built through the no-argument constructor.
     */
    public String text;

    static {
        // One slot, whose only entry describes color as a mutable property with an int getter.
        KProperty[] kPropertyArr = new KProperty[1];
        MutablePropertyReference mutablePropertyReference = new MutablePropertyReference(ColorTextHolder.class, "color", "getColor()I", 0);
        kPropertyArr[0] = mutablePropertyReference;
        PROPERTIES = kPropertyArr;
    }

    public ColorTextHolder() {
        this(null);
    }

    public ColorTextHolder(String str) {
        super(TextType2.TEXT);
        this.text = str;
        Integer valueOf = Integer.valueOf(-1);
        // The setter starts at -1 and receives this holder, tying it to the instance being built.
        this.colorHolder = new ColorToTextJsonSetter(valueOf, this);
    }

    public final ColorToTextJsonSetter colorHolder;
}
