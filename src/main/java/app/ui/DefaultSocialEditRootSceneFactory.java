/*
 * Social edit root scene factory that builds a new SocialEditRootScene from the given container on
 * every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.util.ISocialEditRootSceneFactory;

public final class DefaultSocialEditRootSceneFactory implements ISocialEditRootSceneFactory {
    @Override
    public final BaseEditFragment createSocialEditRootScene(DiContainer container) {
        return new SocialEditRootScene(container);
    }
}
