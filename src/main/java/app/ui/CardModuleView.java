/*
 * Contract for a card module view: holds typed data, exposes its view and parameters, reports
 * events, takes a callback, updates tags and binds data with a MuralProtocol.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol;

import java.util.Map;

import lxb.PlayerError2;

public interface CardModuleView<DATA extends ValueHolder30<?>, CALLBACK extends PlayerError2> {
    DATA data();

    Map getExtras();

    Map<String, String> getStringParam(String key);

    View getView();

    boolean isBound();

    void reportEvent(Object event, String msg);

    void setViewCallback(CALLBACK cb);

    void updateTags(boolean underLive, String[] clickToAction);

    void bindData(DATA data, MuralProtocol muralProtocol);
}
