/*
 * Bundles the context a feed cell needs. The presenter and comment parameters are held strongly.
 * The activity, fragment, shrink ability and root cell are held through weak references, so this
 * holder does not keep them alive.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.RootCellComponent;
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

import java.lang.ref.WeakReference;

public final class FeedCellContextHolder implements ExtraParamMarker {
    public final TitlePanelCommonParam presenter;
    public final WeakReference<RootCellCommonAbility> cellAbilityRef;
    /**
     * A weak reference may return null once its target has been collected, so readers must check
     * each get before use.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;
    public final WeakReference<VideoShrinkAbility> shrinkAbilityRef;
    public final Object commentParams;

    public FeedCellContextHolder(Activity activity, Fragment fragment, VideoShrinkAbility ability, RootCellComponent cell, TitlePanelCommonParam presenter, CommentPageParams commentParams) {
        this.presenter = presenter;
        this.commentParams = commentParams;
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        this.shrinkAbilityRef = new WeakReference<>(ability);
        // The root cell is stored under its RootCellCommonAbility type.
        this.cellAbilityRef = new WeakReference<>(cell);
    }
}
