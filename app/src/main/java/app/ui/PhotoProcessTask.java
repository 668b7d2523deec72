/*
 * Abstract base for the photo task objects, whose result type is RETURN_VALUE; it keeps no state
 * and has only a no-argument constructor.
 */
package app.ui;

public abstract class PhotoProcessTask<RETURN_VALUE> {
    public PhotoProcessTask() {
    }
}
