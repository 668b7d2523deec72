/*
 * Contract for cached resource items with a timestamp, an expiry check, and ways to clear or reset
 * the stored state.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.resource.EcResourceItem;

import java.util.List;

public interface EcResourceState {
    boolean isExpired();

    long getTimestamp();

    void setTimestamp(long timestamp);

    List<EcResourceItem> getData();

    void setData(List<EcResourceItem> items);

    void clear();

    void reset();
}
