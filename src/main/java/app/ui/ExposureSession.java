/*
 * Mutable holder of one exposure job, with its component and aid, plus callbacks bound to this
 * session.
 */
package app.ui;

public final class ExposureSession {
    public ExposureJob job;
    public String component;
    public String aid;
    public final SessionJobStarter jobStarter = new SessionJobStarter(this);
    public final SessionListener listener = new SessionListener(this);
}
