package app.ui;

// Reference-counted interface
public interface ReferenceCounted {
    /**
     * Each retain is expected to be balanced by one release.
     */
    void retain(); // increment reference count
    void release(); // decrement reference count
    void retain(String source);
    void release(String source);
}
