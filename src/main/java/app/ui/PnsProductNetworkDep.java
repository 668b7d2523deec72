/*
 * Implements IPNSProductNetworkDepService without members of its own, relying on the interface's
 * defaults.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.product.deps.IPNSProductNetworkDepService;

public final class PnsProductNetworkDep implements IPNSProductNetworkDepService {
}
