package app.ui;

/** A data channel key with the value that the channel answers before its first write; a WritableValueHolder. */
public class BooleanLiveData<T> extends WritableValueHolder<T> {
    public BooleanLiveData() {
        super();
    }

    public BooleanLiveData(T initialValue) {
        super(initialValue);
    }
}
