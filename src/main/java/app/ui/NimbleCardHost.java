/*
 * Exposes a card's outer container view, its content view and the Template it is built from.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.nimblecard.model.Template;

/**
 * 卡片容器接口
 */
public interface NimbleCardHost {
    ViewGroup getContainerView();
    View getContentView();
    Template getTemplate();
}
