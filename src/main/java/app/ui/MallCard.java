/*
 * Contract for a mall card: create its view with load and finish callbacks, bind a config, push
 * JSON updates, track a loaded flag, find element views by id and release.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.zenlafen.tasm.LynxViewClient;

import org.json.JSONObject;

public interface MallCard {
    View findElementView(String elementId);

    CardConfig getConfig();

    void setLoaded(boolean loaded);

    boolean isLoaded();

    void bind(CardConfig cardConfig);

    void updateData(JSONObject jsonObject);

    View createView(Context context, CardConfig config, LynxViewClient lynxViewClient, CardLoadCallback cardLoadCallback, CardFinishListener cardFinishListener, View errorView);

    Integer getItemType();

    View getView();

    void release();
}
