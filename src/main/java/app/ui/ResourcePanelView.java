/*
 * Contract for a panel with init, reload, dismiss and back handling. It exposes its selected
 * ResourceItem and its close, apply and reset signals, as ConsumeOnce<Unit>, through
 * LiveDataSourceAdapter sources, plus a title LiveEvent and a lyric function setter.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;

public interface ResourcePanelView extends ComponentMarker {
    public void init();

    public void dismiss();

    public LiveDataSourceAdapter<ResourceItem> getSelectedResource();

    public void reload();

    public LiveDataSourceAdapter<ConsumeOnce<Unit>> getCloseEvent();

    void setLyricFunction(LyricFunction lyricFunction);

    public LiveDataSourceAdapter<ConsumeOnce<Unit>> getApplyEvent();

    public LiveDataSourceAdapter<ConsumeOnce<Unit>> getResetEvent();

    public void onBackPressed();

    LiveEvent<String> getTitleEvent();
}
