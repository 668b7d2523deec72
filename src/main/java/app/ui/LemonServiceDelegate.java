/*
 * Exposes one ILemonService that forwards every call, unchanged, to the object from
 * LemonServiceImpl.getInstance(). That object is fetched once, when INSTANCE is constructed at
 * class initialization. No method checks or transforms arguments or results.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.lemon.ILemonService;
import com.ss.android.ugc.aweme.lemon.impl.LemonServiceImpl;

import java.util.Map;

public final class LemonServiceDelegate implements ILemonService {

    public static final LemonServiceDelegate INSTANCE = new LemonServiceDelegate();

    /**
     * Although declared after INSTANCE, this instance field is set inside the constructor, so
     * INSTANCE never holds it unset.
     */
    public final ILemonService delegate = LemonServiceImpl.getInstance();

    @Override
    public void setScene(String scene) {
        delegate.setScene(scene);
    }

    /**
     * Any Context is accepted despite the parameter name, and it reaches the delegate exactly as
     * given.
     */
    @Override
    public View createView(Context activity) {
        return delegate.createView(activity);
    }

    @Override
    public void setValue(String key, String value) {
        delegate.setValue(key, value);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void open(Activity activity, Map<String, String> dataMap) {
        delegate.open(activity, dataMap);
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    /**
     * The raw Map and the callback are passed through unchecked; the delegate decides what they
     * must contain.
     */
    @Override
    public void start(Activity activity, BindIntroConfig bindIntroConfig, Map map, ProfileOpenCallback profileOpenCallback) {
        delegate.start(activity, bindIntroConfig, map, profileOpenCallback);
    }

    @Override
    public PopupCallback3 getLemonView() {
        return delegate.getLemonView();
    }

    @Override
    public BannerActionState getLemonRouter() {
        return delegate.getLemonRouter();
    }

    @Override
    public BootTask getPrepareTask() {
        return delegate.getPrepareTask();
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    /**
     * Returns the delegate's Object result without casting it.
     */
    @Override
    public Object bindFeedCell(FeedCellBinder feedCellBinder) {
        return delegate.bindFeedCell(feedCellBinder);
    }

    @Override
    public CardInsertStrategy createCardProvider() {
        return delegate.createCardProvider();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }
}
