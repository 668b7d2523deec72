/*
 * Gives an entrance its Aweme feed item, an Android Context and a ComponentDescriptor.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AiAgentDependency {
    Aweme getAweme();

    Context getContext();

    ComponentDescriptor getLogger();
}
