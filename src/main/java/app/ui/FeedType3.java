package app.ui;

public abstract class FeedType3<T> {
    public final AssemType<T> typeToken;

    public FeedType3(KClassRef2 kClass) {
        // Unchecked cast; the class reference passed in must really be an AssemType.
        this.typeToken = (AssemType<T>) kClass;
    }
}
