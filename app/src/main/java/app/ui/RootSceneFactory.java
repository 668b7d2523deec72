/*
 * Builds a new root scene, registers it on the activity as the root wrapper and prints it together
 * with the root fragment class name. The scene takes the launching intent's extras as its
 * arguments, plus the activity's root fragment factory. The fragment class name and the root page
 * context config are also written into that extras Bundle.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RootSceneFactory extends Lambda implements Function0 {
    public final SafActivity activity;

    public RootSceneFactory(SafActivity safActivity) {
        super(0);
        this.activity = safActivity;
    }

    @Override
    public Object invoke() {
        SAFFragmentRootScene rootScene = new SAFFragmentRootScene();
        SafActivity safActivity = this.activity;
        safActivity.setRootSAFSceneWrapper(rootScene);
        StringBuilder sb = StringBuilderUtils.newBuilder().append("rootScene is : ").append(rootScene).append(", ");
        Class rootFragmentClz = safActivity.getRootFragmentClz();
        String fragmentClassName = null;
        String sb2 = StringBuilderUtils.buildString(sb.append(rootFragmentClz != null ? rootFragmentClz.getName() : null));
        StringBuilder sb3 = StringBuilderUtils.newBuilder().append("SAFActivity: ").append(safActivity).append(",  ").append(sb2);
        System.out.println(StringBuilderUtils.buildString(sb3));
        // Extras that are missing or fail to read become an empty Bundle, so the arguments below
        // can still be added.
        Bundle extras = getIntentExtras(this.activity.getIntent());
        if (extras == null) {
            extras = new Bundle();
        }
        rootScene.mArguments = extras;
        rootScene.rootFragmentFactory = this.activity.getRootFragmentFactory();
        Class rootFragmentClz2 = this.activity.getRootFragmentClz();
        if (rootFragmentClz2 != null) {
            fragmentClassName = rootFragmentClz2.getName();
        }
        ViewUtils.putStringArg("fragmentClass", fragmentClassName, extras);
        ViewUtils.putArg(extras, "arg_context_config", this.activity.getRootPageContextConfig());
        return rootScene;
    }

    /**
     * Catches any exception from getExtras and returns null, so callers treat an unreadable intent
     * the same as one without extras.
     */
    public static Bundle getIntentExtras(Intent intent) {
        try {
            return intent.getExtras();
        } catch (Exception e) {
            return null;
        }
    }
}
