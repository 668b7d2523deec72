package app.ui;

import java.util.List;

/**
 * 接收 blockIds 的回调。
 */
public interface BlockIdsCallback {
    /**
     * Called with the block IDs as plain strings.
     */
    void onBlockIds(List<String> blockIds);
}
