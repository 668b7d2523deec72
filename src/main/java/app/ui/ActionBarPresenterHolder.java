/*
 * Binder that wraps an action bar UI assem in an ExposureCallbackAdapter and hands out that
 * adapter as its click listener.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem;

public final class ActionBarPresenterHolder extends BaseBinder3 {
    public final ExposureCallbackAdapter presenter;

    public ActionBarPresenterHolder(ActionBarUIAssem actionBarUIAssem) {
        this.presenter = new ExposureCallbackAdapter(actionBarUIAssem, 0);
    }

    @NonNull
    @Override
    public ClickListener12 getClickListener() {
        // Returns the same adapter on every call; it is created once in the constructor.
        return this.presenter;
    }
}
