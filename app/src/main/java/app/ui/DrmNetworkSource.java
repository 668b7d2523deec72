/*
 * Declares no members; DrmSessionManager casts its instances to DrmHttpRequester before use.
 */
package app.ui;

public interface DrmNetworkSource {
}
