/*
 * Builds each archive tab's view for its position. It inflates the tab layout, attaches the view
 * to the payload, and picks the icon and tint from the tab order held by the archive assem.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Assem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ArchiveTabIconBinder implements ItemSelectionListener {
    public final StoryArchiveV2Assem archiveAssem;
    public final Context context;
    public final TabLayout4 tabLayout;

    public ArchiveTabIconBinder(Context context, TabLayout4 tabLayout, StoryArchiveV2Assem archiveAssem) {
        this.context = context;
        this.tabLayout = tabLayout;
        this.archiveAssem = archiveAssem;
    }

    @Override
    public final void onItemSelected(RefreshPayload refreshPayload, int position) {
        // The view is inflated with tabLayout for layout parameters but not attached (false),
        // because it is handed to the payload below.
        View view = ViewUtils2.inflateView(ViewUtils2.layoutInflaterOf(this.context), R.layout.fg_, this.tabLayout, false);
        TuxIconView tuxIconView = (TuxIconView) ViewFinder.findView(R.id.ji4, view);
        // The icon view is required, and if the layout lacks it the exception message names the
        // missing resource.
        if (tuxIconView == null) {
            String resourceName = view.getResources().getResourceName(R.id.ji4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        refreshPayload.setView(view);
        StoryViewMode storyViewMode = (StoryViewMode) ListUtils10.getOrNull(position, (List) this.archiveAssem.tabOrderLazy.getValue());
        // A position outside the tab order list gets no icon or tint, although the view has
        // already been set on the payload.
        if (storyViewMode == null) {
            return;
        }
        int iconRes;
        // CALENDAR and THOUGHT have their own icons, while LIST and any other mode use the star
        // icon.
        switch (storyViewMode) {
            case CALENDAR:
                iconRes = R.raw.icon_calendar_fill;
                break;
            case THOUGHT:
                iconRes = R.raw.icon_thought_fill;
                break;
            default:
                iconRes = R.raw.icon_story_star;
                break;
        }
        int i2 = R.attr.a0u;
        tuxIconView.setIconRes(iconRes);
        // Only the first tab uses a different tint attribute. For example, with [CALENDAR, LIST]
        // the calendar tab gets z_ and the list tab gets a0u.
        if (position == 0) {
            i2 = R.attr.z_;
        }
        tuxIconView.setTintColorRes(i2);
    }
}
