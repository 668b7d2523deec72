/*
 * Contract for one tab of the music panel. A tab is bound to a DI container, supplies its key,
 * title, enter method, view and list adapter, and can veto its own selection through
 * handleLoginGate.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicTab2 {
    void bindDiContainer(DiContainer diContainer);

    void setVisible(boolean visible);

    void updateKeyword(String keyword, boolean disableAutoRefresh);

    void refresh();

    boolean handleLoginGate();

    void onPageHidden();

    void onCollectionChanged(MusicModel musicModel, MusicModel.CollectionType type);

    int getTitleRes();

    MusicTab getTabKey();

    String getEnterMethod();

    void onTabSelected();

    View getView();
    public RecyclerAdapter<?> getListAdapter();
}
