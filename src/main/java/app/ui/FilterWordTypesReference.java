/*
 * Property reference singleton whose get reads the filterWordTypes field of a
 * CaptionFillerWordContentStates object.
 */
package app.ui;

public final class FilterWordTypesReference extends PropertyReferenceBase {
    public static final FilterWordTypesReference INSTANCE = new FilterWordTypesReference();

    public FilterWordTypesReference() {
        super(CaptionFillerWordContentStates.class, "filterWordTypes", "getFilterWordTypes()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other argument type throws ClassCastException.
        return ((CaptionFillerWordContentStates) obj).filterWordTypes;
    }
}
