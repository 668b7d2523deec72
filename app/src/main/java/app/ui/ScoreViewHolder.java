/*
 * Finds three score views and three icon views by id under one root, and exposes them both one by
 * one and as ordered lists.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ScoreViewHolder {
    public final View rootView;
    public final List<AvatarImageView4> scoreViews;
    public final List<View> iconViews;
    public final View firstIcon;
    public final View secondIcon;
    public final View thirdIcon;

    public ScoreViewHolder(View view) {
        rootView = view;
        View firstScore = view.findViewById(R.id.nku);
        View secondScore = view.findViewById(R.id.nkw);
        View thirdScore = view.findViewById(R.id.nky);
        firstIcon = view.findViewById(R.id.nkv);
        secondIcon = view.findViewById(R.id.nkx);
        thirdIcon = view.findViewById(R.id.nkz);
        // Each score view is cast to AvatarImageView4, so a view of another type under one of
        // these ids throws ClassCastException. Both lists keep the order first, second, third, so
        // index i in scoreViews pairs with index i in iconViews.
        scoreViews = ListUtils9.listOf(
                new AvatarImageView4[]{(AvatarImageView4) firstScore,
                        (AvatarImageView4) secondScore,
                        (AvatarImageView4) thirdScore});
        iconViews = ListUtils9.listOf(new View[]{firstIcon, secondIcon, thirdIcon});
    }
}
