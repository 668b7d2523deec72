/*
 * Declares the contract for building a digg view for an Aweme, binding an Aweme to it, and
 * checking whether an Aweme qualifies.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PostModeAwemeViewProvider {

    View createDiggView(Context context, Aweme article, String location, String eventType);

    void bindAweme(Aweme aweme);

    boolean isAwemeEligible(Aweme aweme);
}
