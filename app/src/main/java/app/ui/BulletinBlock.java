/*
 * Contract for a block that exposes a string id and a map of data.
 */
package app.ui;

import java.util.Map;

public interface BulletinBlock {
    Map<String, Object> getBlockData();

    String getBlockId();
}
