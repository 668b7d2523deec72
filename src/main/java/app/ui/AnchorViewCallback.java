/*
 * Contract for one anchor's view. It binds the page context and anchor data, creates the view from
 * a parent ViewGroup and exposes display text, image URL, position and view type. It also fills
 * event params and receives create, show, hide, click, recycle and destroy callbacks.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

public interface AnchorViewCallback {

    int getAnchorPosition();

    void setPosition(int i);

    ShowcaseContent getShowcaseContent();

    String getEnterType();

    void bindAnchor(MusicPageContext context, AnchorCommonStruct data);

    void onShow();

    void setEventParams(ParamsBuilder paramsBuilder);

    void appendEventParams(ParamsBuilder paramsBuilder);

    int getViewType();

    View createView(ViewGroup viewGroup);

    void onCreate();

    String getDescription();

    String getImageUrl();

    String getDisplayText();

    void onHide();

    void onClick();

    void onRecycle();

    void onDestroy();
}
