/*
 * Content binder that is also notified when it is attached and detached.
 */
package app.ui;

public interface AttachableListener<T> extends ContentBinder {

    void onAttach();

    void onDetach();
}
