/*
 * Holds a single Mutex in a static field, created by MutexFactory when the class is first
 * initialized.
 */
package app.ui;

public final class CreationDownloadTaskLazyHolder {
    public static final Mutex MUTEX = MutexFactory.create();
}
