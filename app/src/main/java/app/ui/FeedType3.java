package app.ui;


import kotlin.reflect.KClass;
public abstract class FeedType3<T> {
    public final KClass<T> typeToken;

    public FeedType3(KClass kClass) {
        // Unchecked cast; the class reference passed in must really be an KClass.
        this.typeToken = (KClass<T>) kClass;
    }
}
