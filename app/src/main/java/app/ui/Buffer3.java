package app.ui;

/**
 * Lets the subject atomically claim the single terminal marker slot.
 */
public interface Buffer3<T> {

    /**
     * Method for atomic compareAndSet that provides volatile reference
     * get/set semantics.
     *
     * @param expected the expected current value
     * @param next     the new value to set
     * @return True if successful, false otherwise
     */
    boolean compareAndSet(Object expected, Object next);


}
