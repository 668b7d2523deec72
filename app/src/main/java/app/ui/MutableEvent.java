package app.ui;

import com.bytedance.als.LiveEvent;

/** A component's event that its owner sends, at once or posted to the main thread. */
public class MutableEvent<T> extends LiveEvent<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
