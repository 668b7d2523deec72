/*
 * Sub-interface that binds the generic two-argument callback to MemInfo.
 */
package app.ui;

public interface ResourceStateListener extends BiCallback<MemInfo> {
}
