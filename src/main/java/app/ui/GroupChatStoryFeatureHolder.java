/*
 * Singleton accessor for the group chat story feature. A delegate built from the feature's class
 * supplies the value, and getFeature reads it through the one property descriptor named "inst".
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.GroupChatStoryFeature;

public final class GroupChatStoryFeatureHolder {
    public static final _18oo<Object>[] delegatedProperties = new _18oo[]{new _18oh(GroupChatStoryFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/story/GroupChatStoryFeature;", 0)};
    public static final GroupChatStoryFeatureHolder INSTANCE = new GroupChatStoryFeatureHolder();
    public static final FeatureValueDelegate<GroupChatStoryFeature> featureDelegate = new FeatureValueDelegate<>(_0zLX.LIZ(GroupChatStoryFeature.class));

    public final GroupChatStoryFeature getFeature() {
        return featureDelegate.getValue(this, delegatedProperties[0]);
    }
}
