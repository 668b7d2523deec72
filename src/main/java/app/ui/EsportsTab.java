/*
 * Tab of type 1, keyed by its tab title, that forwards lifecycle calls to a GameTabHandler held by
 * its GameHelper and logs each call under one tag. Show, hide, destroy and bindContainer go
 * through getOrCreateHandler, so they can create the handler. Resume and background use only a
 * handler that already exists and do nothing otherwise. The inherited start time is reset on
 * resume and zeroed on hide.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EsportsTab extends BaseTab {
    public final GameHelper gameHelper;

    public EsportsTab(Context context, DataChannel dataChannel, CustomTab customTab) {
        super(context, dataChannel, customTab);
        this.gameHelper = new GameHelper(context, dataChannel, customTab);
    }

    @Override // app.ui.TabItem
    public final int getTabType() {
        return 1;
    }

    @Override // app.ui.TabItem
    public final void onResume() {
        // Resets the start time before forwarding, so getWeight measures from now whether or not a
        // handler exists.
        super.onResume();
        GameHelper g = this.gameHelper;
        g.getClass();
        LiveLogger.info("XtabGameEsportsHelper", "onEnterForeground");
        // Reads the field directly instead of calling getOrCreateHandler, so resuming never
        // creates a handler.
        GameTabHandler gameTabHandler = g.handler;
        if (gameTabHandler != null) {
            gameTabHandler.onEnterForeground();
        }
    }

    @Override // app.ui.TabItem
    public final void onEnterBackground() {
        GameHelper g = this.gameHelper;
        g.getClass();
        LiveLogger.info("XtabGameEsportsHelper", "onEnterBackground");
        GameTabHandler gameTabHandler = g.handler;
        if (gameTabHandler != null) {
            gameTabHandler.onEnterBackground();
        }
    }

    @Override // app.ui.TabItem
    public final void onDestroy() {
        GameHelper g = this.gameHelper;
        g.getClass();
        LiveLogger.info("XtabGameEsportsHelper", "onDestroy");
        Object obj = g.getOrCreateHandler();
        if (obj != null) {
            ((GameTabHandler) obj).onDestroy();
        }
    }

    @Override // app.ui.TabItem
    public final void onShow() {
        GameHelper g = this.gameHelper;
        g.getClass();
        LiveLogger.info("XtabGameEsportsHelper", "onShow");
        // getOrCreateHandler returns null when the partnership service is absent or yields no
        // banner, and then nothing is forwarded.
        GameTabHandler handler = g.getOrCreateHandler();
        if (handler != null) {
            handler.onShow();
        }
    }

    @Override // app.ui.TabItem
    public final void onHide() {
        GameHelper g = this.gameHelper;
        g.getClass();
        LiveLogger.info("XtabGameEsportsHelper", "onHide");
        Object obj = g.getOrCreateHandler();
        if (obj != null) {
            ((GameTabHandler) obj).onHide();
        }
        // Zeroed after the handler is hidden, so getWeight counts from 0 until the next resume.
        this.startTimeMillis = 0L;
    }

    @Override // app.ui.TabItem
    public final String getTabKey() {
        // Unlike ChatTab's fixed key, this key comes from the tab model's title, so two esports
        // tabs with the same title share a key.
        return this.tab.tabTitle;
    }

    @Override // app.ui.TabItem
    public final void bindContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
        GameHelper g = this.gameHelper;
        g.getClass();
        LiveLogger.info("XtabGameEsportsHelper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("bindContainer: ").append(g.tab.tabSchema)));
        // The container is stored on the helper first, so a handler created by the next call is
        // bound inside getOrCreateHandler; in that case the call below binds it a second time with
        // the same group.
        g.container = viewGroup;
        GameTabHandler gameTabHandler = g.getOrCreateHandler();
        if (gameTabHandler != null) {
            gameTabHandler.bindContainer(viewGroup);
        }
    }
}
