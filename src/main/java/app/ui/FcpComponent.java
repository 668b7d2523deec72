/*
 * Contract for a feed component that exposes node maps by key and receives lifecycle calls from
 * FcpComponentManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.Map;

public interface FcpComponent<T extends FcpNodeProtocol> {
    Map<String, T> getNodes();

    /**
     * FcpComponentManager.getTagKeys merges the keys of this map across components.
     */
    Map<String, T> getTagNodes();

    void unBind();

    void updateParams(VideoItemParams params);

    void onPause();

    void setActive(boolean active);

    Map<String, T> getExtraNodes();

    FcpComponentType getComponentType();
}
