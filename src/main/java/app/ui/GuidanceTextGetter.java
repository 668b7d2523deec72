/*
 * Shared property reference returning guidanceText from an EditAutoCutStates receiver; its
 * descriptor types the value as a boxed Integer, not a primitive int.
 */
package app.ui;

// Property reference to EditAutoCutStates.guidanceText.
public final class GuidanceTextGetter extends StatePropertyReference {
    public static final GuidanceTextGetter INSTANCE = new GuidanceTextGetter();

    public GuidanceTextGetter() {
        super(EditAutoCutStates.class, "guidanceText", "getGuidanceText()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).guidanceText;
    }
}
