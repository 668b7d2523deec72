/*
 * A story component rule that matches unconditionally and maps to the StoryCameraEntranceComponent
 * assem type through ReflectionFactoryHolder.paramAssemType.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.StoryCameraEntranceComponent;

public final class CameraEntrancePolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // Both data and ctx are ignored, in the same way that CameraButtonSlot returns true for
        // every item.
        return true;
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryCameraEntranceComponent.class);
    }
}
