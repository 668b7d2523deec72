/*
 * Memberless class; the FcpComponentDatabase.LOCK instance of it serves only as a synchronization
 * monitor.
 */
package app.ui;

public final class DatabaseLock {

}
