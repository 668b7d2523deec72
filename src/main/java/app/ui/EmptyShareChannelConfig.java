/*
 * Implements ShareChannelHost with fixed inert answers: every switch is off, the count is zero,
 * every order is -1, and nothing is tagged or sorted.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EmptyShareChannelConfig implements ShareChannelHost {
    @Override
    public boolean isConfigA() {
        return false;
    }

    @Override
    public boolean isConfigB() {
        return false;
    }

    @Override
    public boolean isInstalled() {
        return false;
    }

    @Override
    public String getChannelKey() {
        // Returns the same default class name that DefaultShareChannelConfig falls back to.
        return "com.twitter.composer.ComposerActivity";
    }

    @Override
    public Map<String, Drawable> getDrawables() {
        // Returns null rather than an empty map, unlike getChannelInfos, so callers reading
        // drawables must handle null.
        return null;
    }

    @Override
    public List<ShareChannelInfo> getChannelInfos() {
        return new ArrayList();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getOrder(String key) {
        return -1;
    }

    @Override
    public void reset() {
    }

    @Override
    public void launch(Intent intent, String key) {
    }

    @Override
    public boolean applyOrder(List result, List external) {
        // Reports that no ordering was applied, leaving the result list untouched.
        return false;
    }
}
