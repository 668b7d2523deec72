package app.ui;


import kotlin.Lazy;
public final class FeedPinchFixGate {

    /**
     * Must stay above feedPinchFixOn because static initializers run in textual order.
     */
    public final static Lazy feedPinchFix = LazyFactory.create(new FeedPinchFixProvider());

    // Read once when the class is initialized.
    public static final boolean feedPinchFixOn = ((Boolean) feedPinchFix.getValue()).booleanValue();

}
