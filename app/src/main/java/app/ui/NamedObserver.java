/*
 * Observer base that carries a fixed name given at construction.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * 带名称的 Observer 基类。
 */
public abstract class NamedObserver<T> implements Observer<T> {
    public final String name;

    public NamedObserver(String name) {
        this.name = name;
    }

}
