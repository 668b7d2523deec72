/*
 * Creates a RechargeSubscription request source from a RavenRequestParam.
 */
package app.ui;

public interface RequestSourceFactory {
    RechargeSubscription create(RavenRequestParam ravenRequestParam);
}
