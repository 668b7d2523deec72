/*
 * A profile entry contract: the two map-taking methods return a builder, and bindView attaches a
 * view under an id.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface ProfileEntryBuilder {
    void bindView(int viewId, View view);
    ProfileEntryBuilder withParams(Map<String, ? extends Object> params);
    ProfileEntryBuilder withTracking(Map<String, ? extends Object> key);
}
